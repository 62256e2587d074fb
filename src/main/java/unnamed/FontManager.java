/*
 * Hands out three system sans-serif typefaces (regular, medium and bold), built once inside a
 * lazily created singleton. The normal and selected getters reuse the regular and bold ones for
 * option text.
 */
package unnamed;

import android.graphics.Typeface;

/** The app's typefaces, created once. */
public class FontManager {

    private static FontManager instance;

    private final Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);
    private final Typeface medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    private final Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);

    /**
     * synchronized, so two first callers can't each create an instance; every later call returns
     * the same one.
     */
    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getRegularTypeface() {
        return regular;
    }

    public Typeface getMediumTypeface() {
        return medium;
    }

    public Typeface getBoldTypeface() {
        return bold;
    }

    /** Text of an option that is not chosen. */
    public Typeface getNormalTypeface() {
        return regular;
    }

    /** Text of the chosen option. */
    public Typeface getSelectedTypeface() {
        return bold;
    }
}
