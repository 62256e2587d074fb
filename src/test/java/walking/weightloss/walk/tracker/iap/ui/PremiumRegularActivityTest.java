/*
 * Robolectric tests of PremiumRegularActivity, opened with the intent its start method produces.
 * BillingClient.setOwnedPurchasesForTest sets which purchases billing reports as owned, and
 * teardown clears that list again. waitFor pumps the main looper between short sleeps so that
 * billing callbacks can land before the assertions run. Three tests check that the cached premium
 * status in CacheStore ends up unpaid: when nothing is owned, after a purchase is started, and
 * when the owned purchase's signature fails. The last test uses drawWindow and litDot to check
 * that the indicator dots track the pager after recreation and after a late setViewPager.
 */
package walking.weightloss.walk.tracker.iap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.BillingManager;
import unnamed.CacheStore;
import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.view.IndicatorView;

/** The regular premium page as the Profile tab opens it, against the billing stand-in (connected, nothing owned). */
@RunWith(RobolectricTestRunner.class)
public class PremiumRegularActivityTest {

    @After
    public void tearDown() {
        // Null clears the purchase list the signature test sets, so later tests see no owned
        // purchase.
        BillingClient.setOwnedPurchasesForTest(null);
    }

    /** Opens the page with the intent PremiumRegularActivity.start gives the Profile tab. */
    private ActivityController<PremiumRegularActivity> openFromProfile() {
        // A bare Activity only hosts the start call; the intent it records is all that is used.
        Activity profileHost = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumRegularActivity.start(profileHost, 0);
        Intent intent = shadowOf(profileHost).getNextStartedActivity();
        // Checks that start targets this page before its intent is replayed.
        assertEquals(PremiumRegularActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PremiumRegularActivity.class, intent).setup();
    }

    /**
     * Polls at most 100 times, idling the main looper and then sleeping 10 ms each round, so it
     * waits about one second at most. It returns silently on timeout, so callers assert
     * afterwards. waitFor(() -> false) always uses all 100 rounds as a fixed wait.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void openingThePageRestoresTheUnpaidState() throws Exception {
        // A premium status is stored first so the test can watch the page reset it.
        BillingManager.saveStatus(RuntimeEnvironment.getApplication(), 2);
        assertTrue(CacheStore.getInstance(RuntimeEnvironment.getApplication()).isPremium());

        PremiumRegularActivity page = openFromProfile().get();
        CacheStore store = CacheStore.getInstance(page);
        waitFor(() -> !store.isPremium());

        assertFalse("billing owns nothing, so the stored status goes back to unpaid", store.isPremium());
        TextView monthly = page.findViewById(R.id.money_per_month_tv);
        assertTrue(monthly.getText().toString().endsWith(page.getString(R.string.premium_per_month)));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPurchaseStartedIsAnsweredUnpaid() throws Exception {
        PremiumRegularActivity page = openFromProfile().get();
        // Fixed wait so the billing connection settles before the click.
        waitFor(() -> false);

        page.findViewById(R.id.premium_subscribe_year_view).performClick();
        // Waits for the page to finish, which a completed purchase would cause; with no purchase
        // it runs until the timeout.
        waitFor(() -> page.isFinishing());

        assertFalse("no purchase: the page stays open", page.isFinishing());
        assertFalse(CacheStore.getInstance(page).isPremium());
    }

    @Test
    public void anOwnedPurchaseWhoseSignatureCannotBeVerifiedGivesNoPremium() throws Exception {
        // An acknowledged, purchased-state entry with an empty productId and a signature the
        // page's key check must reject.
        Purchase owned = new Purchase("{\"productId\":\"\",\"purchaseToken\":\"token\",\"purchaseState\":0,\"acknowledged\":true}", "c2lnbmF0dXJl");
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(owned));
        // A non-zero status is stored so the test can see it drop to unpaid.
        BillingManager.saveStatus(RuntimeEnvironment.getApplication(), 1);

        PremiumRegularActivity page = openFromProfile().get();
        CacheStore store = CacheStore.getInstance(page);
        waitFor(() -> !store.isPremium());

        assertFalse("the licence-key check stays in force", store.isPremium());
    }

    /** The one dot whose picture differs from the other two's. */
    private static int litDot(IndicatorView dots) {
        // Compares Bitmap instances, not pixels: the two unlit dots share one picture.
        Bitmap[] pictures = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            pictures[i] = ((BitmapDrawable) ((ImageView) dots.getChildAt(i)).getDrawable()).getBitmap();
        }
        // With dots 0 and 2 sharing a bitmap and dot 1 different, pictures[1]==pictures[2] is
        // false and pictures[0]==pictures[2] is true, so the result is 1.
        return pictures[1] == pictures[2] ? 0 : pictures[0] == pictures[2] ? 1 : 2;
    }

    private static void drawWindow(Activity page) {
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {   // the dots are added while drawing, then laid out
            // EXACTLY specs give the window a fixed 1080 by 1920 size whatever its content asks
            // for.
            decor.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            // Drawing onto a throwaway bitmap runs the indicator's draw-time setup.
            decor.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void theDotsFollowThePagerAlsoWhenAttachedLateOrAfterARestore() {
        ActivityController<PremiumRegularActivity> controller = openFromProfile();
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        // Page 2 is selected before recreate so the restored pager must bring that position back.
        pager.setCurrentItem(2);
        controller.recreate();
        PremiumRegularActivity page = controller.get();
        drawWindow(page);
        IndicatorView dots = page.findViewById(R.id.indicator_view);
        // One dot for each of the pager's three pages.
        assertEquals(3, dots.getChildCount());
        assertEquals("the restored page's dot", 2, litDot(dots));

        // An indicator laid out before it has a pager (no dots, no width) is attached to a pager on page 1.
        IndicatorView late = new IndicatorView(page, null);
        ((LinearLayout) page.findViewById(R.id.root)).addView(late, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        drawWindow(page);
        // Before it has a pager the indicator has no dots, so its width is zero.
        assertEquals(0, late.getWidth());
        ViewPager restored = page.findViewById(R.id.view_pager);
        // The page is set before attaching, so the indicator must read the current item when it is
        // attached.
        restored.setCurrentItem(1);
        late.setViewPager(restored);
        assertTrue("its size changes with the page count", late.isLayoutRequested());
        drawWindow(page);
        assertTrue(late.getWidth() > 0);
        // After the redraw the late indicator lights dot 1, matching the pager.
        assertEquals(1, litDot(late));
    }
}
