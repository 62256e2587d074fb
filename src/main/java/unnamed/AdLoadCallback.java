package unnamed;

import android.content.Context;

/** Listener of an interstitial ad request. */
public interface AdLoadCallback extends AdFailureListener {
    void onAdLoaded(Context context, AdInfo info);

    void onAdClosed(Context context);

    /**
     * info can be null: AdLoader2 passes null for clicks.
     */
    void onAdClicked(Context context, AdInfo info);
}
