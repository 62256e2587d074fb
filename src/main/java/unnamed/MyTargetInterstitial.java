package unnamed;

import android.app.Activity;

import com.my.target.ads.InterstitialAd;
import com.my.target.common.models.IAdLoadingError;

public class MyTargetInterstitial extends BaseAdManager {

    private static final String tag = StringDecoder.decode("", "");
    AdConfig adConfig;
    InterstitialAd interstitialAd;
    boolean loaded = false;
    String placementId;

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (this.interstitialAd != null) {
                this.interstitialAd.setListener(null);
                interstitialAd.destroy();
                interstitialAd = null;
            }
            AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
        } catch (Throwable th) {
            AdLogger.getInstance().logError(activity, th);
        }
    }

    @Override
    public String getNetworkInfo() {
        return (StringDecoder.decode("", "")) + buildNetworkName(placementId);
    }

    @Override
    public void load(Activity activity, AdRequestParams adRequestParams, AdEvents.AdCallback adCallback) {
        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
        if (activity != null && adRequestParams != null && adRequestParams.getSettings() != null && adCallback != null) {
            if (DebugConfig.isTestMode(activity)) {
                adCallback.onLoadFailed(activity, new AdException2(StringDecoder.decode("", "")));
                return;
            }
            LibraryInitializer.initialize(activity);
            this.adConfig = adRequestParams.getSettings();
            this.loaded = false;
            try {
                placementId = this.adConfig.getPlacementId();
                interstitialAd = new InterstitialAd(Integer.parseInt(adConfig.getPlacementId()), activity.getApplicationContext());
                this.interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
                    @Override
                    public void onClick(InterstitialAd interstitialAd) {
                        AdEvents.AdCallback callback = adCallback;
                        if (callback != null) {
                            callback.onClick(activity, MyTargetInterstitial.this.createAdInfo());
                        }
                        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onDismiss(InterstitialAd interstitialAd) {
                        MyTargetInterstitial.this.loaded = false;
                        AdDisplayTracker.getInstance().onShowFinished(activity);
                        AdEvents.AdCallback callback = adCallback;
                        if (callback != null) {
                            callback.onDismiss(activity);
                        }
                        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onDisplay(InterstitialAd interstitialAd) {
                        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                        AdEvents.AdCallback callback = adCallback;
                        if (callback != null) {
                            callback.onDisplay(activity);
                        }
                    }

                    @Override
                    public void onFailedToShow(InterstitialAd interstitialAd) {
                        MyTargetInterstitial.this.loaded = false;
                        AdDisplayTracker.getInstance().onShowFinished(activity);
                        AdEvents.AdCallback callback = adCallback;
                        if (callback != null) {
                            callback.onDismiss(activity);
                        }
                        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onLoad(InterstitialAd interstitialAd) {
                        AdEvents.AdCallback callback = adCallback;
                        if (callback != null) {
                            MyTargetInterstitial myTargetInterstitial = MyTargetInterstitial.this;
                            myTargetInterstitial.loaded = true;
                            callback.onLoad(activity, null, myTargetInterstitial.createAdInfo());
                        }
                        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onNoAd(IAdLoadingError iAdLoadingError, InterstitialAd interstitialAd) {
                        AdEvents.AdCallback callback = adCallback;
                        if (callback != null) {
                            callback.onLoadFailed(activity, new AdException2(StringDecoder.decode("", "") + iAdLoadingError.getCode() + " " + iAdLoadingError.getMessage()));
                        }
                        AdLogger.getInstance().log(activity, StringDecoder.decode("", "") + iAdLoadingError.getCode() + " " + iAdLoadingError.getMessage());
                    }

                    @Override
                    public void onVideoCompleted(InterstitialAd interstitialAd) {
                        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
                    }
                });
                interstitialAd.load();
            } catch (Throwable th) {
                adCallback.onLoadFailed(activity, new AdException2(StringDecoder.decode("", "")));
                AdLogger.getInstance().logError(activity, th);
            }
        } else if (adCallback == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else {
            adCallback.onLoadFailed(activity, new AdException2(StringDecoder.decode("", "")));
        }
    }

    @Override
    public synchronized boolean isLoaded() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            if (this.loaded) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void show(Activity activity, BaseAdManager.AdCallback adCallback) {
        boolean z = false;
        try {
            if (this.interstitialAd != null && this.loaded) {
                AdDisplayTracker.getInstance().onShowStarted(activity);
                this.interstitialAd.show();
                z = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AdDisplayTracker.getInstance().onShowFinished(activity);
        }
        if (adCallback != null) {
            adCallback.onShowResult(z);
        }
    }

    public AdInfo createAdInfo() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.placementId, null);
    }
}
