/*
 * Holds one shared instance that preloads the interstitial through AdManager when AdChecker allows
 * it. It shows the ad on request and tracks whether one is on screen.
 */
package unnamed;

import android.app.Activity;

/** Interstitial of the main screen: preloaded when the tabs open, shown at a tab change. */
public final class InterstitialHelper {

    public static final InterstitialHelper INSTANCE = new InterstitialHelper();

    private boolean showing;

    private InterstitialHelper() {
    }

    public void init(Activity activity) {
        if (AdChecker.getInstance(activity).shouldLoad(activity)) {
            AdManager.getInstance(activity).load(activity);
        }
    }

    public boolean tryShow(Activity activity) {
        AdManager adManager = AdManager.getInstance(activity);
        if (!adManager.isReady()) return false;
        // showing is set before show(), so a close or failure reported during that call clears it,
        // and tryShow then returns false.
        showing = true;
        adManager.show(activity, new AdManager.AdListener2() {
            @Override
            public void onClosed() {
                showing = false;
            }

            @Override
            public void onFailed() {
                showing = false;
            }
        });
        return showing;
    }

    public boolean isShowing() {
        return showing;
    }
}
