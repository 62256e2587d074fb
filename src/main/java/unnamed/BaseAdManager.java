package unnamed;

import android.app.Activity;

/** Base of an interstitial ad network adapter that AdLoader2 instantiates by class name. */
public abstract class BaseAdManager {

    /**
     * shown tells whether the ad actually appeared.
     */
    public interface AdCallback {
        void onResult(boolean shown);
    }

    /**
     * This monitor is left for subclasses. The base class never locks it.
     */
    protected final Object lock = new Object();

    /**
     * load reports through AdEvents.AdCallback, while show uses the nested AdCallback.
     */
    public abstract void load(Activity activity, AdRequestParams params, AdEvents.AdCallback callback);

    public abstract boolean isLoaded();

    public abstract void show(Activity activity, AdCallback callback);

    public abstract void destroy(Activity activity);
}
