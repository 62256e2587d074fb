package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Manager for App Open ads.
 */
public class AppOpenAdManager2 extends BaseAdManager {

    private static final String TAG = StringDecryptor.decrypt("", "");
    public static final String KEY_PRELOAD = StringDecryptor.decrypt("", "");
    public static final String KEY_AD_UNIT_ID = StringDecryptor.decrypt("", "");
    public static final String KEY_IMMERSIVE = StringDecryptor.decrypt("", "");
    AppOpenAd appOpenAd = null;
    AdEvents.AdCallback callback;

    AdConfig settings;
    boolean preload;
    String adUnitId;
    boolean immersive;
    com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback;
    com.google.android.gms.ads.FullScreenContentCallback fullScreenCallback;

    String requestedAdUnit = "";

    long loadTimeMillis = -1;

    boolean fromCache = false;

    final void loadAd(Activity activity, AdConfig settings) {
        final Context context = activity.getApplicationContext();
        if (settings.getExtras() != null) {
            preload = settings.getExtras().getBoolean(KEY_PRELOAD);
            adUnitId = settings.getExtras().getString(KEY_AD_UNIT_ID, "");
            immersive = settings.getExtras().getBoolean(KEY_IMMERSIVE);
        }

        if (preload) {
            AdAnalytics.initialize();
        }

        try {
            final String testId = settings.getAdUnitId();

            if (DebugConfig.debugEnabled) {
                Log.e(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + testId);
            }
            requestedAdUnit = testId;
            AdRequest.Builder adRequest = new AdRequest.Builder();

            this.loadCallback = new AppOpenLoadCallback(this, context);

            if ((DebugConfig.isTestDevice(context) || AdDisplayTracker.isDisplayed(context))) {
                fromCache = true;
            } else {
                fromCache = false;
            }

            AdAnalytics.setTestMode(context, fromCache);
            AppOpenAd.load(context, requestedAdUnit, adRequest.build(), loadCallback);
        } catch (Throwable e) {

            if (this.callback != null) {
                this.callback.onAdFailed(context, new AdException2(StringDecryptor.decrypt("", "")));
            }
            AdLogger.getInstance().logError(context, e);

        }
    }

    @Override
    public void release(Activity activity) {
        try {

            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(null);
                appOpenAd = null;
            }
            callback = null;
            loadCallback = null;
            fullScreenCallback = null;
            AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", ""));
        } catch (Throwable e) {
            AdLogger.getInstance().logError(activity, e);
        }
    }

    @Override
    public String getTrackingName() {
        return StringDecryptor.decrypt("", "") + getRootViewId(requestedAdUnit);
    }

    @Override
    public void requestAd(Activity activity, AdRequestParams adRequestParams, AdEvents.AdCallback callback) {

        AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", ""));
        if (activity != null && adRequestParams != null && adRequestParams.getSettings() != null && callback != null) {
            this.callback = callback;
            this.settings = adRequestParams.getSettings();

            AdAnalytics.fetch(activity, immersive, new AdCallbackForwarder(this, activity, callback));

        } else {

            if (callback == null) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("", ""));
            }
            callback.onAdFailed(activity, new AdException2(StringDecryptor.decrypt("", "")));
        }
    }

    @Override
    public boolean isAdAvailable() {
        // A loaded ad is treated as expired four hours after loading.
        long dateDifference = System.currentTimeMillis() - this.loadTimeMillis;
        long numMilliSecondsPerHour = 3600000;

        if (dateDifference > (numMilliSecondsPerHour * 4)) {
            this.appOpenAd = null;
            return false;
        }

        return (this.appOpenAd != null);
    }

    @Override
    public void showAd(Activity activity, BaseAdManager.AdCallback callback) {
        if (activity instanceof Activity) {
            if (isAdAvailable()) {

                fullScreenCallback = new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (AppOpenAdManager2.this.callback != null) {
                            AppOpenAdManager2.this.callback.onAdClicked(activity, getAdInfo());
                        }
                        AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", ""));
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Drop the reference so isAdAvailable() returns false.
                        if (activity != null) {

                            if (!fromCache) {
                                AdDisplayTracker.getInstance().trackAdDismissed(activity);
                            }
                            AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", ""));
                            if (AppOpenAdManager2.this.callback != null) {
                                AppOpenAdManager2.this.callback.onAdDismissed(activity);
                            }
                        }

                        if (appOpenAd != null) {
                            appOpenAd.setFullScreenContentCallback(null);
                            appOpenAd = null;
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        synchronized (lock) {
                            if (appOpenAd != null) {
                                appOpenAd.setFullScreenContentCallback(null);
                                appOpenAd = null;
                            }
                            if (activity != null) {

                                if (!fromCache) {
                                    AdDisplayTracker.getInstance().trackAdDismissed(activity);
                                }
                                AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", "") + adError.c());
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        }
                    }


                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        super.onAdImpression();
                        AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", ""));
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        synchronized (lock) {
                            if (activity != null) {

                                AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", ""));
                                if (callback != null) {
                                    callback.onResult(true);
                                }
                            }
                        }
                    }
                };

                appOpenAd.setFullScreenContentCallback(fullScreenCallback);

                if (!this.fromCache) {
                    AdDisplayTracker.getInstance().trackAdShown(activity);
                }
                appOpenAd.show(activity);
            } else {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt("", ""));
        }
    }

    public AdInfo getAdInfo() {
        return new AdInfo(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), requestedAdUnit, null);
    }
}
