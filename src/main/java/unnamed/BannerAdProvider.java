package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class BannerAdProvider extends BaseProvider {

    private static final String LOG_TAG = StringDecoder.decode("", "");
    public static final String KEY_ENABLED = StringDecoder.decode("", "");
    public static final String KEY_REQUEST_ID = StringDecoder.decode("", "");
    public static final String KEY_PERSONALIZED = StringDecoder.decode("", "");
    public static final String KEY_PRIORITY = StringDecoder.decode("", "");

    boolean enabled;
    boolean personalized;
    int priority;
    AdEvents.AdCallback callback;
    AdConfig config;
    String bundleValue;
    String adUnitId = "";
    AdView adView;

    public BannerAdProvider() {
        this.priority = -1;
    }

    private AdSize createAdSize(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        AdSize adSize;
        if (priority <= 0) {
            adSize = AdSize.a(context, adWidth);
        } else {
            adSize = AdSize.d(adWidth, priority);
        }
        AdLogger.getInstance().log(context, adSize.f(context) + StringDecoder.decode("", "") + adSize.c(context));
        AdLogger.getInstance().log(context, adSize.e() + StringDecoder.decode("", "") + adSize.b());
        return adSize;
    }

    final void loadAd(Activity context, AdConfig config) {
        final Context ctx = context.getApplicationContext();
        try {
            if (!DebugConfig.isMuteRequested(ctx) && !AdDisplayTracker.isMuted(ctx)) {
                AdAnalytics.setAppMuted(ctx, false);
            }

            adView = new AdView(ctx.getApplicationContext());

            String adUnitId = config.getAdUnitId();

            if (DebugConfig.debugLogging) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adUnitId);
            }
            this.adUnitId = adUnitId;

            adView.setAdUnitId(adUnitId);

            AdSize adSize = createAdSize(context);

            adView.setAdSize(adSize);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            adView.b(adRequestBuilder.k());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdLogger.getInstance().log(ctx, StringDecoder.decode("", ""));
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdLogger.getInstance().log(ctx, StringDecoder.decode("", ""));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    AdEvents.AdCallback callback = BannerAdProvider.this.callback;
                    if (callback != null) {
                        callback.onAdLoadFailed(ctx, new AdException2(StringDecoder.decode("", "") + adError.a() + StringDecoder.decode("", "") + adError.c()));
                    }

                    AdLogger.getInstance().log(ctx, StringDecoder.decode("", "") + adError.a() + StringDecoder.decode("", "") + adError.c());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AdEvents.AdCallback callback = BannerAdProvider.this.callback;
                    if (callback != null) {
                        callback.onAdImpression(ctx);
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdEvents.AdCallback callback = BannerAdProvider.this.callback;
                    if (callback != null) {
                        callback.onAdLoaded(context, BannerAdProvider.this.adView, BannerAdProvider.this.createImpressionInfo());
                        BaseAdView adView = BannerAdProvider.this.adView;

                        if (adView != null) {
                            adView.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    AdAnalytics.reportAdRevenue(ctx, adValue, BannerAdProvider.this.adUnitId, BannerAdProvider.this.adView.getResponseInfo() != null ? BannerAdProvider.this.adView.getResponseInfo().a() : "", StringDecoder.decode("", ""), bundleValue);
                                }
                            });
                        }
                    }
                    AdLogger.getInstance().log(ctx, StringDecoder.decode("", ""));
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    AdLogger.getInstance().log(ctx, StringDecoder.decode("", ""));
                    AdEvents.AdCallback callback = BannerAdProvider.this.callback;

                    if (callback != null) {
                        callback.onAdOpened(ctx, BannerAdProvider.this.createImpressionInfo());
                    }
                }
            });
        } catch (Throwable t) {
            AdEvents.AdCallback callback = this.callback;
            if (callback != null) {
                callback.onAdLoadFailed(ctx, new AdException2(StringDecoder.decode("", "")));
            }

            AdLogger.getInstance().logError(ctx, t);
        }
    }

    @Override
    public void destroy(Activity context) {
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.setAdListener(null);
            this.adView.a();
            this.adView = null;
        }

        AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
    }

    @Override
    public String getAdId() {
        return StringDecoder.decode("", "") + getRootViewId(adUnitId);
    }

    @Override
    public void requestAd(final Activity context, AdRequestParams params, final AdEvents.AdCallback callback) {
        AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
        if (context != null && params != null && params.getSettings() != null && callback != null) {
            this.callback = callback;
            final AdConfig config = params.getSettings();
            this.config = config;
            if (config.getExtras() != null) {
                this.enabled = config.getExtras().getBoolean(KEY_ENABLED);
                this.bundleValue = config.getExtras().getString(KEY_REQUEST_ID, "");
                this.personalized = config.getExtras().getBoolean(KEY_PERSONALIZED);
                this.priority = config.getExtras().getInt(KEY_PRIORITY);
            }
            if (this.enabled) {
                AdAnalytics.applyRequestConfiguration();
            }

            AdAnalytics.initialize(context, this.personalized, new ResultCallback() {
                @Override
                public void onResult(final boolean result) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result) {
                                // AdAnalytics initialized ok
                                loadAd(context, BannerAdProvider.this.config);
                            } else {
                                // AdAnalytics initialized error
                                if (callback != null) {
                                    callback.onAdLoadFailed(context, new AdException2(StringDecoder.decode("", "")));
                                }
                            }
                        }
                    });
                }
            });

        } else if (callback != null) {
            callback.onAdLoadFailed(context, new AdException2(StringDecoder.decode("", "")));
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onPause() {
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onResume() {
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.d();
        }
    }

    public AdInfo createImpressionInfo() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adUnitId, null);
    }

}
