/*
 * Contract for a full-screen network adapter: load reports through AdEvents.AdCallback, then
 * isReady and show present the ad, and destroy releases it. The pause, resume and tracking hooks
 * are empty, so an adapter overrides only the ones it uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Base of a full-screen ad network adapter that the splash loader instantiates by class name. */
public abstract class AdNetwork {

    public abstract void load(Activity activity, AdRequestParams params, AdEvents.AdCallback callback);

    public abstract boolean isReady();

    public abstract boolean show(Activity activity);

    public abstract void destroy(Activity activity);

    public void onPause(Context context) {
    }

    public void onResume(Context context) {
    }

    public void trackRequest(Context context) {
    }

    public void trackLoaded(Context context) {
    }

    public void trackLoadFailed(Context context, String error) {
    }

    public void trackClicked(Context context) {
    }

    public void trackImpression(Context context) {
    }

    public void trackShown(Context context) {
    }
}
