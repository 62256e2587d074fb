package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

class PaidEventHandler implements OnPaidEventListener {
        final AppOpenLoadCallback owner;

        PaidEventHandler(AppOpenLoadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void onPaidEvent(AdValue value) {
            AdAnalytics.recordPaidEvent(
                    owner.context,
                    value,
                    owner.adManager.requestedAdUnit,
                    owner.adManager.appOpenAd.getResponseInfo() != null ? owner.adManager.appOpenAd.getResponseInfo().a() : "",
                    StringDecryptor.decrypt("", ""),
                    owner.adManager.adUnitId);
        }
    }
