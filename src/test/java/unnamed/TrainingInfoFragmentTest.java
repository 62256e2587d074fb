package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.ContainerActivity;
import walking.weightloss.walk.tracker.activity.WorkoutActivity;

/** The training-info screen (ContainerActivity type 1): a plan day's parts and the start of its workout. */
@RunWith(RobolectricTestRunner.class)
public class TrainingInfoFragmentTest {

    @Test
    public void showsTheDaysPartsAndStartsTheWorkoutOnceTheAdGateRunsOut() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The plan file's name is a hidden string, so the plan store loads no days: give its list two.
        ReminderHelper.update(app);
        List<DayRecord> plan = ReminderHelper.getCurrentPlans(app);
        DayRecord day = DayRecord.create(1, 1, 2);
        day.setSegments(Arrays.asList(new DayRecord.Segment(5, 0), new DayRecord.Segment(10, 1),
                new DayRecord.Segment(3, 3)));
        plan.addAll(Arrays.asList(DayRecord.create(1, 1, 1), day));
        try {
            // As the plan list opens a day. The type and the day share one (hidden) extra key, so only day 1
            // reaches type 1.
            ContainerActivity.start(app, 1, 1);
            Intent opened = shadowOf(app).getNextStartedActivity();
            ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();

            RecyclerView steps = container.findViewById(R.id.rv_training_list);
            steps.measure(0, 0);
            steps.layout(0, 0, 1080, 1920);
            assertEquals(3, steps.getAdapter().getItemCount());
            TextView coolDown = steps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_step_title);
            assertEquals(container.getString(2131951737), coolDown.getText().toString());

            container.findViewById(R.id.fab_start).performClick();
            assertNull("the start waits for the unlock ad", shadowOf(app).getNextStartedActivity());
            // No ad network answers: the loading dialog runs out and lets the start through.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

            Intent workout = shadowOf(container).getNextStartedActivity();
            assertNotNull(workout);
            assertEquals(WorkoutActivity.class.getName(), workout.getComponent().getClassName());
            assertTrue(container.isFinishing());
        } finally {
            ReminderHelper.update(app);
        }
    }
}
