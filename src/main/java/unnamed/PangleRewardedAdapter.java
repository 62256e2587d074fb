package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

public final class PangleRewardedAdapter extends AdNetwork {
    public AdConfig config;
    private AdEvents.AdCallback callback;
    private final String tag = StringDecryptor.decrypt("", "");
    private String slotId = "";
    private int rewardAmount;
    private String adInfo = "";
    private PAGRewardedAd rewardedAd;
    public static final Companion Companion = new Companion(null);
    public static final String adSlotKey = StringDecryptor.decrypt("", "");
    public static final String rewardCountKey = StringDecryptor.decrypt("", "");

    @Override // unnamed.AdNetwork
    public boolean isReady() {
        return this.rewardedAd != null;
    }

    @Override // unnamed.AdNetwork
    public void onDestroy(Activity activity) {
        PAGRewardedAd currentAd = this.rewardedAd;
        if (currentAd != null) {
            currentAd.setAdInteractionCallback(null);
        }
        PAGRewardedAd currentAd2 = this.rewardedAd;
        if (currentAd2 != null) {
            currentAd2.setAdInteractionListener(null);
        }
        this.rewardedAd = null;
        this.callback = null;
    }

    @Override // unnamed.AdNetwork
    public void onPause(Context context) {
    }

    @Override // unnamed.AdNetwork
    public void onResume(Context context) {
    }

    @Override // unnamed.AdNetwork
    public void load(Activity activity, AdRequestParams adRequestParams, AdEvents.AdCallback adCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Context context = activity.getApplicationContext();
        AdLogger.getInstance().log(context, this.tag + StringDecryptor.decrypt("", ""));
        if (context == null || adRequestParams == null || adRequestParams.getSettings() == null || adCallback == null) {
            if (adCallback != null) {
                adCallback.onLoadFailed(context, new AdException2(this.tag + StringDecryptor.decrypt("", "")));
                return;
            }
            throw new IllegalArgumentException(this.tag + StringDecryptor.decrypt("", ""));
        }
        this.callback = adCallback;
        try {
            setConfig(adRequestParams.getSettings());
            BaseBundle bundle = getConfig().getExtras();
            Intrinsics.checkNotNullExpressionValue(bundle, StringDecryptor.decrypt("", ""));
            this.slotId = bundle.getString(adSlotKey, "");
            this.rewardAmount = bundle.getInt(rewardCountKey, this.rewardAmount);
            if (TextUtils.isEmpty(this.slotId)) {
                adCallback.onLoadFailed(context, new AdException2(this.tag + StringDecryptor.decrypt("", "")));
                AdLogger.getInstance().log(context, this.tag + StringDecryptor.decrypt("", ""));
                return;
            }
            this.adInfo = getConfig().getId();
            SdkInitializer.Companion.initialize(activity, this.slotId, this.rewardAmount, new InitCallback() {
                @Override // unnamed.InitCallback
                public void onComplete(boolean z2) {
                    if (z2) {
                        PangleRewardedAdapter.this.loadAd(activity, PangleRewardedAdapter.this.getCreativeId());
                        return;
                    }
                    adCallback.onLoadFailed(context, new AdException2(PangleRewardedAdapter.this.tag + StringDecryptor.decrypt("", "")));
                    AdLogger.getInstance().log(context, PangleRewardedAdapter.this.tag + StringDecryptor.decrypt("", ""));
                }
            });
        } catch (Throwable th) {
            AdLogger.getInstance().logError(context, th);
            adCallback.onLoadFailed(context, new AdException2(this.tag + StringDecryptor.decrypt("", "") + th.getMessage() + "}"));
        }
    }

    @Override // unnamed.AdNetwork
    public boolean show(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            if (!isReady()) {
                return false;
            }
            PAGRewardedAd ad = this.rewardedAd;
            if (ad != null) {
                ad.show(activity);
                return true;
            }
            return true;
        } catch (Throwable th) {
            AdLogger.getInstance().logError(activity.getApplicationContext(), th);
            AdEvents.AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onLoadFailed(activity.getApplicationContext(), new AdException2(this.tag + StringDecryptor.decrypt("", "") + th.getMessage() + "}"));
            }
        }
        return false;
    }

    @Override // unnamed.AdNetwork
    public String describe() {
        return this.tag + '@' + formatId(this.adInfo);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(CompanionArgs companionArgs) {
            this();
        }
    }

    public final AdConfig getConfig() {
        AdConfig adConfig = this.config;
        if (adConfig != null) {
            return adConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
        return null;
    }

    public final void setConfig(AdConfig adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "<set-?>");
        this.config = adConfig;
    }

    public AdInfo getAdInfo() {
        return new AdInfo(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), this.adInfo, null);
    }

    public final String getCreativeId() {
        return this.adInfo;
    }

    public final AdEvents.AdCallback getCallback() {
        return this.callback;
    }

    public final PAGRewardedAd getRewardedAd() {
        return this.rewardedAd;
    }

    public final void setRewardedAd(PAGRewardedAd pAGRewardedAd) {
        this.rewardedAd = pAGRewardedAd;
    }

    public static final String getTag(PangleRewardedAdapter adapter) {
        return adapter.tag;
    }

    public static final void startLoad(PangleRewardedAdapter adapter, Activity activity, String slotId) {
        adapter.loadAd(activity, slotId);
    }

    private final void loadAd(final Activity activity, String slotId) {
        final Context appContext = activity.getApplicationContext();
        try {
            PAGRewardedAd.loadAd(slotId, new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
                @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
                public void onAdLoaded(PAGRewardedAd ad) {
                    PangleRewardedAdapter.this.setRewardedAd(ad);
                    PAGRewardedAd loadedAd = PangleRewardedAdapter.this.getRewardedAd();
                    if (loadedAd != null) {
                        loadedAd.setAdInteractionListener(new RewardInteractionListener(appContext, PangleRewardedAdapter.this));
                    }
                    AdLogger.getInstance().log(appContext, PangleRewardedAdapter.getTag(PangleRewardedAdapter.this) + StringDecryptor.decrypt("", ""));
                    AdEvents.AdCallback callback2 = PangleRewardedAdapter.this.getCallback();
                    if (callback2 != null) {
                        callback2.onLoaded(appContext, null, PangleRewardedAdapter.this.getAdInfo());
                    }
                }

                @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
                public void onError(final int code, final String message) {
                    Intrinsics.checkNotNullParameter(message, StringDecryptor.decrypt("", ""));
                    Activity activity2 = activity;
                    final PangleRewardedAdapter pangleRewardedAdapter = PangleRewardedAdapter.this;
                    activity2.runOnUiThread(() -> reportLoadError(pangleRewardedAdapter, appContext, code, message));
                }

                private static final void reportLoadError(PangleRewardedAdapter adapter, Context context, int code, String message) {
                    AdEvents.AdCallback callback = adapter.getCallback();
                    if (callback != null) {
                        callback.onLoadFailed(context, new AdException2(PangleRewardedAdapter.getTag(adapter) + StringDecryptor.decrypt("", "") + code + " " + message));
                    }
                    AdLogger.getInstance().log(context, PangleRewardedAdapter.getTag(adapter) + StringDecryptor.decrypt("", "") + code + " " + message);
                }
            });
        } catch (Throwable th) {
            AdLogger.getInstance().logError(appContext, th);
            AdEvents.AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onLoadFailed(appContext, new AdException2(this.tag + StringDecryptor.decrypt("", "") + th.getMessage() + "}"));
            }
        }
    }
}
