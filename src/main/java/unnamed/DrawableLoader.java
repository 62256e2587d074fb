package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads a drawable resource (vectors included), or null when it cannot be loaded. */
public class DrawableLoader {

    public static Drawable getDrawable(Context context, int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
