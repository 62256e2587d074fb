package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewTintHelper {

    public static void applyTintList(CheckedTextView checkedTextView, ColorStateList colorStateList) {
        TintCompat.applyTintList(checkedTextView, colorStateList);
    }

    public static void applyTintMode(CheckedTextView checkedTextView, PorterDuff.Mode mode) {
        TintCompat.applyTintMode(checkedTextView, mode);
    }

    public static Drawable getCheckMarkDrawable(CheckedTextView checkedTextView) {
        return checkedTextView.getCheckMarkDrawable();
    }

    private static class TintCompat {
        static void applyTintList(CheckedTextView checkedTextView, ColorStateList colorStateList) {
            checkedTextView.setCheckMarkTintList(colorStateList);
        }
        static void applyTintMode(CheckedTextView checkedTextView, PorterDuff.Mode mode) {
            checkedTextView.setCheckMarkTintMode(mode);
        }
    }

}
