package unnamed;

import android.app.Activity;

/** Per-screen window set-up, called at the top of onCreate: the style a BaseActivity's hooks ask for. */
public final class ScreenSetup {

    private ScreenSetup() {
    }

    public static void apply(Activity activity) {
        // Only BaseActivity has the style hook; other activities are left unchanged.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).applyScreenStyle();
        }
    }
}
