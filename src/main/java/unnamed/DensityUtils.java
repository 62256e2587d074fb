package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** dp / sp to pixels for the screen of the given context. */
public class DensityUtils {

    /**
     * Rounded to whole pixels, e.g. 8 dp at density 2.0 gives 16 px.
     */
    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float spToPx(float sp, Context context) {
        // Follows the user's font scale as well as density, and stays unrounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
