/*
 * Builds the container activity from its createIntent factory and checks that it hosts an
 * ExerciseFragment in fl_container under the exercise helper title. A click on the visible fix
 * button must launch the system battery optimization settings.
 */
package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ExerciseFragment;
import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class ThemedContainerActivityTest {

    @Test
    public void theCounterNotificationsPageIsTheExerciseHelperWithItsFixButton() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = ThemedContainerActivity.createIntent(app);
        // try-with-resources closes the controller when the block ends, including after a failed
        // assert.
        try (ActivityController<ThemedContainerActivity> controller =
                     Robolectric.buildActivity(ThemedContainerActivity.class, intent).setup()) {
            // Idling runs pending main-looper work, such as the fragment transaction, so the
            // fragment is attached before findFragmentById looks for it.
            shadowOf(Looper.getMainLooper()).idle();
            ThemedContainerActivity activity = controller.get();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ExerciseFragment);
            assertEquals(activity.getString(R.string.exercise_helper), activity.getSupportActionBar().getTitle().toString());

            View fix = activity.findViewById(R.id.btn_fix);
            assertEquals(View.VISIBLE, fix.getVisibility());
            fix.performClick();
            // getNextStartedActivity returns null when the click started nothing, which
            // assertNotNull then reports.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started.getAction());
        }
    }
}
