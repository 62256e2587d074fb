/*
 * Opens a BillingManager on a built activity and records each StateListener call in order. The
 * open helper waits until "done" arrives. The tests then check the premium flag in CacheStore and
 * the ad decision that follows from it. Owned purchases are injected through
 * BillingClient.setOwnedPurchasesForTest and cleared after each test. PurchaseManager's shared
 * connection is dropped so the next test connects afresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** BillingManager as a premium page drives it: restore on open, purchase on a tap; the app stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with an empty list.
     */
    private final List<String> states = new ArrayList<>();

    @After
    public void tearDown() {
        BillingClient.setOwnedPurchasesForTest(null);
        PurchaseManager.getInstance().disconnect();
    }

    private BillingManager open(Activity page) throws InterruptedException {
        BillingManager billing = new BillingManager(page);
        billing.setListener(new BillingManager.StateListener() {
            @Override
            public void onDone() {
                states.add("done");
            }

            @Override
            public void onInstalled() {
                states.add("installed");
            }

            @Override
            public void onRefreshed() {
                states.add("refreshed");
            }

            @Override
            public void onFailed() {
                states.add("failed");
            }
        });
        // Polls at most 100 times, 10 ms apart, for about one second. Each sleep gives other work
        // time, and idling runs what was posted to the main looper. If "done" never comes it
        // returns anyway and the assertions fail.
        for (int i = 0; i < 100 && !states.contains("done"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return billing;
    }

    @Test
    public void restoreWithNothingOwnedStoresUnpaid() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // A premium status is saved first, so the restore must overwrite it for the test to pass.
        BillingManager.saveStatus(page, 2);

        open(page);

        assertEquals(Collections.singletonList("done"), states);
        assertFalse(CacheStore.getInstance(page).isPremium());
        assertTrue("ads load again for an unpaid user", AdChecker.getInstance(page).shouldLoad(page));
    }

    @Test
    public void anOwnedPurchaseThatFailsTheSignatureCheckIsNotPremium() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // An owned purchase with an empty product id and a signature that does not verify; it must
        // not make the user premium.
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"productId\":\"\",\"purchaseToken\":\"token\",\"purchaseState\":0,\"acknowledged\":true}", "c2lnbmF0dXJl")));
        BillingManager.saveStatus(page, 1);

        open(page);

        assertTrue(states.contains("done"));
        assertFalse(states.contains("installed"));
        assertFalse(CacheStore.getInstance(page).isPremium());
    }

    @Test
    public void aPurchaseTapFindsNoProductAndBuysNothing() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager billing = open(page);
        // Restore events from open are cleared so that only the purchase tap's events are checked.
        states.clear();

        billing.startPurchaseFlow(page, "");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(states.contains("installed"));
        assertFalse(CacheStore.getInstance(page).isPremium());
        assertFalse(page.isFinishing());
    }
}
