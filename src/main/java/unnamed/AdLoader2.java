/*
 * Runs one interstitial request at a time: load stores the request, its listener and the activity,
 * then loadNext walks the request's networks from index 0, creating each adapter by class name and
 * handing it the shared adCallback. When a network fails to load, the next entry is tried. Running
 * out of entries, a premium user or a blocked network ends the request in one onAdFailed. show and
 * isLoaded use whichever adapter was created last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** Interstitial mediation loader: tries the networks of a request in order until one has an ad. */
public class AdLoader2 extends AdLoadingBase {

    private BaseAdManager adapter;
    private AdLoadCallback listener;
    private Activity activity;

    public void load(Activity activity, AdRequest2 request) {
        if (request == null || !(request.getCallback() instanceof AdLoadCallback)) {
            throw new IllegalArgumentException("request needs an AdLoadCallback");
        }
        this.activity = activity;
        // requests and index live in AdLoadingBase; resetting index to 0 makes a reused loader
        // start again at the first network.
        this.requests = request;
        this.index = 0;
        this.listener = (AdLoadCallback) request.getCallback();
        if (NetworkMonitor.getInstance().isBlocked(activity.getApplicationContext())) {
            notifyFailure(new AdException("no network"));
        } else {
            loadNext();
        }
    }

    private void loadNext() {
        if (activity == null) return;
        Context context = activity.getApplicationContext();
        // With a request of two networks, the first two calls use entries 0 and 1, and a third
        // call arrives here with index 2, so the listener hears "no ad". An empty request fails on
        // the first call.
        if (requests == null || index >= requests.size() || isDisabled(context)) {
            notifyFailure(new AdException("no ad"));
            return;
        }
        AdRequestParams params = requests.get(index++);
        try {
            if (adapter != null) adapter.destroy(activity);
            adapter = (BaseAdManager) Class.forName(params.getTag()).newInstance();
            adapter.load(activity, params, adCallback);
        } catch (Exception e) {
            e.printStackTrace();
            loadNext();
        }
    }

    public boolean isLoaded() {
        return adapter != null && adapter.isLoaded();
    }

    public void show(Activity activity, BaseAdManager.AdCallback callback) {
        if (isLoaded()) {
            adapter.show(activity, callback);
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    public void destroy(Activity activity) {
        if (adapter != null) {
            adapter.destroy(activity);
            adapter = null;
        }
        listener = null;
        this.activity = null;
    }

    private void notifyFailure(AdException e) {
        // The listener and activity are cleared after reporting, so a request reports failure at
        // most once and any later loadNext stops at its activity check.
        AdFailureListener failureListener = listener;
        if (failureListener != null) failureListener.onAdFailed(e);
        listener = null;
        activity = null;
    }

    private final AdEvents.AdCallback adCallback = new AdEvents.AdCallback() {
        @Override
        public void onAdLoaded(Context context, View view, AdInfo adInfo) {
            if (listener != null) listener.onAdLoaded(context, adInfo);
        }

        @Override
        public void onAdLoadFailed(Context context, AdException e) {
            loadNext();
        }

        @Override
        public void onAdClicked(Context context) {
            if (listener != null) listener.onAdClicked(context, null);
        }

        @Override
        public void onAdImpression(Context context) {
        }

        @Override
        public void onAdShown(Context context, AdInfo adInfo) {
            markShown(context);
        }

        @Override
        public void onAdClosed(Context context) {
            AdShowState.getInstance().onShowFinished(context);
            if (listener != null) listener.onAdClosed(context);
        }
    };
}
