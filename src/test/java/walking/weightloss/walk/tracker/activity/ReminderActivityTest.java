/*
 * Exercises the reminder edit screen under Robolectric. Each test calls ReminderActivity's static
 * start helper from a plain host activity and builds the screen from the captured intent. It then
 * clicks views and checks the results. One test checks that saving registers an hourly repeating
 * alarm for AlarmScheduler's job intent and closes the screen. The other clears every day in the
 * day dialog, checks that Done is disabled, ticks two days and checks the summary text. The two
 * helpers find the dialog's RecyclerView and read a row's checkbox drawable.
 */
package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AlarmScheduler;

import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    @Test
    public void savingTheReminderArmsItsAlarm() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        ReminderActivity.start(settings, 1);
        // getNextStartedActivity returns the intent that start() fired from the host, so the
        // screen is built with whatever extras start() put in it.
        Intent started = shadowOf(settings).getNextStartedActivity();

        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class, started).setup().get();
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        // The alarm for request code 15 is cancelled after setup and before the click, so the scan
        // below looks at what the save click registers.
        AlarmScheduler.cancelAlarm(screen, 15);

        screen.findViewById(R.id.tv_save_button).performClick();

        // FLAG_NO_CREATE returns the existing PendingIntent for the same request code and intent,
        // or null when none is registered. With null, alarm.operation.equals(null) is false and
        // armed stays false.
        PendingIntent reminderCheck = PendingIntent.getBroadcast(screen, 15, AlarmScheduler.buildJobIntent(15),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        boolean armed = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // armed becomes true only if some scheduled alarm both fires this pending intent and
            // repeats every INTERVAL_HOUR (3,600,000 ms). A one-shot alarm reports an interval of
            // 0 and does not count.
            armed |= alarm.operation.equals(reminderCheck) && alarm.getIntervalMs() == AlarmManager.INTERVAL_HOUR;
        }
        assertTrue(armed);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDayDialogKeepsTheTickedDaysAndWantsAtLeastOne() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        ReminderActivity.start(settings, 1);
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        TextView days = screen.findViewById(R.id.tv_day_list);

        screen.findViewById(R.id.rl_day_list).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        // Idling the main looper lets the dialog's RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns holders for positions 0 to 6.
        shadowOf(Looper.getMainLooper()).idle();
        // Each ticked row is clicked once to untick it, which leaves no day ticked whatever the
        // screen started with.
        for (int i = 0; i < 7; i++) {
            if (isTicked(list, i)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no day ticked: Done is off", dialog.getActionButton(DialogAction.POSITIVE).isEnabled());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isTicked(list, 1) && isTicked(list, 5) && !isTicked(list, 0));
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Ticking positions 1 and 5 yields "Monday, Friday", so the summary lists the chosen days
        // in row order joined by ", ".
        assertEquals("Monday, Friday", days.getText().toString());
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was inflated from. A row
     * counts as ticked when that id is the checked checkbox vector.
     */
    private static boolean isTicked(RecyclerView list, int position) {
        ImageView check = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_day_check);
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.vector_ic_checkbox_rect_checked;
    }

    /**
     * Depth-first search that returns the first RecyclerView met in child order, or null when the
     * tree has none; a null list makes the caller fail on its first row lookup.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
