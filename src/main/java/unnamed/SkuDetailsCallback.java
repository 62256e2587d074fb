/*
 * Connection callback for product detail queries. It turns each product id in skus into a Product
 * that carries the same productType. All of them are queried in one queryProductDetailsAsync call,
 * and SkuDetailsResultCallback handles the answer. A failed connection or a null client is
 * reported to the ProductListener as a billing error, and only the null-client case is also
 * logged.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

class SkuDetailsCallback implements ConnectionCallback {
    final PurchaseManager outer;

    /**
     * A raw list that must hold only Strings; any other element fails with ClassCastException when
     * onConnected casts it.
     */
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
        this.listener.onBillingError(error);
    }

    @Override
    public void onConnected(BillingClient billingClient) {
        if (billingClient != null) {
            final ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            // Example: skus [a, b] with productType T gives two Products, (a, T) and (b, T), in
            // the same order.
            for (String prodId : (List<String>) skus) {
                productList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(prodId)
                        .setProductType(productType)
                        .build()
                );
            }
            // Build API Product list and call ProductDetails.
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), new SkuDetailsResultCallback(this));
        } else {
            String errMsg = StringDecryptor.decrypt("", "");
            listener.onBillingError(errMsg);
            outer.logStatus(context, errMsg);
        }
    }
}
