package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MotionData;
import unnamed.PickerDialog;
import unnamed.ReminderHelper;
import unnamed.StepUtilsCache;
import walking.weightloss.walk.tracker.R;

/** The workout summary (ShareActivity, as WorkoutActivity opens it at a workout's end) and its edit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    // StepUtils' preferences cache (the unit the edit dialog starts in) is static.
    @Before
    public void dropTheCachedPreferences() throws Exception {
        StepUtilsCache.drop();
    }

    // The summary's workout data is MotionData's static instance, its plan list ReminderHelper's static cache.
    @After
    public void dropTheWorkoutDataAndPreferences() throws Exception {
        MotionData.reset();
        ReminderHelper.update(RuntimeEnvironment.getApplication());
        dropTheCachedPreferences();
    }

    @Test
    public void theHeaderRowsEditDialogHandsTheDistanceAndCaloriesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        ShareActivity summary = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        RecyclerView list = summary.findViewById(R.id.rv_data);
        // The list needs a layout before row 0 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling commits the PickerDialog's fragment transaction, so its view exists for the loop
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        View edit = null;
        for (Fragment fragment : summary.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PickerDialog) {
                edit = fragment.requireView();
            }
        }

        ((EditText) edit.findViewById(R.id.et_distance)).setText("2.5");
        ((EditText) edit.findViewById(R.id.et_calories)).setText("120");
        // If no PickerDialog was shown, edit is still null here and this line throws.
        edit.findViewById(R.id.btn_save).performClick();

        // In km (the unit the dialog started in): the workout's distance in metres and its calories.
        assertEquals(2500f, MotionData.getInstance().getTotalDistance(), 0.01f);
        assertEquals(120f, MotionData.getInstance().getHeight(-1), 0f);
    }
}
