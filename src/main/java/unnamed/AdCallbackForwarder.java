package unnamed;

import android.app.Activity;

class AdCallbackForwarder implements ResultCallback {
    final AppOpenAdManager2 adManager;
    final Activity activity;
    final AdEvents.AdCallback callback;

    AdCallbackForwarder(AppOpenAdManager2 adManager, Activity activity, AdEvents.AdCallback callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onResult(boolean b) {
        AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", "") + b);
        activity.runOnUiThread(new AdResultRunnable(this, b));
    }
}
