package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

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
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringCipher.decode("", ""));
        if (NativeAdPresenter.getListener(this.presenter) == null) {
            Preconditions.throwUninitialized(StringCipher.decode("", ""));
        }

        AdEvents.AdCallback callback = NativeAdPresenter.getListener(this.presenter);
        if (callback == null) {
            Preconditions.throwUninitialized(StringCipher.decode("", ""));
            callback = null;
        }

        callback.onAdClicked(this.context, this.presenter.getRequestInfo());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringCipher.decode("", ""));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Preconditions.checkNotNullParameter(adError, StringCipher.decode("", ""));
        super.onAdFailedToLoad(adError);
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringCipher.decode("", "") + adError.a() + StringCipher.decode("", "") + adError.c());
        if (NativeAdPresenter.getListener(this.presenter) == null) {
            Preconditions.throwUninitialized(StringCipher.decode("", ""));
        }

        AdEvents.AdCallback callback = NativeAdPresenter.getListener(this.presenter);
        if (callback == null) {
            Preconditions.throwUninitialized(StringCipher.decode("", ""));
            callback = null;
        }

        callback.onAdLoadFailed(this.context, new AdException2(NativeAdPresenter.getTag(this.presenter) + StringCipher.decode("", "") + adError.a() + StringCipher.decode("", "") + adError.c()));
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (NativeAdPresenter.getListener(this.presenter) == null) {
            Preconditions.throwUninitialized(StringCipher.decode("", ""));
        }

        AdEvents.AdCallback callback = NativeAdPresenter.getListener(this.presenter);
        if (callback == null) {
            Preconditions.throwUninitialized(StringCipher.decode("", ""));
            callback = null;
        }

        callback.onAdImpression(this.context);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringCipher.decode("", ""));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdLogger.getInstance().log(this.context, NativeAdPresenter.getTag(this.presenter) + StringCipher.decode("", ""));
    }
}
