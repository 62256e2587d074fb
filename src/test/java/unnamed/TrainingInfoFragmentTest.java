/*
 * Robolectric tests of the training-info screen that ContainerActivity shows for plan day one.
 * Setup resets the plan through ReminderHelper and appends two days to the list it returns; the
 * second day carries three segments. Teardown resets the plan and the ad status so one test's
 * state does not carry into the next. Each test opens the screen through openDayOne. It then
 * drives the start button, the warm-up setting, the treadmill choice or the location dialog, and
 * checks which activity is started next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.ContainerActivity;
import walking.weightloss.walk.tracker.activity.WorkoutActivity;

/** The training-info screen (ContainerActivity type 1): a plan day's parts and the start of its workout. */
@RunWith(RobolectricTestRunner.class)
public class TrainingInfoFragmentTest {

    /**
     * The application whose state ReminderHelper, AdChecker and the shared preferences are given
     * by setup, the tests and teardown.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void giveThePlanTwoDays() {
        // The plan file's name is a hidden string, so the plan store loads no days: give its list two.
        ReminderHelper.update(app);
        // The days are added to this returned list itself rather than saved anywhere, so the
        // screen sees them only through this same list.
        List<DayRecord> plan = ReminderHelper.getCurrentPlans(app);
        // Only this second day gets segments; the first day stays as create built it.
        DayRecord day = DayRecord.create(1, 1, 2);
        // Three segments give the three rows the first test counts; the row at adapter position 2
        // is built from Segment(3, 3).
        day.setSegments(Arrays.asList(new DayRecord.Segment(5, 0), new DayRecord.Segment(10, 1),
                new DayRecord.Segment(3, 3)));
        plan.addAll(Arrays.asList(DayRecord.create(1, 1, 1), day));
    }

    @After
    public void dropThePlan() {
        // Calling update again drops the two days setup appended.
        ReminderHelper.update(app);
        // Status 0 is restored because two tests set status 2 to skip the unlock ad.
        AdChecker.getInstance(app).updateStatus(0);
    }

    /** As the plan list opens a day. The type and the day share one (hidden) extra key: only day 1 reaches type 1. */
    private ContainerActivity openDayOne() {
        // The start is not run for real: its intent is taken from the application's shadow and
        // replayed into a built activity.
        ContainerActivity.start(app, 1, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // setup drives the activity through create, start and resume, so its views and fragment
        // exist before any findViewById.
        return Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
    }

    @Test
    public void showsTheDaysPartsAndStartsTheWorkoutOnceTheAdGateRunsOut() {
        // With location granted, the start is not held by the location dialog, so only the ad gate
        // can delay it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ContainerActivity container = openDayOne();

        RecyclerView steps = container.findViewById(R.id.rv_training_list);
        // RecyclerView binds its view holders during layout; without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 1920);
        assertEquals(3, steps.getAdapter().getItemCount());
        TextView coolDown = steps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_step_title);
        assertEquals(container.getString(2131951737), coolDown.getText().toString());

        // The click alone must start nothing; the workout appears only after the looper is
        // advanced.
        container.findViewById(R.id.fab_start).performClick();
        assertNull("the start waits for the unlock ad", shadowOf(app).getNextStartedActivity());
        // No ad network answers: the loading dialog runs out and lets the start through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // The workout intent is read from the container's own shadow, since the container starts
        // it.
        Intent workout = shadowOf(container).getNextStartedActivity();
        assertNotNull(workout);
        assertEquals(WorkoutActivity.class.getName(), workout.getComponent().getClassName());
        // Starting the workout also finishes the training-info screen.
        assertTrue(container.isFinishing());
    }

    @Test
    public void withTheWarmUpSettingTheDaysWarmUpShowsFourMinutes() {
        // commit writes synchronously before the screen opens, so the setting is in place when the
        // screen is created; mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("workout_settings", 0).edit().putBoolean("with_warm_up", true).commit();
        ContainerActivity container = openDayOne();

        RecyclerView steps = container.findViewById(R.id.rv_training_list);
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 1920);
        TextView warmUp = steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_step_duration);
        // The warm-up row's duration must equal minutes_count formatted with 4.
        assertEquals(container.getString(R.string.minutes_count, 4), warmUp.getText().toString());
    }

    @Test
    public void withoutTheLocationPermissionOnlyTheTreadmillStartGoes() {
        AdChecker.getInstance(app).updateStatus(2);      // premium: no unlock ad in the way
        ContainerActivity container = openDayOne();
        ShadowActivity shadow = shadowOf(container);

        // Without the location permission the default start shows LocationPermissionDialog instead
        // of starting anything.
        container.findViewById(R.id.fab_start).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LocationPermissionDialog);
        assertNull("an outdoor walk needs the location", shadow.getNextStartedActivity());

        // Choosing treadmill sets the compact-notification flag and changes the description, and
        // the next start goes through without the permission.
        container.findViewById(R.id.rb_training_treadmill).performClick();
        assertTrue(ReminderHelper.isCompactNotification(app));
        assertEquals(container.getString(2131952175),
                ((TextView) container.findViewById(R.id.tv_description)).getText().toString());
        container.findViewById(R.id.fab_start).performClick();

        Intent workout = shadow.getNextStartedActivity();
        assertNotNull(workout);
        assertEquals(WorkoutActivity.class.getName(), workout.getComponent().getClassName());
    }

    @Test
    public void theLocationDialogsOkAsksTheSystemForThePermission() {
        AdChecker.getInstance(app).updateStatus(2);      // premium: no unlock ad in the way
        ContainerActivity container = openDayOne();

        container.findViewById(R.id.fab_start).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the click run before the permission request is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records each requestPermissions call on the activity; the last one must
        // include fine location.
        ShadowActivity.PermissionsRequest asked = shadowOf(container).getLastRequestedPermission();
        assertNotNull("the system is asked", asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
