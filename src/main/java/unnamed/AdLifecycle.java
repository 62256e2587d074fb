package unnamed;

import android.app.Activity;

/** Ad lifecycle of the result screen: its interstitial is preloaded on open, the splash ad paused with it. */
public class AdLifecycle {

    public static void init(Activity activity) {
        if (AdChecker.getInstance(activity).shouldLoad(activity)) {
            AdManager.getInstance(activity).load(activity);
        }
    }

    public static void onPause(Activity activity) {
        // Pausing goes to the splash manager AdManager2, not to the interstitial loaded in init.
        AdManager2.getInstance().pause(activity);
    }
}
