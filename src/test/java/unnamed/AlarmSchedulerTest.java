/*
 * Calls AlarmScheduler.refresh and then inspects what it scheduled. The day-turn alarm is checked
 * against the next local midnight, and the pending job against CheckJobService.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import walking.weightloss.walk.tracker.service.CheckJobService;

/** The alarms that keep the counter alive and turn the day over (CounterService message 279, the profile switch). */
@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    @Test
    public void refreshArmsTheMidnightAlarmAndTheAliveCheck() {
        Context context = RuntimeEnvironment.getApplication();
        AlarmScheduler.refresh(context);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Expected trigger is the coming midnight: at 14:20 on one day, 00:00:00.000 of the next.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        ShadowAlarmManager.ScheduledAlarm dateAlarm = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The day-turn alarm is picked out by the type extra 10 in its saved intent; if
            // several match, the last one wins.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("type", 0) == 10) {
                dateAlarm = alarm;
            }
        }
        assertNotNull(dateAlarm);
        assertEquals(AlarmScheduler.ACTION_ALARM_JOB, shadowOf(dateAlarm.operation).getSavedIntent().getAction());
        // A 1000 ms tolerance absorbs the time that passes between refresh and building the
        // expected value.
        assertEquals(midnight.getTimeInMillis(), dateAlarm.triggerAtTime, 1000);

        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(AlarmScheduler.jobIdBase + 11);
        assertNotNull(job);
        assertEquals(CheckJobService.class.getName(), job.getService().getClassName());
        // 1800000 ms is a 30-minute minimum delay before the check job may run.
        assertEquals(1800000L, job.getMinLatencyMillis());
    }
}
