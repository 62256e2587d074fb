package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class AdCallback {

    protected boolean adShown = false;

    private AdLoader2 ad;

    protected static boolean enabled = true;

    public void destroy(Activity activity) {
        AdShowState.getInstance().onShowFinished(activity);
        if (ad != null) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ad.destroy(activity);
            ad = null;
        }
        resetState();

    }

    public void showAd(Activity activity) {
        if (!enabled) return;

        long reloadInterval = NetworkUtil.getReloadInterval(activity);
        long now = System.currentTimeMillis();
        long lastLoad = StepUtils.getLastLoadTime(activity);
        boolean isCooldownReady = (lastLoad == 0L || now > lastLoad + reloadInterval);

        // Keep an already loaded ad while the reload cooldown is still running
        if (!adShown && !isCooldownReady) {
            if (ad != null && ad.isLoaded()) {
                return; // Exit early, don't touch ad
            }
        }

        if (ad != null && !ad.isLoaded() && now > lastLoad && now < lastLoad + 5000) {
            // The previous load started less than 5 s ago and is still pending
        } else {
            StepUtils.setLastLoadTime(activity, now);
            if (ad != null) {
                try {
                    ad.destroy(activity);
                    adShown = false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            ad = new AdLoader2();
            ad.load(activity, createAd(activity));
        }
    }

    public boolean tryShowAd(Activity activity, BaseAdManager.AdCallback adCallback) {
        boolean[] isShown = {false};
        if (ad != null && ad.isLoaded()) {
            WeakReference<Context> contextRef = new WeakReference<>(activity.getApplicationContext());
            AdShowState.getInstance().onShowStarted(activity);
            ad.show(activity, new BaseAdManager.AdCallback() {
                @Override
                public void onResult(boolean shown) {
                    isShown[0] = shown;
                    adCallback.onResult(shown);
                    if (!shown && contextRef.get() != null) {
                        AdShowState.getInstance().onShowFinished(contextRef.get());
                    }
                }
            });
            if (isShown[0]) {
                PrefsUtils.markAdShown(activity, true);
            }
        } else {
            adCallback.onResult(false);
        }
        return isShown[0];
    }

    public boolean isShown() {
        return adShown;
    }

    public boolean isLoaded() {
        return ad != null && ad.isLoaded();
    }

    public void onAdFailed(Activity activity) {
        AdShowState.getInstance().onShowFinished(activity);
    }

    public void onAdClosed(Activity activity) {
        AdShowState.getInstance().onShowFinished(activity);
        adShown = true;
    }

    public abstract AdRequest2 createAd(Context context);

    public abstract void resetState();
}
