/*
 * Robolectric's shadows stand in for the system here. The alarm shadow lists what was scheduled,
 * the application shadow records each started service, and idling the main looper delivers the
 * broadcast sent through the alarm's PendingIntent. The alive flag is stored before the schedule
 * is refreshed and the alarm is looked up. The started intent must name CounterService, carry the
 * alive action and a goal extra, and an alive alarm must still be listed afterwards.
 */
package walking.weightloss.walk.tracker.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AlarmScheduler;
import unnamed.StepUtils;
import walking.weightloss.walk.tracker.service.CounterService;

/** Keeping the counter alive: the alive alarm fires, the receiver restarts the counter and arms the alarm again. */
@RunWith(RobolectricTestRunner.class)
public class CounterAliveAlarmTest {

    /**
     * Matches on the int extra "type" equal to 11 in each PendingIntent's saved intent. Alarms
     * with no operation are skipped, and an intent without the extra reads 0, so it never matches.
     * Returns null when nothing matches.
     */
    private static ShadowAlarmManager.ScheduledAlarm aliveAlarm(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && shadowOf(alarm.operation).getSavedIntent().getIntExtra("type", 0) == 11) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void aliveAlarmRestartsTheCounterAndIsArmedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepUtils.setShouldAlive(app, true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AlarmScheduler.refresh(app);
        ShadowAlarmManager.ScheduledAlarm alarm = aliveAlarm(alarms);
        assertNotNull(alarm);

        alarm.operation.send();
        // Idling runs the broadcast that send queued, so the receiver has acted before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(CounterService.class.getName(), started.getComponent().getClassName());
        assertEquals("bundle_value_alive_alarm", started.getStringExtra("bundle_key_custom_action"));
        assertTrue(started.hasExtra("key_goal"));
        assertNotNull(aliveAlarm(alarms));
    }
}
