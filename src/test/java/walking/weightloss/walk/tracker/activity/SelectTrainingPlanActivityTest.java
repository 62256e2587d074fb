/*
 * Opens the plan picker, lays out its three-row list and taps the third row. The stored plan type
 * must stay 1 until next is pressed and then become 3, and the screen must then finish.
 */
package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ReminderHelper;
import walking.weightloss.walk.tracker.R;

/** The level picker (from the profile): the chosen level is saved on "next", where ReminderHelper reads it. */
@RunWith(RobolectricTestRunner.class)
public class SelectTrainingPlanActivityTest {

    @Test
    public void theLevelChosenIsSavedOnNext() {
        SelectTrainingPlanActivity activity = Robolectric.buildActivity(SelectTrainingPlanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An explicit measure and a 1080 by 1920 layout make the RecyclerView create its row
        // holders; without layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());

        // Adapter position 2 is the row that gets stored as plan type 3 once next is pressed.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, ReminderHelper.getStoredPlanType(activity));    // held until "next"
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(3, ReminderHelper.getStoredPlanType(activity));
        assertTrue(activity.isFinishing());
    }
}
