/*
 * Receives the InMobi banner's events for one InMobiBannerAdapter and turns them into the app's
 * mediation calls. Each event is logged through AdLogger under the adapter's log tag. Load success
 * and failure, impression, click, dismissal and unlocked rewards also go to the adapter's
 * AdCallback. The callback is fetched from the adapter at every event, so events before one is set
 * are only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

import unnamed.MediationAd.AdCallback;

public final class InMobiBannerListener extends BannerAdEventListener {
    final Context context;
    final InMobiBannerAdapter adapter;
    /**
     * The activity and layout go only to onAdLoaded; every other callback gets the context.
     */
    final Activity activity;
    final FrameLayout layout;

    InMobiBannerListener(Context context, InMobiBannerAdapter adapter, Activity activity, FrameLayout layout) {
        this.context = context;
        this.adapter = adapter;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFetchSuccessful(InMobiBanner banner, AdMetaInfo info) {
        Lz.f(banner, StringDecoder.decode("", ""));
        Lz.f(info, StringDecoder.decode("", ""));
        // Only logged; the callback hears of a usable banner in onAdLoadSucceeded.
        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", ""));
    }

    @Override
    public void onAdDismissed(InMobiBanner banner) {
        Lz.f(banner, StringDecoder.decode("", ""));
        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", ""));
        AdCallback callback = this.adapter.getListener();
        if (callback != null) {
            callback.onAdClosed(this.context);
        }

    }

    @Override
    public void onAdDisplayed(InMobiBanner banner) {
        Lz.f(banner, StringDecoder.decode("", ""));
        // Display is only logged; the callback counts the view through onAdImpression.
        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", ""));
    }

    @Override
    public void onRewardsUnlocked(InMobiBanner banner, Map<Object, ? extends Object> rewards) {
        Lz.f(banner, StringDecoder.decode("", ""));
        Lz.f(rewards, StringDecoder.decode("", ""));
        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", ""));
        AdCallback callback = this.adapter.getListener();
        if (callback != null) {
            // A reward unlocked by the banner reaches the callback as onRewarded.
            callback.onRewarded(this.context);
        }

    }

    @Override
    public void onUserLeftApplication(InMobiBanner banner) {
        Lz.f(banner, StringDecoder.decode("", ""));
        // Leaving the app is only logged; nothing reaches the callback.
        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", ""));
    }

    @Override
    public void onAdClicked(InMobiBanner banner, Map<Object, ? extends Object> params) {
        Lz.f(banner, StringDecoder.decode("", ""));
        Lz.f(params, StringDecoder.decode("", ""));
        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", ""));
        AdCallback callback = this.adapter.getListener();
        if (callback != null) {
            // The adapter's buildRequest result goes with the click, as it does with a load.
            callback.onAdClicked(this.context, this.adapter.buildRequest());
        }

    }

    @Override
    public void onAdImpression(InMobiBanner banner) {
        Lz.f(banner, StringDecoder.decode("", ""));
        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", ""));
        AdCallback callback = this.adapter.getListener();
        if (callback != null) {
            callback.onAdImpression(this.context);
        }

    }

    @Override
    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
        Lz.f(banner, StringDecoder.decode("", ""));
        Lz.f(status, StringDecoder.decode("", ""));
        AdCallback callback = this.adapter.getListener();
        if (callback != null) {
            // The failure reaches the callback as an AdException2 whose message holds the log tag,
            // the InMobi status code and its message; the same text is then logged.
            callback.onAdLoadFailed(this.context, new AdException2(InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", "") + status.getStatusCode() + ' ' + status.getMessage()));
        }

        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", "") + status.getStatusCode() + ' ' + status.getMessage());
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info) {
        Lz.f(banner, StringDecoder.decode("", ""));
        Lz.f(info, StringDecoder.decode("", ""));
        AdLogger.getInstance().log(this.context, InMobiBannerAdapter.getLogTag(this.adapter) + StringDecoder.decode("", ""));
        AdCallback listener = this.adapter.getListener();
        if (listener != null) {
            // onAdLoaded gets the activity and layout held since construction, along with the
            // adapter's request.
            listener.onAdLoaded(this.activity, this.layout, this.adapter.buildRequest());
        }
        
    }
}
