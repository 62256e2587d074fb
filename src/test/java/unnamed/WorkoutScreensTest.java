/*
 * Robolectric tests of WarmUpFragment, WorkoutPauseFragment and CountDownFragment, each added to a
 * bare FragmentActivity host that records every TitleEvent they send. The warm-up test moves the
 * main looper's clock to check that the shown seconds drop once per second and stop after a local
 * broadcast. The button tests check the exact codes and data, in the order they were sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import walking.weightloss.walk.tracker.R;

/**
 * The workout screens WorkoutActivity (behind its integrity guard) shows, in a plain host that takes their codes as
 * WorkoutActivity does: the warm-up following the service and the pause overlay's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutScreensTest {

    /**
     * Implements BaseFragment.TitleListener so the fragments can report to their activity. sent
     * keeps each event as {code, data} in arrival order for the assertions.
     */
    public static class Host extends FragmentActivity implements BaseFragment.TitleListener {
        final List<Object[]> sent = new ArrayList<>();

        @Override
        public void onResult(BaseFragment.TitleEvent event) {
            sent.add(new Object[]{event.code, event.data});
        }
    }

    /**
     * Adds the fragment synchronously and idles the main looper, so its view and first posted
     * updates exist before any view is read.
     */
    private static Host show(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Moves the main looper clock forward by whole seconds, running every delayed message that
     * falls due in that span.
     */
    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void warmUpCountsDownUntilTheServiceTogglesItAndItsButtonsSkipAndPause() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-segment plan day whose SegmentTimer gets a CountUpStage built from the workout
        // catalog. The timer is reset to the current clocks so the warm-up starts now.
        DayRecord day = DayRecord.create(1, 1, 1);
        day.setSegments(Arrays.asList(new DayRecord.Segment(10, 1)));
        SegmentTimer session = new SegmentTimer(day);
        session.initStages(new CountUpStage(ReminderHelper.loadWorkoutCatalog(context)));
        session.reset(SystemClock.elapsedRealtime(), System.currentTimeMillis());
        WarmUpFragment warmUp = new WarmUpFragment();
        warmUp.attachController(session, true);
        Host host = show(warmUp);

        TextView seconds = host.findViewById(R.id.tv_common_ct_time);
        assertEquals("Arm circles", ((TextView) host.findViewById(R.id.tv_common_title)).getText().toString());
        // Three simulated seconds must lower the shown number by exactly three.
        int first = Integer.parseInt(seconds.getText().toString());
        pass(3);
        assertEquals(String.valueOf(first - 3), seconds.getText().toString());

        // The service's state broadcast (its action a hidden string, as the fragment's filter) stops the ticking.
        LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent(StringDecoder.decode("", "")));
        // After the broadcast, three more seconds leave the number unchanged.
        pass(3);
        assertEquals(String.valueOf(first - 3), seconds.getText().toString());

        host.findViewById(R.id.iv_common_nxt_warm).performClick();
        host.findViewById(R.id.iv_common_pre_warm).performClick();
        host.findViewById(R.id.iv_common_pause).performClick();
        assertEquals(3, host.sent.size());
        // Next sends code 4103 with TRUE, and previous sends data FALSE. The pause button sends
        // 4097 with TRUE, the same code the pause overlay's resume sends with FALSE.
        assertEquals(4103, host.sent.get(0)[0]);
        assertEquals(Boolean.TRUE, host.sent.get(0)[1]);
        assertEquals(Boolean.FALSE, host.sent.get(1)[1]);
        assertEquals(4097, host.sent.get(2)[0]);
        assertEquals(Boolean.TRUE, host.sent.get(2)[1]);
    }

    @Test
    public void pauseOverlayResumesOrEndsTheWorkout() {
        Host host = show(new WorkoutPauseFragment());

        host.findViewById(R.id.iv_resume).performClick();
        host.findViewById(R.id.iv_end).performClick();

        assertEquals(2, host.sent.size());
        assertEquals(4097, host.sent.get(0)[0]);
        assertEquals(Boolean.FALSE, host.sent.get(0)[1]);
        assertEquals(4098, host.sent.get(1)[0]);
    }

    @Test
    public void aCountdownRestoredWithoutItsTimerTakesTheTimeBroadcast() {
        CountDownFragment countdown = new CountDownFragment();
        Host host = show(countdown);

        // The countdown is shown with no timer set. Receiving the broadcast must leave it still
        // added.
        LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent(StringDecryptor.decrypt("", "")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(countdown.isAdded());
    }
}
