/*
 * With the reminder time set to 0, the alarm that rescheduleAll sets is fired and must post the
 * reminder notification. All notifications are then cancelled, and a second job broadcast on the
 * same day must post nothing at all. The main looper is idled after each broadcast so that its
 * receiver has run before the notification shadow is checked.
 */
package walking.weightloss.walk.tracker.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AlarmScheduler;
import unnamed.ReminderHelper;

/** The workout reminder: the hourly reminder alarm fires WorkOutReceiver, which posts the reminder once it is due. */
@RunWith(RobolectricTestRunner.class)
public class WorkOutReceiverTest {

    @Test
    public void theReminderAlarmPostsTheReminderOnceADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ReminderHelper.setReminderTime(app, 0);          // due from midnight on
        AlarmScheduler.rescheduleAll(app);

        // This takes the earliest scheduled alarm, so the test relies on rescheduleAll putting the
        // reminder alarm first.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(nm).getNotification(ReminderHelper.REMINDER_NOTIFICATION_ID));

        nm.cancelAll();
        // The job intent built with argument 15 is broadcast directly, without going through the
        // alarm manager.
        app.sendBroadcast(AlarmScheduler.buildJobIntent(15));   // the next hourly check, the same day
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification(ReminderHelper.REMINDER_NOTIFICATION_ID));
        // A size of 0 shows that no other notification was posted either, not just the reminder id
        // checked above.
        assertEquals(0, shadowOf(nm).size());
    }
}
