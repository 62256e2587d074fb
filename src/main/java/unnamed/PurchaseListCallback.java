/*
 * Second step of a purchase restore. It adds purchases of the second product type to the shared
 * list, gives the full list to the restore listener and asks PurchaseManager to acknowledge each
 * one. Analytics are sent for every purchase only when the list is non-empty and
 * PurchaseStore.wasSaved reports false. markSaved then records that they went out.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

class PurchaseListCallback implements PurchasesResponseListener {
    final PurchaseHistoryCallback outer;

    PurchaseListCallback(PurchaseHistoryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        if (result != null && result.getResponseCode() == 0) {
            outer.purchases.addAll(list);
            outer.outer.outer.logStatus(outer.outer.context, StringDecryptor.decrypt("", ""));
            outer.outer.listener.onPurchasesRestored(outer.purchases);
            // Each restored purchase starts its own connection request;
            // PurchaseAcknowledgeCallback skips purchases that are already acknowledged.
            for (Purchase p : (ArrayList<Purchase>) outer.purchases)
                outer.outer.outer.acknowledgePurchase(outer.outer.context, p);
            if (outer.purchases != null && outer.purchases.size() > 0 && !PurchaseStore.wasSaved(outer.outer.context)) {
                for (Purchase p : (ArrayList<Purchase>) outer.purchases)
                    PurchaseManager.sendPurchaseInfo(outer.outer.context, p);
                PurchaseStore.markSaved(outer.outer.context);
            }
        } else {
            String msg = StringDecryptor.decrypt("", "") +
                    (result == null ? StringDecryptor.decrypt("", "") : (result.getResponseCode() +
                            StringDecryptor.decrypt("", "") +
                            PurchaseManager.describeResponseCode(result.getResponseCode())));
            outer.outer.outer.logStatus(outer.outer.context, msg);
            outer.outer.listener.onQueryError(msg);
        }
    }
}
