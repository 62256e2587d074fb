package unnamed;

import android.app.Activity;

class LoadCallback implements ResultCallback {
    final InterstitialAdManager interstitialAdManager;
    final Activity activity;
    final AdEvents.AdCallback callback;

    LoadCallback(InterstitialAdManager interstitialAdManager, Activity activity, AdEvents.AdCallback adCallback) {
        this.interstitialAdManager = interstitialAdManager;
        this.activity = activity;
        this.callback = adCallback;
    }

    @Override
    public void onResult(boolean isSuccess) {
        activity.runOnUiThread(new ResultRunnable(this, isSuccess));
    }
}
