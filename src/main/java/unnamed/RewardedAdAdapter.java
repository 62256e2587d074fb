package unnamed;

import android.app.Activity;
import android.content.Context;

import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.models.IAdLoadingError;

public class RewardedAdAdapter extends AdNetwork {

    private static final String TAG = StringDecoder.decode("", "");
    RewardedAd rewardedAd;
    AdConfig currentSlot;
    String adId;
    boolean isLoaded = false;

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (rewardedAd != null) {
                rewardedAd.setListener(null);
                rewardedAd.destroy();
                rewardedAd = null;
            }
            AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
        } catch (Throwable t) {
            AdLogger.getInstance().logError(activity, t);
        }
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode("", "") + formatId(adId);
    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public synchronized boolean isReady() {
        return rewardedAd != null && isLoaded;
    }

    @Override
    public synchronized boolean show(final Activity activity) {

        try {
            if (rewardedAd != null) {
                if (isLoaded) {
                    AdDisplayTracker.getInstance().startShowing(activity);
                    rewardedAd.show();
                    return true;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            AdDisplayTracker.getInstance().stopShowing(activity);
        }

        return false;
    }

    @Override
    public void load(final Activity activity, AdRequestParams request, final AdEvents.AdCallback callback) {
        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
        if (activity == null || request == null || request.getSettings() == null || callback == null) {
            if (callback == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
            callback.onAdLoadFailed(activity, new AdException2(StringDecoder.decode("", "")));
            return;
        }

        if (DebugConfig.isAdDisabled(activity)) {
            callback.onAdLoadFailed(activity, new AdException2(StringDecoder.decode("", "")));
            return;
        }

        LibraryInitializer.initialize(activity);

        this.currentSlot = request.getSettings();
        try {
            isLoaded = false;
            adId = currentSlot.getId();
            rewardedAd = new RewardedAd(Integer.parseInt(currentSlot.getId()), activity.getApplicationContext());
            rewardedAd.setListener(new RewardedAd.RewardedAdListener() {
                @Override
                public void onClick(RewardedAd rewardedAd) {
                    if (callback != null) {
                        callback.onAdClicked(activity, buildResult());
                    }
                    AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onDismiss(RewardedAd rewardedAd) {
                    isLoaded = false;
                    AdDisplayTracker.getInstance().stopShowing(activity);
                    if (callback != null) {
                        callback.onAdClosed(activity);
                    }
                    AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onDisplay(RewardedAd rewardedAd) {
                    AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                    if (callback != null) {
                        callback.onAdShown(activity);
                    }
                }

                @Override
                public void onFailedToShow(RewardedAd rewardedAd) {
                    isLoaded = false;
                    AdDisplayTracker.getInstance().stopShowing(activity);
                    if (callback != null) {
                        callback.onAdClosed(activity);
                    }
                    AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onLoad(RewardedAd rewardedAd) {
                    if (callback != null) {
                        isLoaded = true;
                        callback.onAdLoaded(activity, null, buildResult());
                    }
                    AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onNoAd(IAdLoadingError iAdLoadingError, RewardedAd rewardedAd) {
                    if (callback != null) {
                        callback.onAdLoadFailed(activity, new AdException2(StringDecoder.decode("", "") + iAdLoadingError.getCode() + " " + iAdLoadingError.getMessage()));
                    }
                    AdLogger.getInstance().log(activity, StringDecoder.decode("", "") + iAdLoadingError.getCode() + " " + iAdLoadingError.getMessage());
                }

                @Override
                public void onReward(Reward reward, RewardedAd rewardedAd) {
                    AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                    if (callback != null) {
                        callback.onRewarded(activity);
                    }
                }
            });
            rewardedAd.load();
        } catch (Throwable t) {
            callback.onAdLoadFailed(activity, new AdException2(StringDecoder.decode("", "")));
            AdLogger.getInstance().logError(activity, t);
        }
    }

    public AdInfo buildResult() {
        return new AdInfo(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                adId,
                null
        );
    }
}
