/*
 * Starts ResultActivity through startResult from a host activity and checks the component it
 * targets. A tap on iv_perfect must set the shared MotionData instance's mode to 2, and the screen
 * must then finish.
 */
package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.MotionData;
import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void theChosenDifficultyGoesToTheWorkoutDataAndTheScreenCloses() {
        Activity summary = Robolectric.buildActivity(Activity.class).setup().get();
        ResultActivity.startResult(summary, 2, 3, true);
        Intent started = shadowOf(summary).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, started).setup().get();
        result.findViewById(R.id.iv_perfect).performClick();
        assertEquals(2, MotionData.getInstance().getMode());

        // idleFor advances the main looper's clock by 600 ms and runs every task due by then, so a
        // finish posted with a delay of up to 600 ms has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(result.isFinishing());
    }
}
