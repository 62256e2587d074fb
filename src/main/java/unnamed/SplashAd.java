package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class SplashAd extends AdLoadingBase {
    private final static String tag = StringDecoder.decode("", "");
    private AdNetwork adProvider;
    private AdShowCallback listener;
    private Activity activity;

    public void destroy(Activity activity) {
        if(adProvider != null) {
            adProvider.destroy(activity);
        }
        listener = null;
        this.activity = null;
    }

    private AdRequestParams nextAd() {
        if (requests != null && requests.size() > 0 && index < requests.size()) {
            AdRequestParams o = requests.get(index);
            index++;
            return o;
        }
        return null;
    }


    private void loadAdSpec (AdRequestParams o) {

        if (activity == null) {
            notifyFailure(new AdException(StringDecoder.decode("", "")));
            return;
        }
        Context context = activity.getApplicationContext();
        if (o == null || isDisabled(context)) {
            notifyFailure(new AdException(StringDecoder.decode("", "")));
            return;
        }

        if (!isInitialized(context)) {
            notifyFailure(new AdException(StringDecoder.decode("", "")));
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        if (o.getTag() !=  null) {
            try {
                if (adProvider != null)
                    adProvider.destroy(activity);
                adProvider = (AdNetwork) Class.forName(o.getTag()).newInstance();
                adProvider.load(activity, o, adListener);
                if (adProvider != null)
                    adProvider.trackRequest(context);
            } catch (Exception e) {
                e.printStackTrace();
                notifyFailure(new AdException(StringDecoder.decode("", "")));
            }
        }
    }
    public boolean isReady() {
        if (adProvider != null)
            return adProvider.isReady();
        return false;
    }
    public void requestAd(Activity context, AdRequest2 o) {
        requestAdWithFlag(context, o, false);
    }
    public void requestAdWithFlag(Activity context, AdRequest2 o, boolean canUseNetwork) {
        startLoading(context, o, canUseNetwork, "");
    }
    public void startLoading(Activity context, AdRequest2 o, boolean canUseNetwork, String mode) {
        this.activity = context;
        Context applicationContext = context.getApplicationContext();
        this.mobile = canUseNetwork;
        this.mode = mode;
        if (o == null)
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        if (o.getCallback() == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (!(o.getCallback() instanceof AdShowCallback)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        index = 0;
        listener = (AdShowCallback) o.getCallback();
        requests = o;

        if (NetworkMonitor.getInstance().isBlocked(applicationContext)){
            notifyFailure(new AdException(StringDecoder.decode("", "")));
        } else {
            loadAdSpec(nextAd());
        }

    }

    public void notifyFailure(AdException e) {
        AdFailureListener iFailureCallback = listener;
        if(iFailureCallback != null) iFailureCallback.onAdFailed(e);
        listener = null;
        activity = null;
    }

    public void onPause(Context applicationContext) {
        if(adProvider != null)
            adProvider.onPause(applicationContext);
    }

    public void onResume(Context applicationContext) {
        if(adProvider != null)
            adProvider.onResume(applicationContext);
    }

    public boolean show(Activity context) {
        if(adProvider != null && adProvider.isReady()) {
            return adProvider.show(context);
        }
        return false;
    }

    private AdEvents.AdCallback adListener = new AdEvents.AdCallback() {
        @Override
        public void onAdClosed(Context context) {
            if(listener != null)
                listener.onAdClosed(context);
        }

        @Override
        public void onAdLoaded(Context context, View view, AdInfo adInfo) {
            if (adProvider != null)
                adProvider.trackLoaded(context);
            if(listener != null) {
                adInfo.setSource(getSource());
                listener.onAdLoaded(context, adInfo);
            }
        }

        @Override
        public void onAdLoadFailed(Context context, AdException e) {
            if (e != null) {
                RemoteLogger.getInstance().log(context, e.toString());
            }
            if (adProvider != null) {
                adProvider.trackLoadFailed(context, e != null ? e.toString() : "");

            }
            loadAdSpec(nextAd());
        }

        @Override
        public void onAdClicked(Context context) {
            if(adProvider != null)
                adProvider.trackClicked(context);
            if(listener != null)
                listener.onAdClicked(context, null);
        }

        @Override
        public void onAdImpression(Context context) {
            if(adProvider != null)
                adProvider.trackImpression(context);
        }

        @Override
        public void onAdShown(Context context, AdInfo adInfo) {
            if(adProvider != null)
                adProvider.trackShown(context);
            if(listener != null) {
                adInfo.setSource(getSource());
                listener.onAdShown(context, adInfo);
            }
            markShown(context);
        }
    };
}
