package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a;

class PurchaseAcknowledgeCallback implements ConnectionCallback {
    final PurchaseManager outer;
    final Purchase purchase;
    final Context context;

    PurchaseAcknowledgeCallback(PurchaseManager outer, Purchase purchase, Context context) {
        this.outer = outer;
        this.purchase = purchase;
        this.context = context;
    }

    @Override
    public void onFailure(String error) {
        outer.logStatus(this.context, StringDecryptor.decrypt("", "") + error);
    }

    @Override
    public void onConnected(a billingClient) {

        if (billingClient != null && this.purchase != null) {
            if (this.purchase.c() == 1) {
                if (purchase.f()) return;
                PurchaseTokenParams cp = PurchaseTokenParams.newBuilder().setPurchaseToken(purchase.d()).build();
                billingClient.a(cp, new ConsumeResultCallback(this));
            }

        }
    }
}
