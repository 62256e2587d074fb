package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsUtils;

/**
 * Continue an interrupted workout: the snapshot the workout service keeps every 5 s is what the continue screen
 * reads back; the day behind it is looked up in WorkOutProvider under hidden column names, finds nothing, and the
 * screen closes without offering to continue.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWorkoutActivityTest {

    @Test
    public void anInterruptedWorkoutIsReadBackButItsDayIsNotFound() {
        Application app = RuntimeEnvironment.getApplication();
        long[] snapshot = {1700000000000L, 1, 30, 1200};
        // The snapshot must come back as the same array, value for value and in order.
        PrefsUtils.appendSegments(app, snapshot, new StringBuilder());
        assertArrayEquals(snapshot, PrefsUtils.getWorkoutIds(app));

        ContinueWorkoutActivity activity = Robolectric.buildActivity(ContinueWorkoutActivity.class).setup().get();
        // setup runs the lookup; with no row found, the screen is already finishing and starts
        // nothing.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
