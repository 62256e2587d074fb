package unnamed;

import com.android.billingclient.api.BillingClient;

/** Product id → premium status code (-1: not a premium product) and product type. */
public class PurchaseCodes {

    /**
     * skus and skuStatuses are parallel arrays matched by index. An unknown or null id falls
     * through to -1.
     */
    public static int getStatus(String productId) {
        for (int i = 0; i < BillingConfig.skus.length; i++) {
            if (BillingConfig.skus[i].equals(productId)) {
                return BillingConfig.skuStatuses[i];
            }
        }
        return -1;
    }

    /** The premium products are subscriptions. */
    public static String getProductType(String sku) {
        // sku is not looked at.
        return BillingClient.ProductType.SUBS;
    }
}
