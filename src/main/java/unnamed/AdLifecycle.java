package unnamed;

import android.app.Activity;

/** Ad lifecycle of the result screen: preload on open, pause when it pauses. */
public class AdLifecycle {

    public static void init(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
