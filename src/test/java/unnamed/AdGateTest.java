/*
 * Drives AdChecker.canStart with a fragment host and a callback that counts prompts. Without
 * premium the first call refuses and prompts once. An UnlockAdDialog whose callback sets the
 * ad-handled flag is then shown and left to time out. One start is allowed afterwards and the next
 * is refused again. Closing the dialog by hand unlocks nothing. With status 2 the start is allowed
 * without ever calling the host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import walking.weightloss.walk.tracker.R;

import static org.robolectric.Shadows.shadowOf;

/** The workout start gate: without premium the start waits for the unlock ad or its 4 s loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    /**
     * commitNow attaches the headless fragment synchronously, so it is added before canStart sees
     * it.
     */
    private Fragment hostFragment(FragmentActivity activity) {
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "gate").commitNow();
        return fragment;
    }

    @Test
    public void loadingDialogRunningOutUnlocksOneStart() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        Fragment fragment = hostFragment(activity);
        int[] prompts = {0};
        AdPrompt.Callback host = () -> prompts[0]++;

        // The refused start must call the host callback, raising the count to 1.
        assertFalse(AdChecker.getInstance(activity).canStart(fragment, host));
        assertEquals(1, prompts[0]);

        // No ad network answers, so the gate's loading dialog runs out and unlocks the start.
        UnlockAdDialog dialog = new UnlockAdDialog(activity, () -> AdChecker.setAdHandled(activity, true));
        dialog.show();
        // Advancing the main looper 4 seconds lets the dialog's own timer dismiss it and run the
        // callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isShowing());

        assertTrue(AdChecker.getInstance(activity).canStart(fragment, host));
        assertFalse("the unlock is used up by one start", AdChecker.getInstance(activity).canStart(fragment, host));
        // Across the allowed and the refused call the prompt count rises by exactly one.
        assertEquals(2, prompts[0]);
    }

    @Test
    public void closingTheLoadingDialogUnlocksNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        Fragment fragment = hostFragment(activity);
        UnlockAdDialog dialog = new UnlockAdDialog(activity, () -> AdChecker.setAdHandled(activity, true));
        dialog.show();
        dialog.findViewById(R.id.close_view).performClick();
        // Idling 5 seconds, past the 4-second timer, shows that a closed dialog never fires the
        // unlock later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(AdChecker.getInstance(activity).canStart(fragment, () -> { }));
    }

    @Test
    public void premiumStartsWithoutAskingForAnAd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = hostFragment(activity);
        // AdChecker.getInstance shares one checker, so the status is reset to 0 in finally for any
        // later test.
        AdChecker.getInstance(activity).updateStatus(2);
        try {
            assertTrue(AdChecker.getInstance(activity).canStart(fragment, () -> {
                throw new AssertionError("premium users see no unlock ad");
            }));
        } finally {
            AdChecker.getInstance(activity).updateStatus(0);
        }
    }
}
