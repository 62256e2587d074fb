package unnamed;

import android.content.Context;

import com.android.billingclient.api.a;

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
    public void onConnected(a billingClient) {
        if (billingClient != null) {
            final ArrayList purchases = new ArrayList();
            billingClient.f(QueryParams.newBuilder().setProductType(StringDecryptor.decrypt("", "")).build(), new PurchaseHistoryCallback(this, purchases, billingClient));
        } else {
            String err = StringDecryptor.decrypt("", "");
            this.listener.onConnectError(err);
            this.outer.logStatus(this.context, err);
        }
    }
}
