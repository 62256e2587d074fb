/*
 * Calls the PurchaseManager singleton's billing methods and records which listener member answers.
 * A purchase flow with no product details is answered through onError alone, not onPurchases or
 * onFlowError. Purchase and product queries answer with empty lists, and any error member fails
 * the test by throwing. tearDown disconnects the singleton and clears the injected owned purchases
 * so tests stay independent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** PurchaseManager against the billing stand-in: each answer reaches the listener member that handles it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {

    @After
    public void tearDown() {
        PurchaseManager.getInstance().disconnect();
        BillingClient.setOwnedPurchasesForTest(null);
    }

    @Test
    public void aPurchaseFlowIsAnsweredWithAnErrorAndNoPurchase() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        // Passes an empty product list and null for the next argument, and empty strings last.
        PurchaseManager.getInstance().launchBillingFlow(activity, new ArrayList<BillingFlowParams.ProductDetailsParams>(), null,
                new PurchaseListener() {
                    @Override
                    public void onPurchases(List<Purchase> purchases) {
                        seen.add("purchases");
                    }

                    @Override
                    public void onError(String error) {
                        seen.add("error");
                    }

                    @Override
                    public void onFlowError(String error) {
                        seen.add("flow");
                    }
                }, "", "");
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one call, and it is onError.
        assertEquals(Collections.singletonList("error"), seen);
    }

    @Test
    public void queriesAnswerWithNothingOwnedAndNoProducts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays hold the results, because anonymous classes may capture only
        // effectively final locals.
        ArrayList<Purchase>[] restored = new ArrayList[1];
        List<ProductDetails>[] products = new List[1];
        PurchaseManager.getInstance().queryPurchases(activity, new RestoreListener() {
            @Override
            public void onPurchasesRestored(ArrayList<Purchase> purchases) {
                restored[0] = purchases;
            }

            @Override
            public void onQueryError(String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onConnectError(String error) {
                throw new AssertionError(error);
            }
        });
        // The product query uses an empty product id with the type "subs".
        PurchaseManager.getInstance().querySkuDetails(activity, "", "subs", new ProductListener() {
            @Override
            public void onProductDetailsLoaded(List<ProductDetails> list) {
                products[0] = list;
            }

            @Override
            public void onQueryFailed(String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onBillingError(String error) {
                throw new AssertionError(error);
            }
        });
        // Both answers arrive through posted work, so the main looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(restored[0]);
        assertTrue(restored[0].isEmpty());
        assertNotNull(products[0]);
        // Not null and empty shows that each success member was reached with nothing in it.
        assertTrue(products[0].isEmpty());
    }
}
