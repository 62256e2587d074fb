package unnamed;

import android.app.Activity;

/** Preloads the full-screen ads of the app (splash, then interstitial fallback) through AdManager2. */
public class AdLoader {

    private static AdLoader instance;

    public static synchronized AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * Only delegates; this singleton holds no state of its own.
     */
    public void load(Activity activity) {
        AdManager2.getInstance().loadAd(activity);
    }
}
