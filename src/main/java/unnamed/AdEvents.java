package unnamed;

import android.content.Context;
import android.view.View;

/** Events an ad network adapter reports to the loader that asked it for an ad. */
public class AdEvents {

    /**
     * AdLoader2 tries the next network on onAdLoadFailed and marks a full-screen ad as showing on
     * onAdShown.
     */
    public interface AdCallback {
        void onAdLoaded(Context context, View view, AdInfo adInfo);

        void onAdLoadFailed(Context context, AdException e);

        void onAdClicked(Context context);

        void onAdImpression(Context context);

        void onAdShown(Context context, AdInfo adInfo);

        void onAdClosed(Context context);
    }
}
