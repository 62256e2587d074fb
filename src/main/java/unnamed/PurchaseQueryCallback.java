/*
 * Connection callback that starts a purchase restore. With a client, it creates an empty list and
 * queries purchases of one product type. It passes the list and the client to
 * PurchaseHistoryCallback to continue the chain. A missing client or a failed connection is
 * reported to the RestoreListener as a connect error, and only the missing-client case is also
 * logged.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;

class PurchaseQueryCallback implements ConnectionCallback {
    final PurchaseManager outer;
    final Context context;
    final RestoreListener listener;

    PurchaseQueryCallback(PurchaseManager outer, Context context, RestoreListener listener) {
        this.outer = outer;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailure(String error) {
        this.listener.onConnectError(error);
    }

    @Override
    public void onConnected(BillingClient billingClient) {
        if (billingClient != null) {
            final ArrayList purchases = new ArrayList();
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(StringDecryptor.decrypt("", "")).build(), new PurchaseHistoryCallback(this, purchases, billingClient));
        } else {
            String err = StringDecryptor.decrypt("", "");
            this.listener.onConnectError(err);
            this.outer.logStatus(this.context, err);
        }
    }
}
