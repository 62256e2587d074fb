package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    @Test
    public void savingTheReminderArmsItsAlarm() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        ReminderActivity.start(settings, 1);
        Intent started = shadowOf(settings).getNextStartedActivity();

        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class, started).setup().get();
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getScheduledAlarms().clear();

        screen.findViewById(R.id.tv_save_button).performClick();

        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertTrue(screen.isFinishing());
    }
}
