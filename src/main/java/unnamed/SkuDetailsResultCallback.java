/*
 * Delivers the product detail result to the listener SkuDetailsCallback holds. Code 0 logs success
 * and passes the details list to onProductDetailsLoaded. Any other code, or a null result, builds
 * a message from the code and its description, logs it and passes it to onQueryFailed.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

class SkuDetailsResultCallback implements ProductDetailsResponseListener {
    final SkuDetailsCallback outer ;

    SkuDetailsResultCallback(SkuDetailsCallback outer) {
        this.outer = outer ;

    }


    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> products) {
        if (result != null && result.getResponseCode() == 0) {
            outer.outer.logStatus(outer.context, StringDecryptor.decrypt("", ""));
            outer.listener.onProductDetailsLoaded(products);
        } else {
            String msg = StringDecryptor.decrypt("", "") +
                    (result == null ? StringDecryptor.decrypt("", "") : (result.getResponseCode() +
                            StringDecryptor.decrypt("", "") +
                            PurchaseManager.describeResponseCode(result.getResponseCode())));
            outer.outer.logStatus(outer.context, msg);
            outer.listener.onQueryFailed(msg);
        }
    }
}
