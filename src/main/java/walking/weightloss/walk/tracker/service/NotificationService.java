package walking.weightloss.walk.tracker.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import unnamed.DateUtils;
import unnamed.ChannelInitializer;
import unnamed.CrashReporter;
import unnamed.DeviceRomHelper;
import unnamed.DeviceVendorChecker;
import unnamed.EncodedConstants;
import unnamed.MessageHelper;
import unnamed.LanguageUtils;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NotificationChannelFactory;
import unnamed.StepCounterManager;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import unnamed.WeakHandler;
import unnamed.WeakReceiver;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.MainActivity;
import walking.weightloss.walk.tracker.activity.SettingListActivity;
import walking.weightloss.walk.tracker.receiver.WorkOutReceiver;

/**
 * A service showing the step notification and the goal notification
 */
public class NotificationService extends Service implements WeakHandler.Callback, WeakReceiver.ReceiverCallback {

    private static final String LOG_TAG = StringDecoder.decode("", "");

    public static final String counterChannelId = StringDecoder.decode("", "");
    public static final String refreshAction = StringDecoder.decode("", "");
    public static final String goalChannelId = StringDecoder.decode("", "");
    public static final String dataKey = StringDecoder.decode("", "");
    public static final String goalAction = StringDecoder.decode("", "");
    public static final String stepAction = StringDecoder.decode("", "");

    boolean serviceRunning;
    int steps;

    double distance;

    NotificationManager notificationManager = null;

    WeakReceiver<NotificationService> receiver = null;

    WorkOutReceiver workOutReceiver = null;

    android.app.PendingIntent pendingBroadcast = null;
    long lastUpdateTime = 0;

    WeakHandler<NotificationService> handler = null;

    boolean keepAlive = false;

    NotificationChannel stepChannel = null;
    NotificationChannel reminderChannel = null;
    NotificationChannel vibrationChannel = null;
    NotificationChannel alertChannel = null;

    /**
     * Initialize the receivers and variables.
     */
    @Override
    public void onCreate() {
        MessageHelper.setState(false, true);
        super.onCreate();

        handler = new WeakHandler<>(this);

        Log.d(LOG_TAG, StringDecoder.decode("", ""));
        notificationManager = (NotificationManager) this.getSystemService(StringDecoder.decode("", ""));
        receiver = new WeakReceiver<>(this);

        IntentFilter filter = new IntentFilter(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));

        StepUtils.registerNotExportedReceiver(this, receiver, filter);

        if (Build.VERSION.SDK_INT >= 26) {
            workOutReceiver = new WorkOutReceiver();
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction(StringDecoder.decode("", ""));
            filter2.addAction(StringDecoder.decode("", ""));
            filter2.addAction(StringDecoder.decode("", ""));
            filter2.addAction(StringDecoder.decode("", ""));
            filter2.addAction(StringDecoder.decode("", ""));
            filter2.addAction(StringDecoder.decode("", ""));
            filter2.addAction(StringDecoder.decode("", ""));
            filter2.addAction(StringDecoder.decode("", ""));
            StepUtils.registerExportedReceiver(this, workOutReceiver, filter2);
        }

        serviceRunning = true;
        handler.sendEmptyMessage(300);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Unregister the receivers
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        Log.d(LOG_TAG, StringDecoder.decode("", ""));

        // Unregister the receivers
        if (receiver != null) {
            this.unregisterReceiver(receiver);
            receiver = null;
        }
        if (workOutReceiver != null) {
            this.unregisterReceiver(workOutReceiver);
            workOutReceiver = null;
        }

        cancelNotification();

        notificationManager = null;

        if (serviceRunning) {
            this.sendBroadcast(new Intent(StringDecoder.decode("", "")).setPackage(StringDecoder.decode("", "")));
        }
        MessageHelper.setState(false, false);
    }

    private boolean stopIfInvalid() {
        if (!StepUtils.shouldAlive(this)) {
            serviceRunning = false;
            this.stopSelf();
            return true;
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int flasgRet = super.onStartCommand(intent, flags, startId);
        if (!serviceRunning) {
            return flasgRet;
        }

        Log.d(LOG_TAG, StringDecoder.decode("", ""));

        if (intent != null) {
            if (intent.hasExtra(StringDecoder.decode("", "")) && intent.hasExtra(StringDecoder.decode("", ""))) {
                int newSteps = intent.getIntExtra(StringDecoder.decode("", ""), 0);
                double newDist = intent.getDoubleExtra(StringDecoder.decode("", ""), 0);
                Boolean remakeNoti = false;

                if (intent.hasExtra(StringDecoder.decode("", ""))) {
                    remakeNoti = !intent.getBooleanExtra(StringDecoder.decode("", ""), true);
                }

                if (newSteps != steps || newDist != distance || SystemClock.elapsedRealtime() > lastUpdateTime + 500 || !remakeNoti) {
                    updateNotification(newSteps, newDist, remakeNoti);
                }
            } else if (StringDecoder.decode("", "").equals(intent.getAction())) {
                StepUtils.refreshTodayStatus(this);
                steps = StepUtils.todaySteps;
                distance = StepUtils.todayCalorie;
                updateService(true);
            } else if (StringDecoder.decode("", "").equals(intent.getAction())) {
                keepAlive = true;
            } else if (StringDecoder.decode("", "").equals(intent.getAction())) {
                keepAlive = true;
            }
        }
        if (!keepAlive) {
            stopIfInvalid();
        }
        return flasgRet;
    }

    private void createVibrateChannel(long[] pattern) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (vibrationChannel == null) {
                ChannelInitializer.init();
                vibrationChannel = NotificationChannelFactory.create(
                        goalChannelId, this.getString(R.string.channel_goal_desc), NotificationManager.IMPORTANCE_DEFAULT);
                vibrationChannel.enableVibration(true);
                vibrationChannel.setVibrationPattern(pattern);
                notificationManager.createNotificationChannel(vibrationChannel);
            }
        }
    }

    public static void showNotification(Context context) {
        if (!EncodedConstants.flagK) return;

        boolean isMiUI12 = DeviceVendorChecker.isMiui12(context);
        int layoutId = (isMiUI12) ? R.layout.widget_notification_goal_miui12_white : R.layout.widget_notification_goal;
        RemoteViews bigContentView = null;
        if (DeviceRomHelper.isAtLeastS() || isMiUI12) {
            bigContentView = new RemoteViews(context.getPackageName(), R.layout.widget_notification_goal_big);
        }

        android.app.PendingIntent contentIntent = android.app.PendingIntent.getActivity(context, StepUtils.passThrough(3), buildMainIntent(context, stepAction), StepUtils.getPendingIntentFlags(0));
        long[] pattern = {0, 500, 1000};

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelInitializer.init();
            NotificationChannel channel = NotificationChannelFactory.create(goalChannelId, context.getString(R.string.channel_goal_desc), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            channel.setVibrationPattern(pattern);
            notificationManager.createNotificationChannel(channel);
        }

        RemoteViews contentView = new RemoteViews(context.getPackageName(), layoutId);
        String title = context.getString(R.string.title_notification_reached);
        String des = context.getString(R.string.channel_goal_desc);
        contentView.setTextViewText(R.id.tv_title, title);
        contentView.setTextViewText(R.id.tv_description, des);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, goalChannelId)
                .setSmallIcon(R.drawable.ic_notification_goal_small)
                .setCustomContentView(contentView)
                .setAutoCancel(true)
                .setVibrate(pattern)
                .setContentIntent(contentIntent);

        if (bigContentView != null) {
            bigContentView.setTextViewText(R.id.tv_title, title);
            bigContentView.setTextViewText(R.id.tv_description, des);
            notification.setCustomBigContentView(bigContentView);
            if (DeviceRomHelper.isAtLeastS()) {
                notification.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            }
        }

        notificationManager.notify(2, notification.build());
    }

    private void openSettings() {
        Intent settingIntent = new Intent(this, SettingListActivity.class);
        settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.putExtra(StringDecoder.decode("", ""), false);
        settingIntent.setAction(StringDecoder.decode("", ""));
        StepUtils.startActivitySafely(this, settingIntent);
    }

    private void refreshData() {
        LanguageUtils.applyLanguage(this);
    }

    private void cancelNotification() {
        if (notificationManager == null) return;
        try {
            notificationManager.cancel(1);
        } catch (Throwable t) {
        }
    }

    private void showAlert(int alertType) {
        MessageHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StepUtils.startActivitySafely(this, intent);
    }

    private void openMainActivity(String action) {
        Intent mainIntent = new Intent(this, MainActivity.class);
        if (action != null) {
            mainIntent.setAction(action);
        }
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StepUtils.startActivitySafely(this, mainIntent);
    }

    private void updateService(boolean openApp) {
        if (StepUtils.isCounterServiceRunning(this)) {
            StepUtils.stopCounter(NotificationService.this);
        } else {
            StepUtils.startCounterService(NotificationService.this);

            openMainActivity(null);
            updateNotification(steps, distance, true);
        }
    }

    private void stopCounting() {
        Log.d(LOG_TAG, StringDecoder.decode("", ""));
        if (StepUtils.shouldAlive(NotificationService.this)) {
            StepUtils.startCounterService(NotificationService.this);
        }
    }

    /**
     * @param newSteps    Intended number of steps to be shown
     * @param remakeNoti: True to skip rebuilding the step notification
     */
    private void updateNotification(int newSteps, double newDistance, boolean remakeNoti) {
        lastUpdateTime = SystemClock.elapsedRealtime();

        boolean isMiUI12 = DeviceVendorChecker.isMiui12(this);
        int layoutId = (isMiUI12) ? R.layout.widget_notification_goal_miui12_white : R.layout.widget_notification_goal;
        RemoteViews bigContentView = null;
        if (DeviceRomHelper.isAtLeastS() || isMiUI12) {
            bigContentView = new RemoteViews(this.getPackageName(), R.layout.widget_notification_goal_big);
        }

        if (StepUtils.updateGoalStreak(this, newSteps, StringDecoder.decode("", "")) > 0) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecoder.decode("", "")));

            android.app.PendingIntent contentIntent = android.app.PendingIntent.getActivity(this, StepUtils.passThrough(3), buildMainIntent(this, stepAction), StepUtils.getPendingIntentFlags(0));
            long[] pattern = {0, 500, 1000};

            createVibrateChannel(pattern);
            RemoteViews contentView = new RemoteViews(this.getPackageName(), layoutId);
            String title = this.getString(R.string.title_notification_reached);
            String des = this.getString(R.string.channel_goal_desc);
            contentView.setTextViewText(R.id.tv_title, title);
            contentView.setTextViewText(R.id.tv_description, des);

            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, goalChannelId)
                    .setSmallIcon(R.drawable.ic_notification_goal_small)
                    .setCustomContentView(contentView)
                    .setAutoCancel(true)
                    .setVibrate(pattern)
                    .setContentIntent(contentIntent);

            if (bigContentView != null) {
                bigContentView.setTextViewText(R.id.tv_title, title);
                bigContentView.setTextViewText(R.id.tv_description, des);
                notification.setCustomBigContentView(bigContentView);
                if (DeviceRomHelper.isAtLeastS()) {
                    notification.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                }
            }

            Notification notificationInstance = notification.build();;

            notificationManager.notify(2, notificationInstance);
            MessageHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        }

        steps = newSteps;
        distance = newDistance;

        if (!StepUtils.isNotificationEnabled(this)) {
            cancelNotification();
            return;
        }

        if (remakeNoti) {
            return;
        }

        android.app.PendingIntent contentIntent = android.app.PendingIntent.getActivity(this, StepUtils.passThrough(0),
                new Intent(this, MainActivity.class).setPackage(StringDecoder.decode("", "")),
                StepUtils.getPendingIntentFlags(0));

        if (pendingBroadcast == null) {
            pendingBroadcast = android.app.PendingIntent.getBroadcast(this, StepUtils.passThrough(2), new Intent(StringDecoder.decode("", "")).setPackage(StringDecoder.decode("", "")), StepUtils.getPendingIntentFlags(0));
        }

        if (Build.VERSION.SDK_INT >= 26) {
            if (stepChannel == null) {
                stepChannel = notificationManager.getNotificationChannel(counterChannelId);
                if (stepChannel == null) {
                    ChannelInitializer.init();
                    stepChannel = NotificationChannelFactory.create(
                            counterChannelId, this.getString(R.string.channel_goal_desc), NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(stepChannel);
                }
            }
        }

        Notification notification = CounterService.buildStepNotification(
                this, counterChannelId, newSteps, StepUtils.getGoal(this), newDistance, contentIntent, pendingBroadcast);
        if (notification != null) {
            notificationManager.notify(1, notification);
        }
    }

    public static Intent buildMainIntent(Context context, String mAction) {
        MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), mAction, null);
        Intent intent = new Intent(context, MainActivity.class);
        if (mAction != null && (stepAction.equals(mAction) || goalAction.equals(mAction))) {
            intent.putExtra(StringDecoder.decode("", ""), true);
        }
        intent.setPackage(StringDecoder.decode("", ""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.applyLanguage(newBase));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                if (StepCounterManager.getInstance(this).reloadAll(this, handler)) {
                } else {
                    handler.sendEmptyMessageDelayed(200, 1000L);
                }
                break;
            case 1000:
                Intent intent = new Intent(StringDecoder.decode("", ""));
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
            case 300:
                Intent broadcast = new Intent(StringDecoder.decode("", ""));
                broadcast.setPackage(StringDecoder.decode("", ""));
                try {
                    this.sendBroadcast(broadcast);
                } catch (Throwable throwable) {
                    CrashReporter.getInstance().recordException(this, throwable);
                }
                handler.sendEmptyMessageDelayed(300, 60 * 1000);
                break;
        }
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        BaseBundle bundle = intent.getExtras();
        Log.d(LOG_TAG, StringDecoder.decode("", "") + action);
        if (StringDecoder.decode("", "").equals(action)) {
            if (bundle != null) {
                int totalSteps = bundle.getInt(StringDecoder.decode("", ""), 0);
                int totalSeconds = bundle.getInt(StringDecoder.decode("", ""), 0);
                double totalCalories = bundle.getDouble(StringDecoder.decode("", ""), 0);
                double speed = bundle.getDouble(StringDecoder.decode("", ""), 0);

                StepUtils.todaySteps = totalSteps;
                StepUtils.todaySeconds = totalSeconds;
                StepUtils.todayCalorie = totalCalories;
                StepUtils.nowSpeed = speed;

                int steps1 = bundle.getInt(StringDecoder.decode("", ""), -1);
                if (steps1 >= 0) {
                    StepUtils.stepsBuffer = steps1;
                    StepUtils.timeBuffer = bundle.getInt(StringDecoder.decode("", ""), 0);
                    StepUtils.speedBuffer = bundle.getDouble(StringDecoder.decode("", ""), 0);
                    StepUtils.flagBuffer = true;
                } else {
                    StepUtils.flagBuffer = false;
                }

                boolean reloadCountAll = false;
                long newCurrentDay = DateUtils.today();
                if (StepUtils.currentDay != newCurrentDay) {
                    StepUtils.currentDay = newCurrentDay;
                    reloadCountAll = true;
                } else if (StepCounterManager.getCache().size() == 0) {
                    reloadCountAll = true;
                }

                if (totalSteps != steps || totalCalories != distance || SystemClock.elapsedRealtime() > lastUpdateTime + 500) {
                    updateNotification(totalSteps, totalCalories, true);
                }
                boolean isDelete = bundle.getBoolean(StringDecoder.decode("", ""), false);
                if (isDelete) {
                    StepUtils.resetWeekRecordDates(context);
                }

                boolean isUseDb = bundle.getBoolean(StringDecoder.decode("", ""), false);
                boolean ret = StepCounterManager.getInstance(context).updateToday(context, totalSteps, totalSeconds, speed, totalCalories, isUseDb);
                if (isDelete || reloadCountAll) {
                    ret = StepCounterManager.getInstance(context).reloadAll(context, handler);
                }

                if (!ret || isUseDb) {
                    if (!handler.hasMessages(200)) {
                        handler.sendEmptyMessageDelayed(200, 1000L);
                    }
                }
                Intent broadcast = new Intent(StringDecoder.decode("", ""));
                broadcast.putExtra(StringDecoder.decode("", ""), isUseDb);
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
            }
        } else if (StringDecoder.decode("", "").equals(action)) {
            updateService(false);
        } else if (StringDecoder.decode("", "").equals(action)) {
            openSettings();
        } else if (StringDecoder.decode("", "").equals(action)) {
            stopCounting();
        } else if (StringDecoder.decode("", "").equals(action)) {
            updateNotification(steps, distance, false);
        } else if (StringDecoder.decode("", "").equals(action)) {
            refreshData();
        } else if (StringDecoder.decode("", "").equals(action)) {
            stopIfInvalid();
        } else if (StringDecoder.decode("", "").equals(action)) {
            showAlert(1);
        } else if (StringDecoder.decode("", "").equals(action)) {
            showAlert(2);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keep the service resources in sync with the new configuration
        getResources().updateConfiguration(newConfig, null);
    }

}
