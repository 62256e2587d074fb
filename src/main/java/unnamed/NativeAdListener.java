package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import android.app.Activity;
import android.view.View;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

public final class NativeAdListener extends AdListener {
    final Context context;
    final NativeAdPresenter presenter;

    NativeAdListener(Context context, NativeAdPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringDecoder.decode("", ""));
        if (NativeAdPresenter.getListener(this.presenter) == null) {
            Preconditions.throwUninitialized(StringDecoder.decode("", ""));
        }

        AdEvents.AdCallback callback = NativeAdPresenter.getListener(this.presenter);
        if (callback == null) {
            Preconditions.throwUninitialized(StringDecoder.decode("", ""));
            callback = null;
        }

        callback.onAdClicked(this.context, this.presenter.getRequestInfo());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringDecoder.decode("", ""));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Preconditions.checkNotNullParameter(adError, StringDecoder.decode("", ""));
        super.onAdFailedToLoad(adError);
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringDecoder.decode("", "") + adError.a() + StringDecoder.decode("", "") + adError.c());
        if (NativeAdPresenter.getListener(this.presenter) == null) {
            Preconditions.throwUninitialized(StringDecoder.decode("", ""));
        }

        AdEvents.AdCallback callback = NativeAdPresenter.getListener(this.presenter);
        if (callback == null) {
            Preconditions.throwUninitialized(StringDecoder.decode("", ""));
            callback = null;
        }

        callback.onAdLoadFailed(this.context, new AdException2(NativeAdPresenter.getTag(this.presenter) + StringDecoder.decode("", "") + adError.a() + StringDecoder.decode("", "") + adError.c()));
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (NativeAdPresenter.getListener(this.presenter) == null) {
            Preconditions.throwUninitialized(StringDecoder.decode("", ""));
        }

        AdEvents.AdCallback callback = NativeAdPresenter.getListener(this.presenter);
        if (callback == null) {
            Preconditions.throwUninitialized(StringDecoder.decode("", ""));
            callback = null;
        }

        callback.onAdImpression(this.context);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringDecoder.decode("", ""));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringDecoder.decode("", ""));
    }

    /** The InMobi native listener (NativeAdLoader); the AdMob one is the outer class. */
    public static final class InMobiNativeListener extends NativeAdEventListener {
        final Context context;
        final NativeAdLoader loader;
        final Activity activity;

        InMobiNativeListener(Context context, NativeAdLoader loader, Activity activity) {
            this.context = context;
            this.loader = loader;
            this.activity = activity;
        }

        @Override
        public void onAdFetchSuccessful(InMobiNative ad, AdMetaInfo info) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            Preconditions.checkNotNullParameter(info, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
        }

        @Override
        public void onAdFullScreenDismissed(InMobiNative ad) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
        }

        @Override
        public void onAdFullScreenDisplayed(InMobiNative ad) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
        }

        @Override
        public void onAdFullScreenWillDisplay(InMobiNative ad) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
        }

        @Override
        public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            Preconditions.checkNotNullParameter(status, StringDecoder.decrypt("", ""));
            AdEvents.AdCallback callback = this.loader.getCallback();
            if (callback != null) {
                callback.onError(this.context, new AdException2(NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", "") + status.getStatusCode() + ' ' + status.getMessage()));
            }

            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", "") + status.getStatusCode() + ' ' + status.getMessage());
        }

        @Override
        public void onAdLoadSucceeded(InMobiNative ad, AdMetaInfo info) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            Preconditions.checkNotNullParameter(info, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
            View adView = NativeAdLoader.access$createAdView(this.loader, this.activity, ad);
            if (adView != null) {
                AdEvents.AdCallback callback = this.loader.getCallback();
                if (callback != null) {
                    callback.onAdLoaded(this.activity, adView, this.loader.getAdInfo());
                }
            } else {
                AdEvents.AdCallback callback = this.loader.getCallback();
                if (callback != null) {
                    callback.onError(this.context, new AdException2(NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", "")));
                }
            }

        }

        @Override
        public void onAdStatusChanged(InMobiNative ad) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
        }

        @Override
        public void onAdClicked(InMobiNative ad) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
            AdEvents.AdCallback callback = this.loader.getCallback();
            if (callback != null) {
                callback.onAdClicked(this.context, this.loader.getAdInfo());
            }
        }

        @Override
        public void onAdImpressed(InMobiNative ad) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
            AdEvents.AdCallback callback = this.loader.getCallback();
            if (callback != null) {
                callback.onAdImpression(this.context);
            }
        }

        @Override
        public void onUserWillLeaveApplication(InMobiNative ad) {
            Preconditions.checkNotNullParameter(ad, StringDecoder.decrypt("", ""));
            AdLogger.getInstance().log(this.context, NativeAdLoader.access$getTag$p(this.loader) + StringDecoder.decrypt("", ""));
        }
    }
}
