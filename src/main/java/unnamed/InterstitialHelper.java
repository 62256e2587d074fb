package unnamed;

import android.app.Activity;

/** Interstitial of the main screen: preloaded when the tabs open, shown at a tab change. */
public final class InterstitialHelper {

    public static final InterstitialHelper INSTANCE = new InterstitialHelper();

    private boolean showing;

    private InterstitialHelper() {
    }

    public void init(Activity activity) {
    }

    public boolean tryShow(Activity activity) {
        return false;
    }

    public boolean isShowing() {
        return showing;
    }
}
