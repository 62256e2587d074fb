/*
 * Declares the callback a typeface load reports to: a typeface, or an error code.
 */
package unnamed;

import android.graphics.Typeface;

/** Loads typefaces. */
public final class TypefaceProvider {
    public interface TypefaceLoadCallback {
        void onTypefaceLoaded(Typeface typeface);

        void onError(int code);
    }
}
