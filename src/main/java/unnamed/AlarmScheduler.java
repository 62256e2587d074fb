package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import walking.weightloss.walk.tracker.service.CheckJobService;

/**
 * Alarms and jobs that keep the step counter alive and wake the reminders. Each alarm type
 * (10 midnight, 11 alive check, 12 frequent alive check, 15 reminder, 16 goal, 20 plan) sends
 * ACTION_BROADCAST_ALARM_JOB with its type to WorkOutReceiver, either straight from AlarmManager
 * or through CheckJobService (job id jobIdBase + type).
 */
public class AlarmScheduler {
    public static final String ACTION_ALARM_JOB = "walking.weightloss.walk.tracker.ACTION_BROADCAST_ALARM_JOB";
    /**
     * Job ids are jobIdBase + type, so types must stay distinct or one job replaces another.
     */
    public static int jobIdBase = 0x5700;

    public static Intent buildJobIntent(int type) {
        // The explicit package keeps the broadcast inside the app, and the platform delivers it
        // even though the action is not registered in the manifest.
        return new Intent(ACTION_ALARM_JOB).putExtra("type", type).setPackage("walking.weightloss.walk.tracker");
    }

    private static PendingIntent alarmIntent(Context context, int type, int flags) {
        // The request code is the type, so each type has its own PendingIntent and rescheduling or
        // cancelling a type hits only that type. FLAG_IMMUTABLE is required when targeting Android
        // 12 and later.
        return PendingIntent.getBroadcast(context, type, buildJobIntent(type), flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Fires the alarm of this type once, delay ms from now. */
    public static void scheduleOnce(Context context, int type, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // A negative delay fires at once.
        long at = System.currentTimeMillis() + Math.max(0L, delay);
        PendingIntent pi = alarmIntent(context, type, PendingIntent.FLAG_UPDATE_CURRENT);
        // Exact only when allowed. Otherwise the alarm is inexact but still fires in Doze, and
        // before API 23 it is a plain set.
        if (Build.VERSION.SDK_INT >= 23 && DeviceRomHelper.canScheduleExactAlarms(context)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi);
        } else if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, at, pi);
        }
    }

    /** Fires the alarm of this type every interval ms, the first time interval ms from now. */
    public static void scheduleRepeating(Context context, int type, long interval) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A non-positive interval cannot repeat, so nothing is armed.
        if (alarmManager == null || interval <= 0) {
            return;
        }
        // Repeating alarms are inexact from API 19 on, so ticks may drift.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval,
                alarmIntent(context, type, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /** Alive check of the counter through JobScheduler (survives where alarms are cut). */
    public static void scheduleAliveCheck(Context context, int type, int interval) {
        // Both a job and a repeating alarm are armed, so the check still runs if one mechanism is
        // cut.
        scheduleJob(context, type, interval);
        scheduleRepeating(context, type, interval);
    }

    public static void scheduleFreqAliveCheck(Context context, int type, int interval) {
        scheduleJob(context, type, interval);
    }

    private static void scheduleJob(Context context, int type, long delay) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            return;
        }
        JobInfo job = new JobInfo.Builder(jobIdBase + type, new ComponentName(context, CheckJobService.class))
                .setMinimumLatency(Math.max(0L, delay))
                .setOverrideDeadline(Math.max(0L, delay) * 2)
                .build();
        // schedule can throw, for example when the app has too many pending jobs. That error is
        // only logged.
        try {
            jobScheduler.schedule(job);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelAlarm(Context context, int type) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null when no alarm of this type exists, so cancelling never
        // creates one.
        PendingIntent pi = alarmIntent(context, type, PendingIntent.FLAG_NO_CREATE);
        if (alarmManager != null && pi != null) {
            alarmManager.cancel(pi);
            pi.cancel();
        }
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            // The job is cancelled even when no alarm existed.
            jobScheduler.cancel(jobIdBase + type);
        }
    }

    /** The reminder settings changed: drop the reminder alarm and arm it again. */
    public static void cancelAlarm(Context context) {
        // Re-arms the reminder (type 15) by cancelling and scheduling it again; it does not only
        // cancel.
        rescheduleAll(context);
    }

    /** The midnight alarm (type 10): the date changes for the counter and the screens. */
    public static void rescheduleDaily(Context context) {
        cancelAlarm(context, 10);
        // The first fire is at the next midnight: at 18:00 the delay is 21,600,000 ms.
        scheduleRepeating(context, 10, nextTimeOfDay(0, 0) - System.currentTimeMillis());
    }

    /** The reminder check (type 15), hourly: the receiver shows the reminder once it is due (ReminderHelper). */
    public static void rescheduleAll(Context context) {
        cancelAlarm(context, 15);
        // The first check is one hour from now, then one every hour.
        scheduleRepeating(context, 15, AlarmManager.INTERVAL_HOUR);
    }

    /** Arms every alarm: midnight, reminder check, and the counter's alive check. */
    public static void schedule(Context context) {
        // Arms the reminder first, then the midnight alarm and the alive check.
        rescheduleAll(context);
        refresh(context);
    }

    /**
     * The counter was switched on or off, restarted, or the date changed: arm the midnight alarm and
     * the alive check (the receiver restarts the counter only while it should be alive).
     */
    public static void refresh(Context context) {
        rescheduleDaily(context);
        // The interval comes from remote config and defaults to 1,800,000 ms (30 minutes).
        scheduleAliveCheck(context, 11, NetworkUtil.getConfigValue(context, "key_alive_check_interval", 1800000).intValue());
    }

    private static long nextTimeOfDay(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Today at hour:minute with seconds zeroed. A time already reached, exactly now included,
        // moves to tomorrow, and adding a day rolls over the year.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }
}
