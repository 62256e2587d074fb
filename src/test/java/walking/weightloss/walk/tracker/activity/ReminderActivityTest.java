package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AlarmScheduler;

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
        AlarmScheduler.cancelAlarm(screen, 15);

        screen.findViewById(R.id.tv_save_button).performClick();

        PendingIntent reminderCheck = PendingIntent.getBroadcast(screen, 15, AlarmScheduler.buildJobIntent(15),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        boolean armed = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            armed |= alarm.operation.equals(reminderCheck) && alarm.getIntervalMs() == AlarmManager.INTERVAL_HOUR;
        }
        assertTrue(armed);
        assertTrue(screen.isFinishing());
    }
}
