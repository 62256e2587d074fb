package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdPresenter extends BaseNativePresenter {
    private final String logTag;
    private int adCount;
    private AdEvents.AdCallback listener;
    private NativeAd nativeAd;
    private String adUnitId;
    private int adLayoutId;
    private int containerLayoutId;
    private AdConfig config;
    private boolean flagOne;
    private boolean flagTwo;
    private String mediaTag;
    public static final String adCountKey;
    public static final String layoutKey;
    public static final String containerLayoutKey;
    public static final String flagKey;
    public static final String mediaTagKey;
    public static final String consentKey;
    public static final Companion Companion;

    public static final AdEvents.AdCallback getListener(NativeAdPresenter presenter) {
        return presenter.listener;
    }

    public static final String getTag(NativeAdPresenter presenter) {
        return presenter.logTag;
    }

    private final synchronized View inflateAdView(Activity activity, int templateLayoutId, NativeAd nativeAd) {
        Context context = activity.getApplicationContext();

        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View templateView = inflater.inflate(templateLayoutId, null);
            if (nativeAd != null) {
                String content = nativeAd.getHeadline() + " " + nativeAd.getBody();
                if (ConfigStore.isBlocked(context, content)) {
                    return null;
                }

                NativeAdView adView = new NativeAdView(context);
                adView.addView(templateView, new ViewGroup.LayoutParams(-1, -2));
                adView.setHeadlineView(templateView.findViewById(AdViewIds.headline));
                adView.setBodyView(templateView.findViewById(AdViewIds.body));
                adView.setCallToActionView(templateView.findViewById(AdViewIds.callToAction));
                adView.setIconView(templateView.findViewById(AdViewIds.icon));
                View childView = adView.getHeadlineView();
                Preconditions.checkNotNull(childView, StringDecoder.decode("", ""));
                ((TextView) childView).setText(nativeAd.getHeadline());
                childView = adView.getBodyView();
                Preconditions.checkNotNull(childView, StringDecoder.decode("", ""));
                ((TextView) childView).setText(nativeAd.getBody());
                childView = adView.getCallToActionView();
                Preconditions.checkNotNull(childView, StringDecoder.decode("", ""));
                ((TextView) childView).setText(nativeAd.getCallToAction());
                NativeAd.Image icon = nativeAd.getIcon();
                if (icon != null) {
                    childView = adView.getIconView();
                    Preconditions.checkNotNull(childView, StringDecoder.decode("", ""));
                    ((ImageView) childView).setImageDrawable(icon.getDrawable());
                } else {
                    childView = adView.getIconView();
                    Preconditions.checkNotNull(childView, StringDecoder.decode("", ""));
                    ((ImageView) childView).setVisibility(8);
                }

                adView.setNativeAd(nativeAd);
                View container = inflater.inflate(this.containerLayoutId, null);
                Preconditions.checkNotNullExpressionValue(container, StringDecoder.decode("", ""));
                childView = container.findViewById(AdViewIds.container);
                Preconditions.checkNotNull(childView, StringDecoder.decode("", ""));
                ((LinearLayout) childView).addView(adView);
                return container;
            }
        } catch (Throwable e) {
            AdLogger.getInstance().logException(context, e);
            return null;
        }

        return null;
    }

    private static void loadOnUiThread(Activity activity, NativeAdPresenter presenter, AdEvents.AdCallback listener, boolean accepts) {
        activity.runOnUiThread(() -> {
            handleConsent(accepts, presenter, activity, listener);
        });
    }

    private static void handleConsent(boolean accepts, NativeAdPresenter presenter, Activity activity, AdEvents.AdCallback listener) {
        if (accepts) {
            AdConfig adConfig = presenter.config;
            if (adConfig == null) {
                Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                adConfig = null;
            }

            presenter.loadAd(activity, adConfig);
        } else if (listener != null) {
            listener.onAdLoadFailed(activity, new AdException2(presenter.logTag + StringDecoder.decode("", "")));
        }
    }

    private final void loadAd(Activity activity, AdConfig settings) {
        Context context = activity.getApplicationContext();

        try {
            String adUnitId = settings.getId();
            if (DebugConfig.debugLogging) {
                Log.e(StringDecoder.decode("", ""), this.logTag + StringDecoder.decode("", "") + adUnitId);
            }

            if (!DebugConfig.isDebugMode(context) && !AdDisplayTracker.isActive(context)) {
                AdAnalytics.setEnabled(context, false);
            }

            this.adUnitId = adUnitId;
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            this.attachNativeListener(activity, builder);
            builder.c(new NativeAdListener(context, this));
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            optionsBuilder.f(false);
            optionsBuilder.g(false);
            optionsBuilder.c(this.adCount);
            optionsBuilder.d(2);
            VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
            optionsBuilder.h(videoBuilder.a());
            builder.d(optionsBuilder.a());
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            builder.a().a(requestBuilder.k());
        } catch (Throwable e) {
            if (this.listener == null) {
                Preconditions.throwUninitialized(StringDecoder.decode("", ""));
            }

            AdEvents.AdCallback callback = this.listener;
            if (callback == null) {
                Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                callback = null;
            }

            callback.onAdLoadFailed(context, new AdException2(this.logTag + StringDecoder.decode("", "")));
            AdLogger.getInstance().logException(context, e);
        }

    }

    private final void attachNativeListener(Activity activity, AdLoader.Builder adLoaderBuilder) {
        Context context = activity.getApplicationContext();
        adLoaderBuilder.b(nativeAd -> onNativeAdLoaded(this, context, activity, nativeAd));
    }

    private static void onNativeAdLoaded(NativeAdPresenter presenter, Context context, Activity activity, NativeAd nativeAd) {
        Preconditions.checkNotNullParameter(nativeAd, StringDecoder.decode("", ""));
        presenter.nativeAd = nativeAd;
        AdLogger.getInstance().log(context, presenter.logTag + StringDecoder.decode("", ""));
        View adView = presenter.inflateAdView(activity, presenter.adLayoutId, presenter.nativeAd);
        if (presenter.listener == null) {
            Preconditions.throwUninitialized(StringDecoder.decode("", ""));
        }

        if (adView != null) {
            AdEvents.AdCallback callback = presenter.listener;
            if (callback == null) {
                Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                callback = null;
            }

            callback.onAdLoaded(activity, adView, presenter.getRequestInfo());
            NativeAd loadedAd = presenter.nativeAd;
            if (loadedAd != null) {
                loadedAd.setOnPaidEventListener(adValue -> onPaidEvent(context, presenter, adValue));
            }
        } else {
            AdEvents.AdCallback callback = presenter.listener;
            if (callback == null) {
                Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                callback = null;
            }

            callback.onAdLoadFailed(context, new AdException2(presenter.logTag + StringDecoder.decode("", "")));
        }

    }

    private static void onPaidEvent(Context context, NativeAdPresenter presenter, AdValue adValue) {
        Preconditions.checkNotNullParameter(adValue, StringDecoder.decode("", ""));
        String adUnitId = presenter.adUnitId;
        String responseId = null;
        NativeAd nativeAd = presenter.nativeAd;
        if (nativeAd != null) {
            ResponseInfo info = nativeAd.getResponseInfo();
            if (info != null) {
                responseId = info.a();
            }

        }

        AdAnalytics.reportPaidEvent(context, adValue, adUnitId, responseId, presenter.logTag, presenter.mediaTag);
    }

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            NativeAd ad = this.nativeAd;
            if (ad != null) {
                ad.destroy();
            }

            this.nativeAd = null;
        } catch (Throwable e) {
            AdLogger.getInstance().logException(activity, e);
        }

    }

    @Override
    public String describe() {
        return this.logTag + "@" + this.formatAdUnitId(this.adUnitId);
    }

    @Override
    public void load(Activity activity, AdRequestParams params, AdEvents.AdCallback listener) {
        AdLogger.getInstance().log(activity, this.logTag + StringDecoder.decode("", ""));
        if (activity != null && params != null && params.getSettings() != null && listener != null) {
            this.listener = listener;
            AdConfig adConfig2 = params.getSettings();
            this.config = adConfig2;
            if (adConfig2 == null) {
                Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                adConfig2 = null;
            }

            if (adConfig2.getParams() != null) {
                adConfig2 = this.config;
                if (adConfig2 == null) {
                    Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                    adConfig2 = null;
                }

                this.flagTwo = adConfig2.getParams().getBoolean(flagKey);
                adConfig2 = this.config;
                if (adConfig2 == null) {
                    Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                    adConfig2 = null;
                }

                this.adCount = adConfig2.getParams().getInt(adCountKey, 1);
                adConfig2 = this.config;
                if (adConfig2 == null) {
                    Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                    adConfig2 = null;
                }

                this.adLayoutId = adConfig2.getParams().getInt(layoutKey, NativeAdDefaults.templateLayout);
                adConfig2 = this.config;
                if (adConfig2 == null) {
                    Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                    adConfig2 = null;
                }

                this.containerLayoutId = adConfig2.getParams().getInt(containerLayoutKey, NativeAdDefaults.containerLayout);
                adConfig2 = this.config;
                if (adConfig2 == null) {
                    Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                    adConfig2 = null;
                }

                String mediaTag = adConfig2.getParams().getString(mediaTagKey, "");
                this.mediaTag = mediaTag;
                adConfig2 = this.config;
                if (adConfig2 == null) {
                    Preconditions.throwUninitialized(StringDecoder.decode("", ""));
                    adConfig2 = null;
                }

                this.flagOne = adConfig2.getParams().getBoolean(consentKey);
            }

            if (this.flagTwo) {
                AdsInitializer.configureAds();
            }

            AdAnalytics.requestConsent(activity, this.flagOne, accepts -> loadOnUiThread(activity, this, listener, accepts));
        } else if (listener == null) {
            throw new IllegalArgumentException(this.logTag + StringDecoder.decode("", ""));
        } else {
            listener.onAdLoadFailed(activity, new AdException2(this.logTag + StringDecoder.decode("", "")));
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public AdInfo getRequestInfo() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adUnitId, null);
    }

    public NativeAdPresenter() {
        this.logTag = StringDecoder.decode("", "");
        this.adCount = 1;
        this.adUnitId = "";
        this.adLayoutId = NativeAdDefaults.templateLayout;
        this.containerLayoutId = NativeAdDefaults.containerLayout;
    }

    static {
        adCountKey = StringDecoder.decode("", "");
        layoutKey = StringDecoder.decode("", "");
        containerLayoutKey = StringDecoder.decode("", "");
        flagKey = StringDecoder.decode("", "");
        mediaTagKey = StringDecoder.decode("", "");
        consentKey = StringDecoder.decode("", "");
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(CompanionArgs constructorMarker) {
            this();
        }
    }
}
