/*
 * Keeps product details and purchases in two maps keyed by product id. A later entry for the same
 * id replaces the earlier one, and a lookup of an unknown id returns null.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Product details and verified purchases, by product id. */
public class Inventory {

    private final Map<String, ProductDetails> productDetails = new HashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();

    public ProductDetails getProductDetails(String sku) {
        return productDetails.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public void addPurchase(Purchase purchase) {
        // A purchase is filed under its first product only; one with a null or empty product list
        // is dropped.
        List<String> products = purchase.getProducts();
        if (products != null && !products.isEmpty()) {
            purchases.put(products.get(0), purchase);
        }
    }

    public void addProductDetails(ProductDetails details) {
        productDetails.put(details.getProductId(), details);
    }
}
