package walking.weightloss.walk.tracker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import unnamed.AlarmScheduler;
import unnamed.BaseApplication;
import unnamed.CrashReporter;
import unnamed.DateUtils;
import unnamed.ReminderHelper;
import unnamed.StepUtils;
import unnamed.StringDecoder;

import walking.weightloss.walk.tracker.MyApp;

public class WorkOutReceiver extends BroadcastReceiver {

    private static long lastBootCompletedTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            action = "";
        }
        CrashReporter.getInstance().logMessage(context, "PedometerReceiver " + action);

        final boolean alive = StepUtils.shouldAlive(context);
        if (StepUtils.isNotSpecialBuild()) {
            Log.e("WorkoutReceiver", "onReceive " + action + ", should alive " + alive + ",pid: " + Process
                    .myPid());
        }
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || "android.intent.action.LOCKED_BOOT_COMPLETED".equals(action) || Intent.ACTION_TIMEZONE_CHANGED
                .equals(action)) {
            if (StepUtils.isNotSpecialBuild()) {
                Log.e("updateReminder", "from action " + action + ", mLastBootCompletedTime=" + lastBootCompletedTime + ", diff=" + (SystemClock.elapsedRealtime
                        () - lastBootCompletedTime));
            }
            if (SystemClock.elapsedRealtime() - lastBootCompletedTime > 500 || Intent
                    .ACTION_TIMEZONE_CHANGED.equals(action)) {
                final Context appContext = context.getApplicationContext();
                Thread upgradeThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (StepUtils.isNotSpecialBuild()) {
                            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") +
                                    SystemClock.elapsedRealtime());
                        }
                        AlarmScheduler.rescheduleAll(appContext);
                        AlarmScheduler.rescheduleDaily(appContext);
                        if (StepUtils.isNotSpecialBuild()) {
                            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") +
                                    SystemClock.elapsedRealtime());
                        }
                    }
                });
                upgradeThread.start();
                if (alive) {
                    StepUtils.refreshTodayStatus(context);
                }
                if (StepUtils.isNotSpecialBuild()) {
                    Log.e("updateReminder", "end action");
                }
            }
            lastBootCompletedTime = SystemClock.elapsedRealtime();
        }
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            if (context.getApplicationContext() instanceof MyApp) {
                BaseApplication app = (MyApp) context.getApplicationContext();
                if (!app.isInitialized() && app.needsInit(action)) {
                    app.initialize();
                }
            }
        }
        if (Intent.ACTION_DATE_CHANGED.equals(action)) {
            context.sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_BROADCAST_DATE_CHANGED").setPackage
                    ("walking.weightloss.walk.tracker"));
            if (alive) {
                StepUtils.refreshTodayStatus(context);
            }
            AlarmScheduler.rescheduleDaily(context);
            return;
        }
        int type = 0;
        String whichAlarm = null;
        boolean updateGoal = false;
        boolean schedule = false;
        boolean repeat = true;
        long elapse = 0;
        if ("walking.weightloss.walk.tracker.ACTION_BROADCAST_ALARM_JOB".equals(action)) {
            type = intent.getIntExtra("type", 0);
            if (StepUtils.isNotSpecialBuild()) {
                Log.e("WorkoutReceiver", "type " + type);
            }
            switch (type) {
                case 11: {
                    elapse = StepUtils.getAliveCheckInterval(context);
                    whichAlarm = "bundle_value_alive_alarm";
                    schedule = alive;
                    break;
                }
                case 10: {
                    schedule = alive;
                    elapse = DateUtils.nextDayMillis() - System.currentTimeMillis();
                    context.sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_BROADCAST_DATE_CHANGED")
                            .setPackage("walking.weightloss.walk.tracker"));
                    if (!alive) {
                        StepUtils.refreshTodayStatus(context);
                    }
                    break;
                }
                case 12: {
                    schedule = alive;
                    repeat = false;
                    elapse = StepUtils.getFreqAliveCheckInterval(context);
                    whichAlarm = "bundle_value_alive_alarm_freq";
                    break;
                }
                case 15: {
                    ReminderHelper.showReminderIfDue(context);
                    break;
                }
                case 16: {
                    updateGoal = true;
                    break;
                }
                case 20: {
                    ReminderHelper.showPlanReminderIfSet(context);
                    break;
                }
                default:
                    break;
            }
            AlarmScheduler.cancelAlarm(context, type);
            if (updateGoal) {
                AlarmScheduler.rescheduleAll(context);
            }
        }
        if (alive) {
            StepUtils.startCounterWithAction(context, whichAlarm);
        } else {
            if (Intent.ACTION_BOOT_COMPLETED.equals(action) || "android.intent.action.LOCKED_BOOT_COMPLETED".equals(action)) {
                StepUtils.setLastStartDate(context, false);
            }
        }
        if (schedule) {
            if (repeat) {
                AlarmScheduler.scheduleRepeating(context, type, elapse);
            } else {
                AlarmScheduler.scheduleOnce(context, type, elapse);
            }
        }
    }
}
