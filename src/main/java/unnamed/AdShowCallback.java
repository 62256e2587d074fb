/*
 * Failure arrives through the inherited onAdFailed; onAdShown has an empty default, so
 * implementers need not override it.
 */
package unnamed;

import android.content.Context;

/** Listener of a full-screen (splash) ad request. */
public interface AdShowCallback extends AdFailureListener {
    void onAdLoaded(Context context, AdInfo info);

    void onAdClosed(Context context);

    void onAdClicked(Context context, AdInfo info);

    void onAdOpened(Context context);

    default void onAdShown(Context context, AdInfo info) {
    }
}
