package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiNative;

public final class NativeAdLoader extends BaseNativePresenter {
    public static final String placementIdKey = StringDecoder.decrypt("", "");
    public static final String layoutIdKey = StringDecoder.decrypt("", "");
    public static final String containerLayoutIdKey = StringDecoder.decrypt("", "");
    public static final String iconSizeKey = StringDecoder.decrypt("", "");
    public static final Companion Companion = new Companion((CompanionArgs) null);
    public AdConfig config;
    private final String tag = StringDecoder.decrypt("", "");
    private String placementId = "";
    private String requestId = "";
    private AdEvents.AdCallback callback;
    private int iconSize = -1;
    private int layoutId = Defaults.LAYOUT_ID;
    private int containerLayoutId = Defaults.CONTAINER_LAYOUT_ID;
    private InMobiNative nativeAd;

    public static final class Companion {
        private Companion() {
        }

        public Companion(CompanionArgs marker) {
            this();
        }
    }

    public static final View access$createAdView(NativeAdLoader loader, Activity activity, InMobiNative nativeAd) {
        return loader.inflateAdView(activity, nativeAd);
    }

    public static final String access$getTag$p(NativeAdLoader loader) {
        return loader.tag;
    }

    public static final void access$loadNativeAd(NativeAdLoader loader, Activity activity, String requestId) {
        loader.loadNativeAd(activity, requestId);
    }

    public AdInfo getAdInfo() {
        return new AdInfo(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), this.requestId, null);
    }

    @Override
    public void load2(Activity context, AdRequestParams adRequestParams, AdEvents.AdCallback adCallback) {
        Preconditions.checkNotNullParameter(context, "activity");
        Context applicationContext = context.getApplicationContext();
        AdLogger.getInstance().log(applicationContext, this.tag + StringDecoder.decrypt("", ""));
        if (applicationContext != null && adRequestParams != null && adRequestParams.getSettings() != null && adCallback != null) {
            this.callback = adCallback;

            try {
                this.iconSize = (int) (applicationContext.getResources().getDisplayMetrics().density * (float) 72);
                this.setConfig(adRequestParams.getSettings());
                BaseBundle bundle = this.getConfig().getBundle();
                Preconditions.checkNotNullExpressionValue(bundle, StringDecoder.decrypt("", ""));
                this.placementId = bundle.getString(placementIdKey, "");
                this.layoutId = bundle.getInt(layoutIdKey, Defaults.LAYOUT_ID);
                this.containerLayoutId = bundle.getInt(containerLayoutIdKey, Defaults.CONTAINER_LAYOUT_ID);
                this.iconSize = bundle.getInt(iconSizeKey, this.iconSize);
                if (TextUtils.isEmpty(this.placementId)) {
                    adCallback.onError(applicationContext, new AdException2(this.tag + StringDecoder.decrypt("", "")));
                    AdLogger.getInstance().log(applicationContext, this.tag + StringDecoder.decrypt("", ""));
                    return;
                } else {
                    this.requestId = this.getConfig().getRequestId();
                    NativeAdRequester.NativeAdRequesterInstance.request(context, this.placementId, new ResultCallback2() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                NativeAdLoader loader = NativeAdLoader.this;
                                NativeAdLoader.access$loadNativeAd(loader, context, loader.getRequestId());
                            } else {
                                adCallback.onError(applicationContext, new AdException2(NativeAdLoader.access$getTag$p(NativeAdLoader.this) + StringDecoder.decrypt("", "")));
                                AdLogger.getInstance().log(applicationContext, NativeAdLoader.access$getTag$p(NativeAdLoader.this) + StringDecoder.decrypt("", ""));
                            }

                        }
                    });
                    return;
                }
            } catch (Throwable e) {
                AdLogger.getInstance().logError(applicationContext, e);
                adCallback.onError(applicationContext, new AdException2(this.tag + StringDecoder.decrypt("", "") + e.getMessage() + '}'));
            }
        } else {
            if (adCallback == null) {
                throw new IllegalArgumentException(this.tag + StringDecoder.decrypt("", ""));
            } else {
                adCallback.onError(applicationContext, new AdException2(this.tag + StringDecoder.decrypt("", "")));
            }
        }
    }

    private final void loadNativeAd(Activity context, String requestId) {
        Context applicationContext = context.getApplicationContext();

        try {
            Context inmobiApplicationContext = applicationContext.getApplicationContext();
            Preconditions.checkNotNullExpressionValue(inmobiApplicationContext, StringDecoder.decrypt("", ""));
            long placementId = Long.parseLong(requestId);
            this.nativeAd = new InMobiNative(inmobiApplicationContext, placementId, new NativeAdListener.InMobiNativeListener(applicationContext, this, context));
            this.nativeAd.load();
        } catch (Throwable e) {
            AdLogger.getInstance().logError(applicationContext, e);
            AdEvents.AdCallback callback = this.callback;
            if (callback != null) {
                callback.onError(applicationContext, new AdException2(this.tag + StringDecoder.decrypt("", "") + e.getMessage() + '}'));
            }
        }

    }

    private final View inflateAdView(Activity context, InMobiNative nativeAd) {
        Context applicationContext = context.getApplicationContext();

        try {
            View view = LayoutInflater.from(applicationContext).inflate(this.layoutId, null);
            Preconditions.checkNotNull(view, StringDecoder.decrypt("", ""));
            ViewGroup adView = (ViewGroup) view;
            TextView tvTitle = (TextView) adView.findViewById(ResIds.title);
            TextView tvDescription = (TextView) adView.findViewById(ResIds.description);
            Button btnAdCTA = (Button) adView.findViewById(ResIds.callToAction);
            ImageView ivAdSourceLogo = (ImageView) adView.findViewById(ResIds.sourceLogo);
            ivAdSourceLogo.setVisibility(View.GONE);
            View mediaView = adView.findViewById(ResIds.media);
            Preconditions.checkNotNull(mediaView, StringDecoder.decrypt("", ""));
            ViewGroup flMedia = (ViewGroup) mediaView;
            flMedia.setVisibility(View.VISIBLE);
            tvTitle.setText(nativeAd.getAdTitle());
            tvDescription.setText(nativeAd.getAdDescription());
            btnAdCTA.setText(nativeAd.getAdCtaText());
            flMedia.addView(nativeAd.getPrimaryViewOfWidth(applicationContext, flMedia, flMedia, this.iconSize));
            adView.setOnClickListener(clicked -> onAdViewClicked(nativeAd, clicked));
            btnAdCTA.setClickable(false);
            View container = LayoutInflater.from(context).inflate(this.containerLayoutId, null);
            Preconditions.checkNotNullExpressionValue(container, StringDecoder.decrypt("", ""));
            View adContainer = container.findViewById(ResIds.adContainer);
            Preconditions.checkNotNull(adContainer, StringDecoder.decrypt("", ""));
            ((LinearLayout) adContainer).addView(adView);
            return container;
        } catch (Throwable e) {
            AdLogger.getInstance().logError(applicationContext, e);
            AdEvents.AdCallback callback = this.callback;
            if (callback != null) {
                callback.onError(applicationContext, new AdException2(this.tag + StringDecoder.decrypt("", "") + e.getMessage() + '}'));
            }

            return null;
        }
    }

    private static final void onAdViewClicked(InMobiNative nativeAd, View view) {
        nativeAd.reportAdClickAndOpenLandingPage();
    }

    @Override
    public void destroy(Activity context) {
        Preconditions.checkNotNullParameter(context, "context");
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }

        this.nativeAd = null;
    }

    @Override
    public String describe() {
        return this.tag + '@' + getRootViewId(this.requestId);
    }

    @Override
    public void onPause() {
        if (this.nativeAd != null) {
            this.nativeAd.pause();
        }

    }

    @Override
    public void onResume() {
        if (this.nativeAd != null) {
            this.nativeAd.resume();
        }

    }

    public final AdConfig getConfig() {
        AdConfig config = this.config;
        if (config != null) {
            return config;
        }
        Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decrypt("", ""));
        return null;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final AdEvents.AdCallback getCallback() {
        return this.callback;
    }

    public final void setConfig(AdConfig config) {
        Preconditions.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }
}
