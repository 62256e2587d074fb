/*
 * First step of a purchase restore. On success, it adds the returned purchases to the list shared
 * with PurchaseQueryCallback. It then uses the same billing client for a second
 * queryPurchasesAsync, and PurchaseListCallback merges that result into the same list. On failure,
 * it logs a message built from the response code and its description and reports it to the restore
 * listener, so the second query never runs.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

class PurchaseHistoryCallback implements PurchasesResponseListener {
    final PurchaseQueryCallback outer ;

    final ArrayList purchases;
    final BillingClient billingClient;

    PurchaseHistoryCallback(PurchaseQueryCallback outer, ArrayList purchases, BillingClient billingClient) {
        this.outer = outer;
        this.purchases = purchases;
        this.billingClient = billingClient;

    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        if (result != null && result.getResponseCode() == 0) {
            this.purchases.addAll(list);
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(StringDecryptor.decrypt("", "")).build(), new PurchaseListCallback(this));
        } else {
            String msg = StringDecryptor.decrypt("", "") +
                    (result == null ? StringDecryptor.decrypt("", "") : (result.getResponseCode() +
                            StringDecryptor.decrypt("", "") +
                            PurchaseManager.describeResponseCode(result.getResponseCode())));
            outer.outer.logStatus(outer.context, msg);
            outer.listener.onQueryError(msg);
        }
    }
}
