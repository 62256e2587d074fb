package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d;

import java.util.ArrayList;
import java.util.List;

class PurchaseListCallback implements PurchasesQueryListener {
    final PurchaseHistoryCallback outer;

    PurchaseListCallback(PurchaseHistoryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onQueryPurchasesResponse(d result, List<Purchase> list) {
        if (result != null && result.b() == 0) {
            outer.purchases.addAll(list);
            outer.outer.outer.logStatus(outer.outer.context, StringDecryptor.decrypt("", ""));
            outer.outer.listener.onPurchasesRestored(outer.purchases);
            for (Purchase p : (ArrayList<Purchase>) outer.purchases)
                outer.outer.outer.acknowledgePurchase(outer.outer.context, p);
            if (outer.purchases != null && outer.purchases.size() > 0 && !PurchaseStore.wasSaved(outer.outer.context)) {
                for (Purchase p : (ArrayList<Purchase>) outer.purchases)
                    PurchaseManager.sendPurchaseInfo(outer.outer.context, p);
                PurchaseStore.markSaved(outer.outer.context);
            }
        } else {
            String msg = StringDecryptor.decrypt("", "") +
                    (result == null ? StringDecryptor.decrypt("", "") : (result.b() +
                            StringDecryptor.decrypt("", "") +
                            PurchaseManager.describeResponseCode(result.b())));
            outer.outer.outer.logStatus(outer.outer.context, msg);
            outer.outer.listener.onQueryError(msg);
        }
    }
}
