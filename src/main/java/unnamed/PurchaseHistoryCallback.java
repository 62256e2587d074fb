package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a;
import com.android.billingclient.api.d;

import java.util.ArrayList;
import java.util.List;

class PurchaseHistoryCallback implements PurchasesQueryListener {
    final PurchaseQueryCallback outer ;

    final ArrayList purchases;
    final a billingClient;

    PurchaseHistoryCallback(PurchaseQueryCallback outer, ArrayList purchases, a billingClient) {
        this.outer = outer;
        this.purchases = purchases;
        this.billingClient = billingClient;

    }

    @Override
    public void onQueryPurchasesResponse(d result, List<Purchase> list) {
        if (result != null && result.b() == 0) {
            this.purchases.addAll(list);
            billingClient.f(QueryParams.newBuilder().setProductType(StringDecryptor.decrypt("", "")).build(), new PurchaseListCallback(this));
        } else {
            String msg = StringDecryptor.decrypt("", "") +
                    (result == null ? StringDecryptor.decrypt("", "") : (result.b() +
                            StringDecryptor.decrypt("", "") +
                            PurchaseManager.describeResponseCode(result.b())));
            outer.outer.logStatus(outer.context, msg);
            outer.listener.onQueryError(msg);
        }
    }
}
