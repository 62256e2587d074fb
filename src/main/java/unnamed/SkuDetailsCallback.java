package unnamed;

import android.content.Context;

import com.android.billingclient.api.a;
import com.android.billingclient.api.g;

import java.util.ArrayList;
import java.util.List;

class SkuDetailsCallback implements ConnectionCallback {
    final PurchaseManager outer;

    final List skus;
    final String productType;
    final Context context;

    final ProductListener listener;

    SkuDetailsCallback(
            PurchaseManager outer,
            List skus,
            String productType,
            Context context,
            ProductListener listener
    ) {
        this.outer = outer;
        this.skus = skus;
        this.productType = productType;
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
            final ArrayList<g.b> productList = new ArrayList<>();
            for (String prodId : (List<String>) skus) {
                productList.add(g.b.a()
                        .b(prodId)
                        .c(productType)
                        .a()
                );
            }
            // Build API Product list and call ProductDetails.
            billingClient.e(g.a().b(productList).a(), new SkuDetailsResultCallback(this));
        } else {
            String errMsg = StringDecryptor.decrypt("", "");
            listener.onConnectError(errMsg);
            outer.logStatus(context, errMsg);
        }
    }
}
