package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager extends BaseAdManager {

    private static final String TAG = StringDecoder.decode("", "");
    InterstitialAd interstitialAd;
    //Handle callback
    AdEvents.AdCallback listener;
    AdConfig request;
    LoadingDialog progressDialog = null;
    boolean hasConnection = false;
    boolean canShowCached = false;
    boolean needsInit;
    boolean secondaryFlag;
    String adUnitId = "";
    String currentAdUnitId = "";
    String customData;

    public static final String AD_UNIT_KEY = StringDecoder.decode("", "");
    public static final String FIRST_FLAG_KEY = StringDecoder.decode("", "");
    public static final String CUSTOM_DATA_KEY = StringDecoder.decode("", "");
    public static final String SECOND_FLAG_KEY = StringDecoder.decode("", "");

    @Override
    public void load(Activity activity, AdRequestParams adRequestParams, AdEvents.AdCallback adCallback) {
        AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
        if (activity == null || adRequestParams == null || adRequestParams.getSettings() == null || adCallback == null) {
            if (adCallback == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
            adCallback.onFailed(activity, new AdLoadError(StringDecoder.decode("", "")));
            return;
        }
        this.listener = adCallback;
        this.request = adRequestParams.getSettings();
        // Parse Extras
        if (request.getExtras() != null) {
            needsInit = request.getExtras().getBoolean(FIRST_FLAG_KEY);
            customData = request.getExtras().getString(CUSTOM_DATA_KEY, "");
            adUnitId = request.getExtras().getString(AD_UNIT_KEY, "");
            secondaryFlag = request.getExtras().getBoolean(SECOND_FLAG_KEY);
        }
        if (needsInit) AdAnalytics.applyRequestConfiguration();
        canShowCached = AdAnalytics.hasAdFormat(activity, request.getAdUnitId());
        // Init
        AdAnalytics.initialize(activity, secondaryFlag, new LoadCallback(this, activity, adCallback));
    }

    final void loadAd(Activity activity, AdConfig adConfig) {
        Context context = activity.getApplicationContext();
        try {
            String adUnitId = adConfig.getAdUnitId();
            if (DebugConfig.debugEnabled)
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adUnitId);

            this.currentAdUnitId = adUnitId;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            if (DebugConfig.isDebugDevice(context) || AdDisplayTracker.isConnected(context)) {
                hasConnection = true;
            } else {
                hasConnection = false;
            }
            AdAnalytics.setAppMuted(context, hasConnection ? true : false);
            InterstitialAd.load(context.getApplicationContext(), adUnitId, adRequestBuilder.build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                interstitialAd.setImmersiveMode(true);
                            }
                            InterstitialAdManager.this.interstitialAd = interstitialAd;
                            notifyLoaded(context);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            if (listener != null) {
                                listener.onFailed(context, new AdLoadError(StringDecoder.decode("", "") + loadAdError.getCode() + StringDecoder.decode("", "") + loadAdError.getMessage()));
                            }
                            AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
                        }
                    });
        } catch (Throwable e) {
            if (listener != null) {
                listener.onFailed(context, new AdLoadError(StringDecoder.decode("", "")));
            }
            AdLogger.getInstance().logError(context, e);
        }
    }

    private void notifyLoaded(Context context) {
        if (listener != null) {
            listener.onLoaded(context, null, createRequestInfo());
            if (interstitialAd != null) {
                interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        AdAnalytics.reportAdRevenue(context, adValue, currentAdUnitId, interstitialAd.getResponseInfo() != null ? interstitialAd.getResponseInfo().getResponseId() : "", StringDecoder.decode("", ""), customData);
                    }
                });
            }
        }
        AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
    }

    final void loadFromCache(Activity activity, AdConfig adConfig) {
        Context context = activity.getApplicationContext();
        try {
            String adUnitId = adConfig.getAdUnitId();
            if (DebugConfig.debugEnabled)
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adUnitId);

            this.currentAdUnitId = adUnitId;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            if (DebugConfig.isDebugDevice(context) || AdDisplayTracker.isConnected(context)) {
                hasConnection = true;
            } else {
                hasConnection = false;
            }
            AdAnalytics.setAppMuted(context, hasConnection ? true : false);
            if (InterstitialAd.isAdAvailable(activity, this.currentAdUnitId)) {
                interstitialAd = InterstitialAd.pollAd(activity, this.currentAdUnitId);
                notifyLoaded(context);
            } else {
                if (listener != null) {
                    listener.onFailed(context, new AdLoadError(StringDecoder.decode("", "")));
                }
                AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onFailed(context, new AdLoadError(StringDecoder.decode("", "")));
            }
            AdLogger.getInstance().logError(context, e);
        }
    }

    private void showAd(Activity activity, ShowCallback adCallback) {
        boolean isShowing = false;
        Context context = activity.getApplicationContext();
        try {
            if (interstitialAd != null) {

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (listener != null) {
                            listener.onClicked(context, createRequestInfo());
                        }
                        AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (!hasConnection) {
                            AdDisplayTracker.getInstance().trackDismiss(context);
                        }
                        if (listener != null) {
                            listener.onDismissed(context);
                        }
                        AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
                        dismissDialog();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (!hasConnection) {
                            AdDisplayTracker.getInstance().trackDismiss(context);
                        }
                        if (listener != null) {
                            listener.onDismissed(context);
                        }
                        AdLogger.getInstance().log(context, StringDecoder.decode("", "") + adError.toString());
                        dismissDialog();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        if (listener != null) {
                            listener.onShown(context);
                        }
                        AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
                        dismissDialog();
                    }
                });
                if (!hasConnection) {
                    AdDisplayTracker.getInstance().trackShow(context);
                }
                interstitialAd.show(activity);
                isShowing = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }
        if (adCallback != null) {
            adCallback.onResult(isShowing);
        }
    }

    @Override
    synchronized public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    synchronized public void show(Activity activity, ShowCallback adCallback) {
        Context context = activity.getApplicationContext();
        try {
            progressDialog = createProgressDialog(activity, adUnitId, StringDecoder.decode("", ""), customData);
            if (progressDialog != null) {
                progressDialog.setDismissListener(new LoadingDialog.DismissListener() {
                    @Override
                    public void onDismiss() {
                        showAd(activity, adCallback);
                    }
                });
                progressDialog.show();
            } else {
                showAd(activity, adCallback);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            dismissDialog();
            if (adCallback != null) {
                adCallback.onResult(false);
            }
        }
    }

    @Override
    synchronized public void destroy(Activity activity) {
        try {
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
                interstitialAd = null;
                progressDialog = null;
            }
            AdLogger.getInstance().log(activity, StringDecoder.decode("", ""));
        } catch (Throwable ignored) {
            AdLogger.getInstance().logError(activity, ignored);
        }
    }

    @Override
    public String getDebugName() {
        return StringDecoder.decode("", "") + getRootViewId(currentAdUnitId);
    }

    public TrackingInfo createRequestInfo() {
        return new TrackingInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), currentAdUnitId, null);
    }


    private void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
} //end class
