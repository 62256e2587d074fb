package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native-ad provider backed by AdMob: loads one native ad, binds it into
 * an inflated layout and reports the ad's events to the callback.
 */
public class NativeAdProvider extends BaseNativePresenter {

    private static final String TAG = StringDecryptor.decrypt("", "");

    public static final String KEY_CHOICES_PLACEMENT = StringDecryptor.decrypt("", "");

    /** Extras key for the layout the ad is bound into. */
    public static final String KEY_LAYOUT = StringDecryptor.decrypt("", "");

    /** Extras key for the layout that wraps the bound ad. */
    public static final String KEY_CONTAINER_LAYOUT = StringDecryptor.decrypt("", "");

    public static final String KEY_SKIP_ADS = StringDecryptor.decrypt("", "");

    /** Extras key for the tag passed along with paid-event reports. */
    public static final String KEY_EXTRA_INFO = StringDecryptor.decrypt("", "");

    public static final String KEY_PERSONALIZED = StringDecryptor.decrypt("", "");

    AdConfig config;
    boolean skipAds;
    boolean personalized;
    NativeAd nativeAd;
    AdEvents.AdCallback listener;
    String extraInfo;
    String adUnitId;
    int adChoicesPlacement = 1;
    int layoutId = AdLayouts.ad_native;
    int containerLayoutId = AdLayouts.ad_native_container;


    // region Inflation

    /**
     * Inflate {@code viewId}, bind the native ad into it and wrap it in the
     * container layout. Returns null when there is no ad or its text is filtered.
     */
    final synchronized View inflateAdView(Activity activity, int viewId,
                                          NativeAd nativeAd) {
        Context appContext = activity.getApplicationContext();
        try {
            View view = LayoutInflater.from(activity).inflate(viewId, null);
            if (nativeAd != null) {
                // -- Skip the ad entirely if it trips the keyword filter.
                String text = nativeAd.getHeadline() + " "
                              + nativeAd.getBody();
                if (ConfigStore.matchesKeyword(appContext, text)) return null;

                // -- 1. Add the inflated layout as the child of the
                //       NativeAdView.
                NativeAdView adView = new NativeAdView(appContext);
                adView.addView(view,
                    new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                // -- 2. Bind sub-views to AdMob's API.
                adView.setHeadlineView(view.findViewById(BR.ad_headline));
                adView.setBodyView(view.findViewById(BR.ad_body));
                adView.setCallToActionView(view.findViewById(BR.ad_call_to_action));
                adView.setIconView(view.findViewById(BR.ad_icon));

                // -- 3. Populate text.
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                // -- 4. Icon: use the drawable, else load the URI,
                //       else hide the icon view.
                NativeAd.Image icon = nativeAd.getIcon();
                if (icon != null) {
                    if (icon.getDrawable() != null) {
                        ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                    } else if (nativeAd.getIcon().getUri() != null) {
                        ImageLoader.load(
                            activity,
                            nativeAd.getIcon().getUri().toString(),
                            new ImageLoader.Callback() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    ((ImageView) adView.getIconView()).setImageBitmap(bitmap);
                                }

                                @Override
                                public void onFailed() {
                                    ((ImageView) adView.getIconView()).setVisibility(View.GONE);
                                }
                            },
                            true
                        );
                    } else {
                        ((ImageView) adView.getIconView()).setVisibility(View.GONE);
                    }
                } else {
                    ((ImageView) adView.getIconView()).setVisibility(View.GONE);
                }

                adView.setNativeAd(nativeAd);

                // -- 5. Wrap the binding view in the outer container.
                View containerView = LayoutInflater.from(activity).inflate(containerLayoutId, null);
                ((LinearLayout) containerView.findViewById(BR.ad_container)).addView(adView);
                return containerView;
            }
        } catch (Throwable t) {
            AdLogger.getInstance().logError(appContext, t);
        }
        return null;
    }

    // endregion

    // region AdMob callbacks

    /**
     * Build the AdLoader, wire the loaded listener and the click / close /
     * load callbacks, and fire the request.
     */
    final void loadNativeAd(Activity activity, AdConfig config) {
        final Context appContext = activity.getApplicationContext();
        try {
            final String key = config.getAdUnitId();

            if (DebugConfig.logEnabled) Log.e(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + key);


            if (!DebugConfig.isDebug(appContext) && !AdDisplayTracker.isEnabled(appContext)) {
                AdAnalytics.setTestMode(appContext,false);
            }

            adUnitId = key;
            final AdLoader.Builder builder = new AdLoader.Builder(appContext.getApplicationContext(), key);
            bindLoadedListener(activity, builder);

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdLogger.getInstance().log(appContext, StringDecryptor.decrypt("", ""));
                    if (listener != null) listener.onAdClicked(appContext, buildInfo());
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdLogger.getInstance().log(appContext, StringDecryptor.decrypt("", ""));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    AdLogger.getInstance().log(appContext, StringDecryptor.decrypt("", "") + adError.a() + StringDecryptor.decrypt("", "") + adError.c());
                    if (listener != null)
                        listener.onAdFailed(appContext, new AdException2(StringDecryptor.decrypt("", "") + adError.a() + StringDecryptor.decrypt("", "") + adError.c()));

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (listener != null) {
                        listener.onAdImpression(appContext);
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdLogger.getInstance().log(appContext, StringDecryptor.decrypt("", ""));
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    AdLogger.getInstance().log(appContext, StringDecryptor.decrypt("", ""));
                }
            });

            NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();

            nativeAdOptionsBuilder.f(false);
            nativeAdOptionsBuilder.g(false);


            nativeAdOptionsBuilder.c(adChoicesPlacement);

            nativeAdOptionsBuilder.d(2);

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            VideoOptions videoOptions = videoOptionsBuilder.build();

            nativeAdOptionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();

            builder.withNativeAdOptions(nativeAdOptions);

            AdRequest.Builder adRequest = new AdRequest.Builder();
            builder.build().loadAd(adRequest.build());
        } catch (Throwable e) {
            if (listener != null) {
                listener.onAdFailed(appContext, new AdException2(StringDecryptor.decrypt("", "")));
            }
            AdLogger.getInstance().logError(appContext, e);
        }
    }

    /**
     * Registers the listener that stores the loaded {@link NativeAd},
     * inflates its view, hands the view to {@link AdEvents.AdCallback}
     * and reports paid events.
     */
    final private void bindLoadedListener(final Activity activity,
                                          AdLoader.Builder builder) {
        final Context applicationContext = activity.getApplicationContext();
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                nativeAd = ad;
                AdLogger.getInstance().log(applicationContext, StringDecryptor.decrypt("", ""));

                // -- Inflate, report the view back and register the
                //    paid-event callback.
                View adView = inflateAdView(activity, layoutId, nativeAd);
                if (listener != null) {
                    if (adView != null) {
                        listener.onAdLoaded(activity, adView, buildInfo());
                        if (nativeAd != null) {
                            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    AdAnalytics.reportPaidEvent(applicationContext, adValue, adUnitId, nativeAd.getResponseInfo() != null ? nativeAd.getResponseInfo().a() : "", StringDecryptor.decrypt("", ""), extraInfo);
                                }
                            });
                        }
                    } else {
                        listener.onAdFailed(applicationContext, new AdException2(StringDecryptor.decrypt("", "")));
                    }
                }
            }
        });
    }

    // endregion

    // region BaseNativePresenter

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Throwable t) {
            AdLogger.getInstance().logError(activity, t);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public String describe() {
        return StringDecryptor.decrypt("", "") + getRootViewId(adUnitId);
    }
    // endregion

    // region Public entry

    @Override
    public void load(final Activity activity, AdRequestParams requestParams, AdEvents.AdCallback callback) {
        AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", ""));
        if (activity == null || requestParams == null || requestParams.getConfig() == null || callback == null) {
            if (callback != null) {
                callback.onAdFailed(activity, new AdException2(StringDecryptor.decrypt("", "")));
            } else {
                throw new IllegalArgumentException(StringDecryptor.decrypt("", ""));
            }
        } else {
            this.listener = callback;

            config = requestParams.getConfig();
            if (config.getExtras() != null) {
                skipAds = config.getExtras().getBoolean(KEY_SKIP_ADS);
                adChoicesPlacement = config.getExtras().getInt(KEY_CHOICES_PLACEMENT, 1);
                layoutId = config.getExtras().getInt(KEY_LAYOUT, AdLayouts.ad_native);
                containerLayoutId = config.getExtras().getInt(KEY_CONTAINER_LAYOUT, AdLayouts.ad_native_container);
                extraInfo = config.getExtras().getString(KEY_EXTRA_INFO, "");
                personalized = config.getExtras().getBoolean(KEY_PERSONALIZED);
            }

            if (skipAds) {
                AdAnalytics.enableSkip();
            }

            AdAnalytics.initialize(activity, personalized, new ResultCallback() {
                @Override
                public void onResult(final boolean status) {
                    final Activity activity2 = activity;
                    activity2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (status) {
                                loadNativeAd(activity2, config);
                            } else {
                                AdEvents.AdCallback adCallback = callback;
                                if (adCallback != null) {
                                    adCallback.onAdFailed(activity2, new AdException2(StringDecryptor.decrypt("", "")));
                                }
                            }
                        }
                    });
                }
            });
        }
    }
    // endregion
    // region Build info
    public AdInfo buildInfo() {
        return new AdInfo(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), adUnitId, null);
    }
    // endregion
}
