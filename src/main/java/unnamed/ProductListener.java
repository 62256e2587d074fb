package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Result of a product details query (PurchaseManager.querySkuDetails). */
public interface ProductListener {
    void onProductDetailsLoaded(List<ProductDetails> list);

    void onQueryFailed(String error);

    void onBillingError(String error);
}
