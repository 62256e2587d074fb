package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import walking.weightloss.walk.tracker.R;

/** Helper for applying appropriate theme wrappers. */
public class ThemeContextHelper {
  private static final int[] THEME_ATTRS =
      new int[] {android.R.attr.theme, R.attr.theme};
  private static final int[] ATTRS_OVERLAY = new int[] {R.attr.materialThemeOverlay};

  private static int getThemeResId(Context context, AttributeSet attrs) {
    int themeId;
    TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    themeId = a.getResourceId(0, 0);
    if (themeId == 0) {
      themeId = a.getResourceId(1, 0);
    }
    a.recycle();
    return themeId;
  }

  private static int getThemeAttrResId(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    int overlayId;
    TypedArray a = context.obtainStyledAttributes(attrs, ATTRS_OVERLAY, defStyleAttr, defStyleRes);
    overlayId = a.getResourceId(0, 0);
    a.recycle();
    return overlayId;
  }

  public static Context wrapContext(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    int overlayId = getThemeAttrResId(context, attrs, defStyleAttr, defStyleRes);
    boolean shouldWrapContext =
        overlayId != 0
            && !(
                (context instanceof ContextThemeWrapper)
                    && ((ContextThemeWrapper) context).getThemeResId() == overlayId);

    if (shouldWrapContext) {
      final Context wrappedContext = new ContextThemeWrapper(context, overlayId);
      final int appearanceId = getThemeResId(context, attrs);
      if (appearanceId != 0) {
        wrappedContext.getTheme().applyStyle(appearanceId, true);
      }

      context = wrappedContext;
    }

    return context;
  }
}
