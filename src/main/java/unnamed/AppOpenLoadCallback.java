package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        final AppOpenAdManager2 adManager;
        final Context context;

        AppOpenLoadCallback(AppOpenAdManager2 adManager, Context context) {
            this.adManager = adManager;
            this.context = context;
        }

        public void onAdLoaded(AppOpenAd ad) {
            synchronized (adManager.lock) {
                adManager.appOpenAd = ad;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    adManager.appOpenAd.setImmersiveMode(true);
                }
                adManager.loadTimeMillis = System.currentTimeMillis();

                if (adManager.callback != null) {
                    adManager.callback.onAdLoaded(context, null, adManager.getAdInfo());

                    if (adManager.appOpenAd != null) {

                        adManager.appOpenAd.setOnPaidEventListener(new PaidEventHandler(this));
                    }
                }

                AdLogger.getInstance().log(context, StringDecryptor.decrypt("", ""));
            }
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
            synchronized (adManager.lock) {
                adManager.appOpenAd = null;
                if (adManager.callback != null) {
                    adManager.callback.onAdFailed(context, new AdException2(StringDecryptor.decrypt("", "") + loadAdError.c()));
                }
                AdLogger.getInstance().log(context, StringDecryptor.decrypt("", "") + loadAdError.c());
            }
        }
    }
