package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

public final class RewardInteractionListener implements PAGRewardedAdInteractionListener {
    final PangleRewardedAdapter $adapter;
    final Context $context;

    RewardInteractionListener(Context context, PangleRewardedAdapter pangleRewardedAdapter) {
        this.$context = context;
        this.$adapter = pangleRewardedAdapter;
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdShowed() {
        AdLogger.getInstance().log(this.$context, PangleRewardedAdapter.getTag(this.$adapter) + StringDecryptor.decrypt("", ""));
        AdEvents.AdCallback callback = this.$adapter.getCallback();
        if (callback != null) {
            callback.onShown(this.$context);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onUserEarnedReward(PAGRewardItem item) {
        AdLogger.getInstance().log(this.$context, PangleRewardedAdapter.getTag(this.$adapter) + StringDecryptor.decrypt("", ""));
        AdEvents.AdCallback callback = this.$adapter.getCallback();
        if (callback != null) {
            callback.onRewarded(this.$context);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onUserEarnedRewardFail(int code, String message) {
        Intrinsics.checkNotNullParameter(message, StringDecryptor.decrypt("", ""));
        AdLogger.getInstance().log(this.$context, PangleRewardedAdapter.getTag(this.$adapter) + StringDecryptor.decrypt("", "") + code + " " + message);
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdClicked() {
        AdLogger.getInstance().log(this.$context, PangleRewardedAdapter.getTag(this.$adapter) + StringDecryptor.decrypt("", ""));
        AdEvents.AdCallback callback = this.$adapter.getCallback();
        if (callback != null) {
            callback.onClicked(this.$context, this.$adapter.getAdInfo());
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdDismissed() {
        AdLogger.getInstance().log(this.$context, PangleRewardedAdapter.getTag(this.$adapter) + StringDecryptor.decrypt("", ""));
        AdEvents.AdCallback callback = this.$adapter.getCallback();
        if (callback != null) {
            callback.onClosed(this.$context);
        }
    }
}
