/*
 * Gets the owned purchases, or an error text from either the query or the billing connection.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/** Result of the owned-purchases query (PurchaseManager.queryPurchases). */
public interface RestoreListener {
    void onPurchasesRestored(ArrayList<Purchase> purchases);

    void onQueryError(String error);

    void onConnectError(String error);
}
