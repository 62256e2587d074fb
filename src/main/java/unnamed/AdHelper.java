package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/** Text / view helpers of the ad and premium screens, and the banner slot. */
public class AdHelper {

    /**
     * Text never shrinks below 8 sp, that is 8 × scaledDensity px (24 px at scaledDensity 3).
     */
    private static final float MIN_TEXT_SIZE_PX_FACTOR = 8f;

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isWide(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Uses the current width, so it changes with rotation: a phone in landscape can count as
        // wide.
        return configuration.screenWidthDp >= 600;
    }

    /** Sets the text and shrinks it until it takes at most maxLines at widthPx; true when it had to shrink. */
    public static boolean adjustText(TextView view, String text, int maxLines, int widthPx, int paddingPx) {
        if (view == null || text == null) return false;
        view.setText(text);
        int width = widthPx - paddingPx;
        // When padding is as wide as the view or wider, the text is set and its size is left
        // alone.
        if (width <= 0) return false;
        // Measures on a copy of the view's paint, so the view keeps its size until the final size
        // is known.
        TextPaint paint = new TextPaint(view.getPaint());
        float minSize = MIN_TEXT_SIZE_PX_FACTOR * view.getResources().getDisplayMetrics().scaledDensity;
        float size = paint.getTextSize();
        boolean shrunk = false;
        while (lineCount(paint, text, width) > maxLines && size > minSize) {
            // Shrinks in 1 px steps. A 48 px text with a 24 px floor tries at most 24 sizes.
            size -= 1f;
            paint.setTextSize(size);
            shrunk = true;
        }
        // The view's size is touched only when the text had to shrink.
        if (shrunk) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return shrunk;
    }

    /** As adjustText, the width given in dp. */
    public static boolean setAutoSizeText(TextView view, String text, int maxLines, int widthDp) {
        if (view == null) return false;
        // dp to px: 300 dp at density 2.75 gives 825 px, truncated.
        int widthPx = (int) (widthDp * view.getResources().getDisplayMetrics().density);
        return adjustText(view, text, maxLines, widthPx, 0);
    }

    /** apply=false: whether the view has this visibility; apply=true: gives it this visibility. */
    public static boolean syncVisibility(View view, int visibility, boolean apply) {
        if (view == null) return false;
        if (apply) {
            view.setVisibility(visibility);
            return true;
        }
        return view.getVisibility() == visibility;
    }

    /** Banner slot: no banner network is in the build, so the slot stays empty and hidden. */
    public static void showBanner(Activity activity, int containerId) {
        View container = activity.findViewById(containerId);
        if (container != null) container.setVisibility(View.GONE);
    }

    private static int lineCount(TextPaint paint, String text, int width) {
        // Counts lines with the same breaking rules a StaticLayout uses at this width.
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getLineCount();
    }
}
