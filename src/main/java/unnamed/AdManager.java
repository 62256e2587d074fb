/*
 * Single shared interstitial built on AdCallback: createAd fills a request from AdConfigs and adds
 * a listener, load and reload start a load through the inherited showAd, and show goes through
 * tryShowAd and turns its result into AdListener2 calls. One listener field serves both the show
 * result and the close event, so a new show replaces the listener of an earlier one, and
 * resetState drops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/** The app's interstitial: loaded through AdCallback.showAd, shown by the screens that ask isReady()/isLoaded(). */
public class AdManager extends AdCallback {

    private static AdManager instance;
    private AdListener2 listener;
    /**
     * The reference is weak, so keeping the last activity for reload doesn't stop it from being
     * collected; reload does nothing once it is gone.
     */
    private WeakReference<Activity> activityRef;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Listener of one show; every callback is optional. */
    public abstract static class AdListener2 {
        public void onShown() {
        }

        public void onClosed() {
        }

        public void onFailed() {
        }

        public void onAdDismissed() {
        }

        public void onAdFailed() {
        }
    }

    public boolean isReady() {
        return isLoaded();
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, AdListener2 adListener) {
        listener = adListener;
        activityRef = new WeakReference<>(activity);
        // A true result calls onShown; false calls both onFailed and onAdFailed, so a listener may
        // override either one.
        tryShowAd(activity, new BaseAdManager.AdCallback() {
            @Override
            public void onResult(boolean shown) {
                // The field is read when the callback runs, so the listener set by the latest
                // show, or null after resetState, is the one told.
                AdListener2 current = listener;
                if (current == null) return;
                if (shown) {
                    current.onShown();
                } else {
                    current.onFailed();
                    current.onAdFailed();
                }
            }
        });
    }

    /** Loads a new interstitial now (AdCallback.showAd is the loader). */
    public void load(Activity activity) {
        activityRef = new WeakReference<>(activity);
        showAd(activity);
    }

    public void reload() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) showAd(activity);
    }

    public void showFallback(Activity activity) {
        load(activity);
    }

    public void release(Activity activity) {
        destroy(activity);
    }

    public void reset() {
        resetState();
    }

    @Override
    public AdRequest2 createAd(Context context) {
        AdRequest2 request = new AdRequest2();
        request.addAll(AdConfigs.getConfigs(context, null));
        request.setCallback(new AdLoadCallback() {
            @Override
            public void onAdLoaded(Context context, AdInfo info) {
            }

            @Override
            public void onAdClosed(Context context) {
                // Only the close is forwarded, as onClosed then onAdDismissed; the request's load,
                // click and failure events are dropped here.
                AdListener2 current = listener;
                if (current != null) {
                    current.onClosed();
                    current.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
            }

            @Override
            public void onAdFailed(AdException error) {
            }
        });
        return request;
    }

    @Override
    public void resetState() {
        adShown = false;
        listener = null;
    }
}
