/*
 * Connection callback that PurchaseManager.acknowledgePurchase creates for one purchase. Once the
 * billing client is connected, the purchase is acknowledged if its state is 1 and it is not yet
 * acknowledged, and ConsumeResultCallback handles the answer. A connection failure is logged with
 * the error text appended.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;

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
    public void onConnected(BillingClient billingClient) {

        if (billingClient != null && this.purchase != null) {
            // State 1 is Purchase.PurchaseState.PURCHASED; pending purchases, unknown-state
            // purchases and already acknowledged ones are skipped without any logging.
            if (this.purchase.getPurchaseState() == 1) {
                if (purchase.isAcknowledged()) return;
                AcknowledgePurchaseParams cp = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(cp, new ConsumeResultCallback(this));
            }

        }
    }
}
