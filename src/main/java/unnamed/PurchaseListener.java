package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Result of a purchase flow (PurchaseManager.launchBillingFlow). */
public interface PurchaseListener {
    /**
     * The purchases the flow delivered.
     */
    void onPurchases(List<Purchase> purchases);

    /** The billing answered with an error code. */
    void onError(String error);

    /** No billing connection for the flow. */
    void onFlowError(String error);
}
