package unnamed;

import com.android.billingclient.api.BillingClient;

/** Told when PurchaseManager has a connected billing client, or why it has none. */
public interface ConnectionCallback {
    void onConnected(BillingClient billingClient);

    /**
     * This is called instead of onConnected. error carries the reason text.
     */
    void onFailure(String error);
}
