package walking.weightloss.walk.tracker.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import unnamed.AlarmScheduler;
import unnamed.LanguageUtils;
import unnamed.CacheDirs;
import unnamed.CalorieCalculator;
import unnamed.ChannelInitializer;
import unnamed.CrashReporter;
import unnamed.DateUtils;
import unnamed.DeviceRomHelper;
import unnamed.DeviceVendorChecker;
import unnamed.MessageHelper;
import unnamed.ForegroundCompat;
import unnamed.NetworkUtil;
import unnamed.NotificationChannelFactory;
import unnamed.RecordStore;
import unnamed.ServiceBinder;
import unnamed.SessionTimer;
import unnamed.StepData;
import unnamed.StepStatisticsHelper;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import unnamed.TimedSession;
import unnamed.HealthRecord;
import unnamed.UnitConverter;
import unnamed.WeakHandler;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.SettingActivity;
import walking.weightloss.walk.tracker.activity.ThemedContainerActivity;

public class CounterService extends Service implements SensorEventListener, WeakHandler.Callback {
    private static PowerManager.WakeLock idleWakeLock;
    private long lastEventTime;
    long lastUserActivity;
    PendingIntent killerIntent;
    NotificationChannel notificationChannel;
    private Boolean screenOff;
    private Boolean deviceIdle;
    private Boolean wasScreenOff;
    private int wakeLockCount;
    private static WeakReference<SharedPreferences> prefsRef;
    private static final String TAG;
    private static PowerManager.WakeLock partialWakeLock;
    long baseElapsedTime;
    long baseWallTime;
    int baseSteps;
    float weightScale;
    boolean stepDropPending;
    boolean rebaseRequested;
    int rebaseSteps;
    int pendingSteps;
    public boolean active;
    private boolean legacyMode;
    int intensityLevel;
    private boolean batchEnabled;
    private int sensorType;
    boolean foregroundEnabled;
    int currentDayKey;
    int pendingDayKey;
    HealthRecord currentRecord;
    private StepData stepDetector;
    private StepCalculator adaptiveFilter;
    private final byte[] saveLock;
    private volatile boolean shuttingDown;
    private int stepGoal;
    float metValue;
    SessionTimer sessionTimer;
    protected boolean sessionSaved;
    WeakHandler<CounterService> handler;
    private boolean initialized;
    private boolean running;
    private long lastPersistTime;
    boolean disabled;
    private boolean firstStart;
    BinderConnection connection;
    SettingActivity settingActivity;
    private NotificationManager notificationManager;
    private boolean foregroundActive;
    boolean hasUpdate;
    StringBuilder logBuffer;
    StringBuilder eventLogBuffer;
    long lastLogFlush;
    long lastEventLogFlush;
    long lastSaveTime;
    long lastSessionSave;
    BroadcastReceiver receiver;
    private long lastCommandTime;
    int settingStartSteps;
    long settingStartTime;
    long settingLastTime;
    int lastLoggedKey;
    int lastPauseValue;
    protected SharedPreferences getPrefs() {
        SharedPreferences p = ((null != CounterService.prefsRef) ? CounterService.prefsRef.get() : null);
        if (null == p) {
            p = StepUtils.getDeviceProtectedContext(this, StringDecoder.decode("", "")).getSharedPreferences(StringDecoder.decode("", ""), 0);
            CounterService.prefsRef = new WeakReference<>(p);
        }
        return p;
    }
    private synchronized void updateRecord(final int steps, final int time, final boolean forceSave) {
        this.currentRecord = this.selectRecord(forceSave, this.currentRecord, steps, time);
    }
    private void saveSettingsBundle(final Bundle bundle) {
        if (null != bundle) {
            final SharedPreferences pref = this.getPrefs();
            final SharedPreferences.Editor edit = pref.edit();
            this.saveFloatExtra(pref, edit, bundle, StringDecoder.decode("", ""));
            this.saveFloatExtra(pref, edit, bundle, StringDecoder.decode("", ""));
            this.saveFloatExtra(pref, edit, bundle, StringDecoder.decode("", ""));
            this.saveBooleanExtra(pref, edit, bundle, StringDecoder.decode("", ""));
            this.saveIntExtra(pref, edit, bundle, StringDecoder.decode("", ""));
            this.saveIntExtra(pref, edit, bundle, StringDecoder.decode("", ""));
            this.saveIntExtra(pref, edit, bundle, StringDecoder.decode("", ""));
            edit.apply();
        }
    }
    private void saveIntExtra(final SharedPreferences pref, final SharedPreferences.Editor edit, final Bundle bundle, final String key) {
        final int v = bundle.getInt(key);
        if (v != pref.getInt(key, 0)) {
            edit.putInt(key, v);
        }
    }
    private void saveFloatExtra(final SharedPreferences pref, final SharedPreferences.Editor edit, final Bundle bundle, final String key) {
        final float v = bundle.getFloat(key);
        if (v != pref.getFloat(key, 0.0f)) {
            edit.putFloat(key, v);
        }
    }
    private void saveBooleanExtra(final SharedPreferences pref, final SharedPreferences.Editor edit, final Bundle bundle, final String key) {
        final boolean v = bundle.getBoolean(key);
        if (v != pref.getBoolean(key, false)) {
            edit.putBoolean(key, v);
        }
    }
    private void ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26 && null == this.notificationChannel) {
            if (null == this.notificationManager) {
                this.notificationManager = (NotificationManager) this.getSystemService(StringDecoder.decode("", ""));
            }
            if (null != this.notificationManager) {
                this.notificationChannel = this.notificationManager.getNotificationChannel(StringDecoder.decode("", ""));
            }
            if (null == this.notificationChannel) {
                ChannelInitializer.init();
                this.notificationChannel = NotificationChannelFactory.create(StringDecoder.decode("", ""), this.getString(R.string.app_display_name), 2);
                this.notificationManager.createNotificationChannel(this.notificationChannel);
            }
        }
    }
    private void applyRebase(final int key) {
        if (0 != key) {
            this.currentRecord.clearSlots();
            this.currentRecord.setResetTime(System.currentTimeMillis());
            this.persistRecord(this.currentRecord, false);
            CalorieCalculator.reset();
            final TimedSession session = this.currentRecord.getCurrentSession();
            if (null == session) {
                this.updateStepsOnly(0, 0, 0.0, 0.0);
            }
            else {
                this.reportSteps(0, 0, 0.0, 0.0, session.count, (int)(session.pausedDuration / 1000L), session.weight, false);
            }
            if (key != this.currentRecord.periodKey) {
                this.logMessage(StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + this.currentRecord.periodKey);
            }
            else {
                this.logMessage(StringDecoder.decode("", ""));
            }
        }
    }
    private void appendTimedLog(final String msg) {
        final String log = CacheDirs.getInstance().getTimePrefix() + StringDecoder.decode("", "") + msg;
        Message.obtain(this.handler, 274, log).sendToTarget();
    }
    private void logDeviceInfo(final int type) {
        final SharedPreferences pref = this.getPrefs();
        final String deviceInfo = StringDecoder.decode("", "") + Build.MANUFACTURER + StringDecoder.decode("", "") + Build.DEVICE + StringDecoder.decode("", "") + Build.MODEL;
        if (!pref.getString(StringDecoder.decode("", ""), "").equalsIgnoreCase(deviceInfo)) {
            pref.edit().putString(StringDecoder.decode("", ""), deviceInfo).apply();
            MessageHelper.logEvent(this, StringDecoder.decode("", ""), deviceInfo, StringDecoder.decode("", "") + type, null);
        }
    }
    private void cancelDailyAlarm() {
        this.handler.removeMessages(280);
        AlarmScheduler.cancelAlarm(this, 11);
    }
    private void requestDailyAlarm() {
        if (!this.handler.hasMessages(280)) {
            final Message message = Message.obtain();
            message.what = 280;
            this.sendMessageAfter(message, 100L);
        }
    }
    private void scheduleDailyAlarm() {
        this.cancelDailyAlarm();
        AlarmScheduler.scheduleAliveCheck(this, 11, StepUtils.getAliveCheckInterval(this));
    }
    private void cancelReminderAlarm() {
        this.handler.removeMessages(281);
        AlarmScheduler.cancelAlarm(this, 12);
    }
    private void requestReminderAlarm() {
        if (!this.handler.hasMessages(281)) {
            final Message message = Message.obtain();
            message.what = 281;
            this.sendMessageAfter(message, 200L);
        }
    }
    private void scheduleReminderAlarm() {
        this.cancelReminderAlarm();
        boolean freqCheck = false;
        if (19 != this.sensorType || (this.active && this.screenOff)) {
            freqCheck = StepUtils.isSoftFreqCheckEnabled(this);
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", "") + freqCheck);
            }
        }
        else {
            freqCheck = StepUtils.isHardFreqCheckEnabled(this);
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", "") + freqCheck);
            }
        }
        if (freqCheck) {
            AlarmScheduler.scheduleFreqAliveCheck(this, 12, StepUtils.getFreqAliveCheckInterval(this));
        }
    }
    protected boolean applyTimerCorrection(final int skippedSteps, final int skippedMood) {
        if (skippedSteps > 0 && StepUtils.isNotSpecialBuild()) {
            Log.d(CounterService.TAG, StringDecoder.decode("", "") + skippedSteps);
        }
        boolean flush = false;
        if (null != this.sessionTimer) {
            final int duration = this.sessionTimer.getCount();
            final String msg = StringDecoder.decode("", "") + duration + StringDecoder.decode("", "") + skippedSteps + StringDecoder.decode("", "") + this.currentRecord.getTotalCount();
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, msg);
            }
            this.logMessage(msg);
            if (skippedSteps < duration) {
                this.currentRecord = this.sessionTimer.resolveEntry(this, this.currentRecord);
                this.scheduleHeartbeat(0L);
                flush = true;
            }
            this.getPrefs().edit().remove(StringDecoder.decode("", "")).apply();
        }
        this.sessionSaved = true;
        this.sessionTimer = null;
        return flush;
    }
    private void scheduleHeartbeat(final long delay) {
        if (!this.handler.hasMessages(256)) {
            this.sendDelayed(256, delay);
        }
    }
    private void scheduleSensorReset() {
        this.handler.removeMessages(293);
        this.sendDelayed(293, 500L);
    }
    private boolean applySettingsExtras(final Intent intent, final boolean notifyClient, final boolean postMood) {
        if (null == intent) {
            return false;
        }
        final Bundle extras = intent.getExtras();
        if (null == extras) {
            return false;
        }
        final float activeWeight = extras.getFloat(StringDecoder.decode("", ""));
        final float personHeight = extras.getFloat(StringDecoder.decode("", ""));
        final float strideRatio = extras.getFloat(StringDecoder.decode("", ""));
        this.stepGoal = extras.getInt(StringDecoder.decode("", ""), 6000);
        if (this.stepGoal <= 0) {
            this.stepGoal = 6000;
        }
        UnitConverter.getInstance(this).updateStepParams(activeWeight, personHeight, strideRatio);
        if (null != this.currentRecord) {
            this.currentRecord.refreshAll(this);
        }
        final boolean oldEnableForeground = this.foregroundEnabled;
        this.foregroundEnabled = extras.getBoolean(StringDecoder.decode("", ""));
        if (!this.foregroundEnabled && Build.VERSION.SDK_INT >= 25) {
            this.foregroundEnabled = true;
        }
        if (this.foregroundEnabled != oldEnableForeground) {
            this.refreshForegroundState(true);
        }
        final int intensity = extras.getInt(StringDecoder.decode("", ""));
        float newMetValue = this.metValue;
        switch (intensity) {
            case 1: {
                newMetValue = 15.0f;
                break;
            }
            case 2: {
                newMetValue = 10.0f;
                break;
            }
            case 3: {
                newMetValue = 6.66f;
                break;
            }
            case 4: {
                newMetValue = 2.96f;
                break;
            }
            case 5: {
                newMetValue = 1.1f;
                break;
            }
        }
        if (null != this.settingActivity) {
            if (this.intensityLevel != intensity) {
                this.intensityLevel = intensity;
                this.settingActivity.updateSettings((intensity * 2 - 1) * 10);
            }
        }
        else if (newMetValue != this.metValue) {
            this.metValue = newMetValue;
        }
        this.getStepDetector().setSensitivity(this.metValue);
        extras.getInt(StringDecoder.decode("", ""));
        final boolean newDisabled = extras.getBoolean(StringDecoder.decode("", ""), false);
        if (newDisabled != this.disabled) {
            this.disabled = newDisabled;
            if (0 < this.sensorType) {
                if (this.disabled) {
                    this.resetBaseTime();
                }
            }
            this.stopSettingsAndSensors();
            Toast.makeText(this, (this.disabled) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
            Message.obtain(this.handler, 278, Boolean.FALSE).sendToTarget();
        }
        if (notifyClient) {
            Message.obtain(this.handler, 288, extras).sendToTarget();
        }
        return true;
    }
    private double getCalorieFactor() {
        return CalorieCalculator.factor;
    }
    private void startSettingActivity(final SettingActivity activity, final int initialIntensity) {
        this.settingStartTime = SystemClock.elapsedRealtime();
        this.settingStartSteps = 0;
        this.settingLastTime = this.settingStartTime;
        activity.init(this, initialIntensity);
    }
    private void setSettingsVisible( boolean visible) {

    }
    private boolean isRecordingPaused() {
        return this.getPrefs().getBoolean(StringDecoder.decode("", ""), false);
    }
    private void saveActiveFlag(final boolean value) {
        final SharedPreferences.Editor editor = this.getPrefs().edit();
        editor.putBoolean(StringDecoder.decode("", ""), value);
        editor.apply();
    }
    private void logStepStats(final StepStatisticsHelper.Stats stats) {
        if (null != stats) {
            final String text = stats.toString();
            final int count = stats.count;
            String category;
            if (count > 10) {
                if (stats.amplitude < 1.5f || stats.spikeCount > stats.regularCount * 10) {
                    category = StringDecoder.decode("", "");
                }
                else if (stats.pairCount > count && stats.pairCount < count * 2) {
                    category = StringDecoder.decode("", "");
                }
                else if (stats.fastCount * 9 > count) {
                    category = StringDecoder.decode("", "");
                }
                else if (stats.slowCount * 9 > count) {
                    category = StringDecoder.decode("", "");
                }
                else if (stats.flatCount * 3 > count) {
                    category = StringDecoder.decode("", "");
                }
                else if (stats.jitterCount * 9 > count) {
                    category = StringDecoder.decode("", "");
                }
                else {
                    category = "";
                }
            }
            else {
                category = "";
            }
            if (stats.count > 0) {
                this.logMessage(category + StringDecoder.decode("", "") + text);
            }
        }
    }
    private void logSuspiciousDelta(final String prefix, final String checkMsg, final long timeDelta, final long stepDelta) {
        String timeInfo = StringDecoder.decode("", "");
        if (timeDelta <= 0L) {
            return;
        }
        if (timeDelta < 1000L) {
            timeInfo += StringDecoder.decode("", "");
        }
        else if (timeDelta < 5000L) {
            timeInfo += StringDecoder.decode("", "");
        }
        else {
            timeInfo += StringDecoder.decode("", "");
        }
        if (stepDelta < 50L) {
            timeInfo += StringDecoder.decode("", "");
        }
        else if (stepDelta < 200L) {
            timeInfo += StringDecoder.decode("", "");
        }
        else {
            timeInfo = timeInfo + StringDecoder.decode("", "");
        }
    }
    // Rejects implausible bursts and caps the time per step; returns false when the sample is discarded.
    boolean adjustSample(final StepDelta sample, final String event) {
        final SharedPreferences pref = this.getPrefs();
        if (this.weightScale < 0.0f) {
            this.weightScale = pref.getFloat(StringDecoder.decode("", ""), 550.0f);
            this.logMessage(StringDecoder.decode("", "") + this.weightScale);
        }
        float scale = this.weightScale;
        if (scale > 1500.0f) {
            scale = 1500.0f;
        }
        boolean valid = true;
        if (sample.timeMs > 1500L * sample.steps) {
            sample.timeMs = (int)(sample.steps * scale);
        }
        else if (sample.timeMs <= 50L * sample.steps && sample.steps > 20L) {
            this.logSuspiciousDelta(event, StringDecoder.decode("", ""), sample.timeMs, sample.steps);
            this.logMessage(event + StringDecoder.decode("", "") + sample.steps + StringDecoder.decode("", "") + sample.timeMs);
            sample.steps = 0L;
            sample.timeMs = 0L;
            valid = false;
        }
        else if (sample.timeMs >= 200L * sample.steps || sample.steps <= 1000L) {
            if (sample.steps < 10L) {
                scale = (this.weightScale = (scale * 100.0f + sample.timeMs) * 1.0f / (sample.steps + 100L));
            }
        }
        else {
            this.logSuspiciousDelta(event, StringDecoder.decode("", ""), sample.timeMs, sample.steps);
            this.logMessage(event + StringDecoder.decode("", "") + sample.steps + StringDecoder.decode("", "") + sample.timeMs);
            sample.steps = 0L;
            sample.timeMs = 0L;
            valid = false;
        }
        if (StepUtils.isNotSpecialBuild()) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + scale);
        }
        return valid;
    }
    // Returns the applied step delta, -1 when the counter dropped, -2 when the sample was rejected.
    private int applyStepDelta(final StepData.StepReading reading) {
        final long elapsedTime = SystemClock.elapsedRealtime();
        final long wallTime = System.currentTimeMillis();
        final long currentday = DateUtils.startOfDay(wallTime);
        final long baseElapsed = this.baseElapsedTime;
        final long baseWall = this.baseWallTime;
        final int baseStep = this.baseSteps;
        final long baseday = DateUtils.startOfDay(baseWall);
        int returnValue;
        if (elapsedTime <= baseElapsed || reading.total <= baseStep) {
            if (reading.steps < 0) {
                this.logMessage(StringDecoder.decode("", "") + reading.steps);
                return -1;
            }
            this.refreshNow(0, 0);
            returnValue = 0;
        }
        else {
            final long timeDelta;
            if (reading.duration > 0L) {
                timeDelta = reading.duration;
            }
            else {
                timeDelta = elapsedTime - baseElapsed;
            }
            final StepDelta sample = new StepDelta(reading.total - baseStep, timeDelta);
            if (!this.adjustSample(sample, StringDecoder.decode("", ""))) {
                return -2;
            }
            final int stepDelta = (int)sample.steps;
            final int timeDeltaInt = (int)sample.timeMs;
            returnValue = stepDelta;
            boolean correction = true;
            if (this.active && !this.sessionSaved) {
                correction = !this.applyTimerCorrection(stepDelta, timeDeltaInt);
            }
            if (correction) {
                this.logMessage(StringDecoder.decode("", "") + stepDelta + StringDecoder.decode("", "") + sample.timeMs + StringDecoder.decode("", "") + reading.duration);
                if (currentday == baseday || this.currentRecord.periodKey == baseday) {
                    this.refreshNow(stepDelta, timeDeltaInt);
                }
                else {
                    final int daydiff = DateUtils.daysBetween(baseday, currentday);
                    if (daydiff == 1) {
                        final HealthRecord stepRecord = new HealthRecord(this, baseWall);
                        stepRecord.recordActivity(this, baseWall, stepDelta, timeDeltaInt);
                        this.persistRecord(stepRecord, true);
                    }
                    else if (-1 == daydiff) {
                        this.refreshNow(stepDelta, timeDeltaInt);
                    }
                }
            }
        }
        this.baseElapsedTime = elapsedTime;
        this.baseWallTime = wallTime;
        this.baseSteps = reading.total;
        return returnValue;
    }
    private void handleSensorSample(final StepData.StepReading reading) {
        if (this.rebaseRequested && reading.total >= this.rebaseSteps) {
            this.logMessage(StringDecoder.decode("", "") + this.baseSteps + StringDecoder.decode("", "") + this.rebaseSteps + StringDecoder.decode("", "") + reading.total);
            this.baseSteps = this.rebaseSteps;
            this.rebaseRequested = false;
        }
        if (this.stepDropPending) {
            if (reading.total < this.baseSteps && reading.total == this.pendingSteps) {
                reading.steps = this.pendingSteps - this.baseSteps;
                this.logMessage(StringDecoder.decode("", "") + this.baseSteps + StringDecoder.decode("", "") + this.pendingSteps);
            }
            else {
                this.logMessage(StringDecoder.decode("", "") + this.baseSteps + StringDecoder.decode("", "") + this.pendingSteps + StringDecoder.decode("", "") + reading.total);
                this.stepDropPending = false;
            }
        }
        int status = 0;
        if (this.legacyMode) {
            status = this.getAdaptiveFilter().updateStepCount(reading, this);
        }
        else {
            status = this.applyStepDelta(reading);
        }
        switch (status) {
            case -1: {
                if (!this.stepDropPending) {
                    this.stepDropPending = true;
                    this.pendingSteps = reading.total;
                    break;
                }
                break;
            }
            case -2: {
                if (!this.rebaseRequested) {
                    this.rebaseRequested = true;
                    this.rebaseSteps = reading.total;
                    break;
                }
                break;
            }
            default: {
                if (status > 0) {
                    this.rebaseRequested = false;
                    this.stepDropPending = false;
                    break;
                }
                break;
            }
        }
    }
    private void saveRecordAsync(final HealthRecord record, final boolean merge, final boolean forceNotify) {
        final WeakReference<CounterService> weakService = new WeakReference<CounterService>(this);
        final HealthRecord copy = new HealthRecord(this, -1L, record.periodKey, null);
        copy.mergeSlots(record);
        copy.mergeSessions(record);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CounterService service = weakService.get();
                if (null != service) {
                    synchronized (service.saveLock) {
                        if (service.shuttingDown) {
                            return;
                        }
                        boolean changed = false;
                        if (merge) {
                            final HealthRecord saved = RecordStore.load(service, copy.periodKey);
                            if (null != saved) {
                                changed |= copy.mergeSlots(saved);
                                changed |= copy.mergeSessions(saved);
                            }
                        }
                        RecordStore.save(service, copy);
                        service.lastSaveTime = System.currentTimeMillis();
                        if (null != service.handler) {
                            Message.obtain(service.handler, 295, (changed || forceNotify) ? copy : null).sendToTarget();
                        }
                    }
                }
            }
        }).start();
    }
    private void persistRecord(final HealthRecord record, final boolean merge) {
        this.saveRecordAsync(record, merge, false);
    }
    private void saveRecord(final HealthRecord record) {
        this.handler.removeMessages(294);
        if (StepUtils.isNotSpecialBuild()) {
            Log.d(CounterService.TAG, StringDecoder.decode("", "") + record.getTotalCount() + StringDecoder.decode("", "") + System.currentTimeMillis());
        }
        final SharedPreferences.Editor edit = this.getPrefs().edit();
        edit.putLong(StringDecoder.decode("", ""), record.periodKey);
        edit.putString(StringDecoder.decode("", ""), record.encode());
        edit.putString(StringDecoder.decode("", ""), "");
        if (0 <= this.baseElapsedTime && 0 <= this.baseWallTime && 0 <= this.baseSteps) {
            edit.putLong(StringDecoder.decode("", ""), this.baseElapsedTime);
            edit.putLong(StringDecoder.decode("", ""), this.baseWallTime);
            edit.putInt(StringDecoder.decode("", ""), this.baseSteps);
        }
        if (0.0f < this.weightScale) {
            edit.putFloat(StringDecoder.decode("", ""), this.weightScale);
        }
        edit.apply();
        this.lastPersistTime = System.currentTimeMillis();
    }
    private void scheduleRecordCheck() {
        if (!this.handler.hasMessages(279)) {
            final Message message = Message.obtain();
            message.what = 279;
            this.sendMessageAfter(message, 20L);
        }
    }
    private void applyManualSteps(final Intent intent) {
        final long targetKey = intent.getLongExtra(StringDecoder.decode("", ""), -1L);
        final int steps = intent.getIntExtra(StringDecoder.decode("", ""), -1);
        final int distance = intent.getIntExtra(StringDecoder.decode("", ""), -1);
        final long sessionKey = intent.getLongExtra(StringDecoder.decode("", ""), -1L);
        if (targetKey < 0L || steps < 0 || distance < 0) {
            return;
        }
        if (targetKey == this.currentRecord.periodKey) {
            if (sessionKey < 0L) {
                this.currentRecord.addToSlot(this, steps, distance);
            }
            else {
                this.currentRecord.addSession(this, sessionKey, distance);
            }
            this.persistRecord(this.currentRecord, false);
        }
        else {
            HealthRecord targetRecord = RecordStore.load(this, targetKey);
            if (null == targetRecord) {
                targetRecord = new HealthRecord(this, -1L, targetKey, null);
            }
            if (sessionKey < 0L) {
                targetRecord.addToSlot(this, steps, distance);
            }
            else {
                targetRecord.addSession(this, sessionKey, distance);
            }
            this.persistRecord(targetRecord, false);
        }
        Toast.makeText(this, String.format(Locale.ENGLISH, StringDecoder.decode("", ""), distance, steps, targetKey), Toast.LENGTH_SHORT).show();
    }
    private synchronized void handleControlAction(final int action) {
        final TimedSession session = this.currentRecord.getCurrentSession();
        if (StepUtils.isNotSpecialBuild()) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + action);
        }
        switch (action) {
            case 0: {
                if (null == session) {
                    this.currentRecord.startSession(0L);
                }
                else {
                    session.setPaused(true);
                }
                this.refreshNow(0, 0);
                break;
            }
            case 1: {
                if (null != session) {
                    session.setPaused(false);
                    break;
                }
                break;
            }
            case 2: {
                if (null != session) {
                    this.currentRecord.stopSession();
                    this.persistRecord(this.currentRecord, true);
                }
                this.refreshNow(0, 0);
                break;
            }
        }
    }
    private void handleScreenOn() {
        if (this.active) {
            if (null != this.sessionTimer && !this.sessionSaved) {
                this.applyTimerCorrection(0, 0);
            }
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", "") + this.currentRecord.getTotalCount());
            }
            this.sessionTimer = new SessionTimer(this, System.currentTimeMillis());
            if (null == this.settingActivity && SettingActivity.enabled()) {
                this.settingActivity = new SettingActivity();
                this.startSettingActivity(this.settingActivity, (this.intensityLevel * 2 - 1) * 10);
                this.setSettingsVisible(true);
                this.logMessage(StringDecoder.decode("", ""));
            }
            this.sessionSaved = false;
        }
    }
    private void handleScreenOff() {
        if (this.active && !this.sessionSaved) {
            this.applyTimerCorrection(0, 0);
        }
    }
    private void clearAlarms() {
        AlarmScheduler.refresh(this);
    }
    private void handleUpdateIntent(final Intent intent) {
        final boolean oldDisabled = this.disabled;
        this.applySettingsExtras(intent, true, true);
        if (oldDisabled != this.disabled) {
            this.requestReminderAlarm();
            this.updateWakeLocks();
        }
    }
    private void markScreenOn() {
        if (StepUtils.isNotSpecialBuild()) {
            Log.d(CounterService.TAG, StringDecoder.decode("", "") + this.active);
        }
        this.wasScreenOff = this.screenOff;
        this.screenOff = Boolean.TRUE;
        if (this.active) {
            this.handler.sendEmptyMessage(289);
        }
    }
    private void markScreenOff() {
        if (StepUtils.isNotSpecialBuild()) {
            Log.d(CounterService.TAG, StringDecoder.decode("", "") + this.active);
        }
        this.wasScreenOff = this.screenOff;
        this.screenOff = Boolean.FALSE;
        if (this.active) {
            this.sendDelayed(290, 500L);
        }
    }
    private void resetSensors() {
        if (null == this.settingActivity && !this.active) {
            this.stopSettingsAndSensors();
            this.registerSensors(false);
        }
    }
    private void loadSavedProgress() {
        if (0 > this.baseElapsedTime || 0 > this.baseWallTime || 0 > this.baseSteps || 0.0f > this.weightScale) {
            final SharedPreferences pref = this.getPrefs();
            this.baseElapsedTime = pref.getLong(StringDecoder.decode("", ""), Long.MAX_VALUE);
            this.baseWallTime = pref.getLong(StringDecoder.decode("", ""), 0L);
            this.baseSteps = pref.getInt(StringDecoder.decode("", ""), 0);
            this.weightScale = pref.getFloat(StringDecoder.decode("", ""), 550.0f);
        }
    }
    private Intent buildSettingsIntent() {
        final Intent intent = new Intent();
        final SharedPreferences pref = this.getPrefs();
        intent.putExtra(StringDecoder.decode("", ""), pref.getFloat(StringDecoder.decode("", ""), 68.0f));
        intent.putExtra(StringDecoder.decode("", ""), pref.getFloat(StringDecoder.decode("", ""), 1.0f));
        intent.putExtra(StringDecoder.decode("", ""), pref.getFloat(StringDecoder.decode("", ""), 70.0f));
        intent.putExtra(StringDecoder.decode("", ""), pref.getBoolean(StringDecoder.decode("", ""), true));
        intent.putExtra(StringDecoder.decode("", ""), pref.getInt(StringDecoder.decode("", ""), 2));
        intent.putExtra(StringDecoder.decode("", ""), pref.getInt(StringDecoder.decode("", ""), StepUtils.getStepSensorType(this)));
        return intent;
    }
    private void startForegroundNotification(final boolean forceStart) {
        if (this.foregroundEnabled || Build.VERSION.SDK_INT >= 26) {
            final Notification notification = this.createServiceNotification();
            try {
                this.startForegroundSafe(this, notification);
            }
            catch (Exception e) {
                CrashReporter.getInstance().recordException(this, e);
            }
            if (null != this.notificationManager) {
                this.notificationManager.notify(1, notification);
            }
            this.foregroundActive = true;
        }
        else if (!this.foregroundActive || forceStart) {
            if (null == this.connection) {
                this.connection = new BinderConnection();
            }
            try {
                this.unbindService(this.connection);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            try {
                final Intent killerIntent = new Intent(this, NotificationKillerService.class);
                this.bindService(killerIntent, this.connection, 1);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void onServiceBound(final IBinder service) {
        try {
            final Notification notification = this.createServiceNotification();
            if (null != notification) {
                try {
                    this.startForegroundSafe(this, notification);
                    this.foregroundActive = true;
                }
                catch (Exception e) {
                    CrashReporter.getInstance().recordException(this, e);
                }
            }
            if (!this.foregroundEnabled) {
                final Service killer = (NotificationKillerService) ((ServiceBinder) service).getService();
                if (null != killer) {
                    final Notification binderNotification = this.createServiceNotification();
                    if (null != binderNotification) {
                        try {
                            this.startForegroundSafe(killer, binderNotification);
                        }
                        catch (Exception e) {
                            CrashReporter.getInstance().recordException(this, e);
                        }
                    }
                    killer.stopForeground(true);
                }
            }
            this.unbindService(this.connection);
            this.connection = null;
        }
        catch (Exception e) {
            MessageHelper.logError(this, StringDecoder.decode("", ""), e, false);
        }
    }
    private void refreshForegroundState( boolean force) {
        if (!this.initialized) {
            this.scheduleHeartbeat(1000L);
        }
        else {
            this.startForegroundNotification(force);
        }
    }
    private void sendDelayed( final int messageId, final long time) {
        this.handler.sendEmptyMessageDelayed(messageId, time);
    }
    private void sendMessageAfter( final Message message, final long time) {
        this.handler.sendMessageDelayed(message, time);
    }
    private void updateNotification() {
        final int todaySteps = this.getTodaySteps();
        final double todayCal = this.getCalories();
        StepUtils.updateNotification(this, todaySteps, todayCal, Boolean.TRUE);
    }
    private void startTracking(final boolean force) {
        this.registerSensors(force);
        if (force) {
            this.logDeviceInfo(this.sensorType);
            if (this.active) {
                this.sessionTimer = SessionTimer.parse(this, this.getPrefs().getString(StringDecoder.decode("", ""), ""));
                if (null != this.sessionTimer) {
                    this.sessionSaved = false;
                }
            }
            IntentFilter filter = new IntentFilter(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            StepUtils.registerNotExportedReceiver(this, this.receiver, filter);
            final IntentFilter screenfilter = new IntentFilter();
            screenfilter.addAction(StringDecoder.decode("", ""));
            screenfilter.addAction(StringDecoder.decode("", ""));
            screenfilter.addAction(StringDecoder.decode("", ""));
            screenfilter.addAction(StringDecoder.decode("", ""));
            StepUtils.registerExportedReceiver(this, this.receiver, screenfilter);
        }
    }
    private Notification createServiceNotification() {
        final Intent launch = ThemedContainerActivity.createIntent(this);
        final PendingIntent pending = PendingIntent.getActivity(this, StepUtils.passThrough(0), launch, StepUtils.getPendingIntentFlags(0));
        if (null == this.killerIntent) {
            final Intent killerIntent = new Intent(StringDecoder.decode("", ""));
            killerIntent.setPackage(StringDecoder.decode("", ""));
            this.killerIntent = PendingIntent.getBroadcast(this, StepUtils.passThrough(2), killerIntent, StepUtils.getPendingIntentFlags(0));
        }
        this.ensureNotificationChannel();
        final int steps = this.getTodaySteps();
        final double cals = this.getCalories();
        return buildStepNotification(this, StringDecoder.decode("", ""), steps, this.stepGoal, cals, pending, this.killerIntent);
    }
    private synchronized void flushLog( boolean immediate, final StringBuilder buffer) {
        final long now = SystemClock.elapsedRealtime();
        final int len = buffer.length();
        if (immediate || len > 4096 || this.lastLogFlush + 5000L < now) {
            this.lastLogFlush = now;
            if (len > 0) {
                CacheDirs.getInstance().appendLog(this, buffer.toString());
            }
            buffer.setLength(0);
        }
        else if (len > 0) {
            if ('\n' != buffer.charAt(len - 1)) {
                buffer.append('\n');
            }
            if (!this.handler.hasMessages(273)) {
                this.sendDelayed(273, 5000L);
            }
        }
    }
    private int getTodaySteps() {
        return this.currentRecord.getTotalCount();
    }
    private int getSessionSeconds() {
        return this.currentRecord.getTotalSeconds();
    }
    private double getCalories() {
        return this.currentRecord.getTotalDistance();
    }
    public void postSample(final StepData.StepReading sample) {
        Message.obtain(this.handler, 258, sample).sendToTarget();
    }
    private HealthRecord selectRecord( final boolean forceSave, HealthRecord current, final int steps, final int time) {
        final long now = System.currentTimeMillis();
        boolean saved = false;
        final boolean recordChanged = current.recordActivity(this, now, steps, time);
        this.logMessage(current.consumeMessage());
        if (forceSave || this.lastSaveTime + 600000L < now || DateUtils.getDayNum(now) != DateUtils.getDayNum(this.lastSaveTime)) {
            saved = true;
        }
        if (!recordChanged) {
            HealthRecord target = RecordStore.load(this, DateUtils.startOfDay(now));
            if (null == target) {
                target = new HealthRecord(this, now);
            }
            target.copyCurrentSessionFrom(current);
            this.pendingDayKey = target.getTotalCount();
            target.recordActivity(this, now, steps, time);
            this.persistRecord(current, true);
            this.logMessage(StringDecoder.decode("", "") + current.getTotalCount());
            this.saveActiveFlag(true);
            if (saved) {
                this.persistRecord(target, true);
                this.logMessage(StringDecoder.decode("", "") + target.getTotalCount());
                this.pendingDayKey = target.getTotalCount();
            }
            this.handler.removeMessages(261);
            current = target;
        }
        else if (saved) {
            this.persistRecord(current, true);
            this.logMessage(StringDecoder.decode("", "") + current.getTotalCount());
            this.pendingDayKey = current.getTotalCount();
            this.handler.removeMessages(261);
        }
        final long repTime = now - this.lastPersistTime;
        if (recordChanged) {
            if ((0 == steps || Math.abs(repTime) <= 5000L) && !saved) {
                if (0 != steps) {
                    final boolean hasRep = this.handler.hasMessages(294);
                    Log.d(CounterService.TAG, StringDecoder.decode("", "") + current.getTotalCount() + StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "") + hasRep);
                    if (!hasRep) {
                        long delay = 5000L;
                        if (0 < repTime && repTime < 5000L) {
                            delay = 5000L - repTime;
                        }
                        this.sendDelayed(294, delay);
                    }
                }
            }
            else {
                this.saveRecord(current);
            }
        }
        else {
            this.saveRecord(current);
        }

        this.currentDayKey = current.getTotalCount();
        if (!this.handler.hasMessages(261) && this.pendingDayKey != this.currentDayKey) {
            final Message message = Message.obtain();
            message.what = 261;
            message.arg1 = this.currentDayKey;
            this.sendMessageAfter(message, 10000L);
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", "") + this.currentDayKey);
            }
        }
        return current;
    }
    private void stopSettingsAndSensors() {
        if (null != this.settingActivity) {
            this.settingActivity.deInit();
            this.settingActivity = null;
        }
        ((SensorManager) this.getSystemService(StringDecoder.decode("", ""))).unregisterListener(this);
        this.sensorType = 0;
    }
    private void registerSensors( final boolean boot) {
        final SensorManager manager = (SensorManager) this.getSystemService(StringDecoder.decode("", ""));
        this.logMessage(StringDecoder.decode("", "") + boot);
        if (!this.disabled) {
            Boolean skipdefault = null;
            if (this.getPackageManager().hasSystemFeature(StringDecoder.decode("", ""))) {
                skipdefault = manager.registerListener(this, manager.getDefaultSensor(19), 0, 0);
                this.sensorType = 19;
                this.logMessage(StringDecoder.decode("", ""));
            }
            else if (this.getPackageManager().hasSystemFeature(StringDecoder.decode("", ""))) {
                skipdefault = manager.registerListener(this, manager.getDefaultSensor(18), 0, 0);
                this.sensorType = 18;
                this.logMessage(StringDecoder.decode("", ""));
            }
            this.logMessage(StringDecoder.decode("", "") + this.sensorType + StringDecoder.decode("", "") + skipdefault);
            if (null != skipdefault && !skipdefault) {
                final Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setPackage(this.getPackageName());
                this.sendBroadcast(intent);
            }
        }
        this.active = false;
        if (0 == this.sensorType) {
            if (StepUtils.isDeviceAllowed(this) && null == this.settingActivity && SettingActivity.enabled()) {
                this.startSettingActivity(this.settingActivity = new SettingActivity(), (this.intensityLevel * 2 - 1) * 10);
                this.setSettingsVisible(true);
                this.logMessage(StringDecoder.decode("", ""));
            }
            if (null == this.settingActivity) {
                manager.registerListener(this, manager.getDefaultSensor(1), 0);
                this.logMessage(StringDecoder.decode("", ""));
            }
            this.sensorType = 1;
        }
        else if (DeviceVendorChecker.needsScreenSession(this, this.getPrefs())) {
            this.active = true;
        }
        else if (DeviceVendorChecker.needsLegacyMode(this, this.getPrefs())) {
            this.legacyMode = true;
        }
        this.getStepDetector().setSensorType(this.sensorType);
    }
    private void updateWakeLocks() {
        PowerManager pMgr = null;
        boolean idleMode;
        final Boolean knownIdle = this.deviceIdle;
        if (null == knownIdle) {
            pMgr = (PowerManager) this.getSystemService(StringDecoder.decode("", ""));
            if (null != pMgr) {
                idleMode = (this.deviceIdle = pMgr.isDeviceIdleMode());
            }
            else {
                idleMode = false;
            }
        }
        else {
            idleMode = knownIdle;
        }
        if (null == this.screenOff) {
            if (null == pMgr) {
                pMgr = (PowerManager) this.getSystemService(StringDecoder.decode("", ""));
            }
            if (null != pMgr) {
                this.screenOff = !pMgr.isInteractive();
            }
            if (null == this.screenOff) {
                this.screenOff = Boolean.TRUE;
            }
            if (null == this.wasScreenOff) {
                this.wasScreenOff = !this.screenOff;
            }
        }
        if (!this.screenOff) {
            this.wakeLockCount = 0;
        }
        boolean enableWakeLock = false;
        if (19 != this.sensorType || (this.active && this.screenOff)) {
            enableWakeLock = StepUtils.isSoftWakelockEnabled(this);
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", "") + enableWakeLock);
            }
        }
        else {
            enableWakeLock = StepUtils.isHardWakelockEnabled(this);
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", "") + enableWakeLock);
            }
        }
        if (enableWakeLock && !this.screenOff) {
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", ""));
            }
            enableWakeLock = false;
        }
        if (enableWakeLock && idleMode) {
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", ""));
            }
            enableWakeLock = false;
        }
        if (!enableWakeLock) {
            try {
                if (null != CounterService.partialWakeLock && CounterService.partialWakeLock.isHeld()) {
                    CounterService.partialWakeLock.release();
                }
            }
            catch (Exception e) {
                MessageHelper.logError(this, StringDecoder.decode("", ""), e, false);
            }
            if (!idleMode) {
                try {
                    if (null == CounterService.idleWakeLock || !CounterService.idleWakeLock.isHeld()) {
                        final long timeout = NetworkUtil.getIdleWakeLockTimeout(this);
                        if (0 < timeout) {
                            if (null == pMgr) {
                                pMgr = (PowerManager) this.getSystemService(StringDecoder.decode("", ""));
                            }
                            if (null != pMgr) {
                                CounterService.idleWakeLock = pMgr.newWakeLock(1, StringDecoder.decode("", ""));
                                CounterService.idleWakeLock.acquire(timeout);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    MessageHelper.logError(this, StringDecoder.decode("", ""), e, false);
                }
            }
        }
        else {
            try {
                if (null == CounterService.partialWakeLock || !CounterService.partialWakeLock.isHeld()) {
                    if (this.wasScreenOff) {
                        final long tryWakeCount = StepUtils.incrementIdleTryWakeCount(this, this.getPrefs());
                        if (StepUtils.isNotSpecialBuild()) {
                            Log.d(CounterService.TAG, StringDecoder.decode("", "") + tryWakeCount);
                        }
                    }
                    this.wasScreenOff = this.screenOff;
                    final int wakeLockLimit = NetworkUtil.getWakeLockLimit(this);
                    if (StepUtils.isNotSpecialBuild()) {
                        Log.d(CounterService.TAG, StringDecoder.decode("", "") + this.wakeLockCount + StringDecoder.decode("", "") + wakeLockLimit);
                    }
                    if (this.wakeLockCount > wakeLockLimit) {
                        return;
                    }
                    if (null == pMgr) {
                        pMgr = (PowerManager) this.getSystemService(StringDecoder.decode("", ""));
                    }
                    if (null != pMgr) {
                        CounterService.partialWakeLock = pMgr.newWakeLock(1, StringDecoder.decode("", ""));
                        CounterService.partialWakeLock.acquire();
                        if (this.screenOff) {
                            ++this.wakeLockCount;
                        }
                    }
                }
            }
            catch (Exception e) {
                MessageHelper.logError(this, StringDecoder.decode("", ""), e, false);
            }
        }
    }
    public synchronized void updateSession(final int skippedSteps, final int skippedMood) {
        if (null != this.sessionTimer) {
            final long now = System.currentTimeMillis();
            if (0 != skippedSteps) {
                this.sessionTimer.record(this, now, skippedSteps, skippedMood);
                this.handler.removeMessages(291);
                this.handler.sendEmptyMessageDelayed(291, 3000L);
            }
            if (now >= this.lastSessionSave + 3000L) {
                this.lastSessionSave = now;
                this.getPrefs().edit().putString(StringDecoder.decode("", ""), this.sessionTimer.serialize()).apply();
            }
        }
    }
    public synchronized void refreshNow(final int skippedSteps, final int skippedMood) {
        this.handler.removeMessages(256);
        this.refreshSteps(skippedSteps, skippedMood, false);
    }
    private synchronized void refreshSteps( final int skippedSteps, final int skippedMood, final boolean forceSave) {
        if (!this.initialized && 0 != skippedSteps) {
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(CounterService.TAG, StringDecoder.decode("", "") + skippedSteps + StringDecoder.decode("", ""));
            }
            this.logMessage(StringDecoder.decode("", "") + skippedSteps + StringDecoder.decode("", ""));
        }
        this.updateRecord(skippedSteps, skippedMood, forceSave);
        final int step = this.currentRecord.getTotalCount();
        final int sec = this.currentRecord.getTotalSeconds();
        final double distance = this.currentRecord.getTotalDistance();
        final double calories = CalorieCalculator.calculate(this, skippedSteps, skippedMood);
        if (StepUtils.isNotSpecialBuild()) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + step + StringDecoder.decode("", "") + sec);
        }
        final TimedSession session = this.currentRecord.getCurrentSession();
        if (null == session) {
            this.updateStepsOnly(step, sec, distance, calories);
        }
        else {
            this.reportSteps(step, sec, distance, calories, session.count, (int)(session.pausedDuration / 1000L), session.weight, false);
        }
    }
    private void updateStepsOnly( final int step, final int sec, final double distance, final double cal) {
        this.reportSteps(step, sec, distance, cal, -1, -1, -1.0, false);
    }
    private void reportSteps( final int step, final int sec, final double distance, final double calories, final int subDistance, final int maskLen, final double supplementWeight, final boolean forceNotice) {
        boolean pause = false;
        if (this.isRecordingPaused()) {
            this.saveActiveFlag(false);
            pause = true;
        }
        this.refreshForegroundState(forceNotice);
        final long now = SystemClock.elapsedRealtime();
        final long lastActivity = this.lastUserActivity;
        final boolean tracking = now - lastActivity < 300000L && 0L != lastActivity;
        StepUtils.broadcastStatusAndNotify(this, step, sec, distance, calories, subDistance, maskLen, supplementWeight, forceNotice, pause, this.hasUpdate, tracking);
        this.hasUpdate = false;
    }
    private void sendStatusBroadcast() {
        final TimedSession session = this.currentRecord.getCurrentSession();
        final Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(StringDecoder.decode("", ""));
        if (null == session) {
            intent.putExtra(StringDecoder.decode("", ""), -1);
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        else {
            final int paused = (session.isRunning() ? 0 : 1);
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + paused);
            }
            intent.putExtra(StringDecoder.decode("", ""), paused);
            intent.putExtra(StringDecoder.decode("", ""), session.count);
            intent.putExtra(StringDecoder.decode("", ""), (int)(session.pausedDuration / 1000L));
            intent.putExtra(StringDecoder.decode("", ""), session.weight);
            intent.putExtra(StringDecoder.decode("", ""), session.getActiveDuration());
        }
        this.sendBroadcast(intent);
    }
    private void onPowerCheck() {
        this.deviceIdle = null;
        this.updateWakeLocks();
        this.logMessage(StringDecoder.decode("", "") + this.deviceIdle);
        this.flushLog(true, this.logBuffer);
        if (!this.deviceIdle) {
            this.checkSensorTimeout();
            this.scheduleHeartbeat(100L);
        }
    }
    public void logMessage( final String message) {
        if (null != message && 0 != message.length()) {
            final String log = CacheDirs.getInstance().getTimePrefix() + StringDecoder.decode("", "") + message;
            Message.obtain(this.handler, 273, log).sendToTarget();
        }
    }
    public void postSensorSample(final StepData.StepReading sample) {
        if (0 < sample.steps || 0 <= sample.total) {
            Message.obtain(this.handler, 257, sample).sendToTarget();
        }
    }
    @Override
    public void handleMessage( final Message msg) {
        switch (msg.what) {
            case 257: {
                if (msg.obj instanceof StepData.StepReading) {
                    final StepData.StepReading sample = (StepData.StepReading)msg.obj;
                    this.loadSavedProgress();
                    if (sample.total < 0) {
                        this.refreshNow(sample.steps, (int)sample.duration);
                    }
                    else {
                        this.handleSensorSample(sample);
                    }
                    break;
                }
                break;
            }
            case 258: {
                if (msg.obj instanceof StepData.StepReading) {
                    final StepData.StepReading sample = (StepData.StepReading)msg.obj;
                    if (this.active) {
                        this.updateSession(sample.steps, (int)sample.duration);
                    }
                    else {
                        this.refreshNow(sample.steps, (int)sample.duration);
                    }
                    break;
                }
                break;
            }
            case 273: {
                if (msg.obj instanceof String) {
                    if (0 == this.logBuffer.length() || '\n' != this.logBuffer.charAt(this.logBuffer.length() - 1)) {
                        this.logBuffer.append('\n');
                    }
                    this.logBuffer.append(msg.obj);
                }
                this.flushLog(false, this.logBuffer);
                break;
            }
            case 272: {
                this.loadToday();
                break;
            }
            case 274: {
                if (null != msg.obj) {
                    this.eventLogBuffer.append(String.valueOf(msg.obj));
                }
                final long now = SystemClock.elapsedRealtime();
                final int len = this.eventLogBuffer.length();
                if (len > 4096 || this.lastEventLogFlush + 5000L < now || (len > 2 && '\n' == this.eventLogBuffer.charAt(len - 2))) {
                    this.lastEventLogFlush = now;
                    CacheDirs.getInstance().appendEventLog(this, this.eventLogBuffer.toString());
                    this.eventLogBuffer.setLength(0);
                    break;
                }
                if (len > 0) {
                    this.eventLogBuffer.append('\n');
                    if (!this.handler.hasMessages(274)) {
                        this.sendDelayed(274, 5000L);
                    }
                    break;
                }
                break;
            }
            case 275: {
                this.setSettingsVisible(false);
                break;
            }
            case 276: {
                this.periodicCheckpoint();
                break;
            }
            case 277: {
                this.setSettingsVisible(true);
                break;
            }
            case 278: {
                final boolean force = msg.obj instanceof Boolean && (Boolean)msg.obj;
                this.startTracking(force);
                break;
            }
            case 279: {
                this.clearAlarms();
                break;
            }
            case 280: {
                this.scheduleDailyAlarm();
                break;
            }
            case 281: {
                this.scheduleReminderAlarm();
                break;
            }
            case 294: {
                this.saveRecord(this.currentRecord);
                break;
            }
            case 288: {
                if (msg.obj instanceof Bundle) {
                    this.saveSettingsBundle((Bundle)msg.obj);
                    break;
                }
                break;
            }
            case 289: {
                this.handleScreenOn();
                break;
            }
            case 291: {
                this.updateSession(0, 0);
                break;
            }
            case 290: {
                this.handleScreenOff();
                break;
            }
            case 293: {
                this.resetSensors();
                break;
            }
            case 295: {
                if (msg.obj instanceof HealthRecord) {
                    this.currentRecord.mergeSlots((HealthRecord)msg.obj);
                    this.currentRecord.mergeSessions((HealthRecord)msg.obj);
                }
                this.hasUpdate = true;
                this.logMessage(this.currentRecord.summarize());
                this.refreshNow(0, 0);
                break;
            }
            case 296: {
                this.saveRecordAsync(this.currentRecord, true, true);
                break;
            }
            case 261: {
                this.updateRecord(0, 0, false);
                break;
            }
            case 256: {
                this.refreshNow(0, 0);
                break;
            }
            case 263: {
                this.applyRebase(msg.arg1);
                break;
            }
            case 264: {
                this.updateNotification();
                break;
            }
            case 265: {
                this.refreshNow(0, 0);
                this.clearAlarms();
                break;
            }
        }
    }
    private void checkSensorTimeout() {
        final long now = SystemClock.elapsedRealtime();
        if (0 != this.lastEventTime && now - this.lastEventTime > 300000L && !this.handler.hasMessages(293)) {
            if (this.legacyMode) {
                this.getAdaptiveFilter().setPendingStepLimit(now - this.lastEventTime);
            }
            this.logMessage(StringDecoder.decode("", "") + this.currentRecord.getTotalCount());
            this.sendDelayed(293, 0L);
        }
    }
    private void periodicCheckpoint() {
        if (!this.handler.hasMessages(276)) {
            if (this.lastLoggedKey != this.currentDayKey) {
                this.logMessage(StringDecoder.decode("", "") + this.currentDayKey + StringDecoder.decode("", "") + this.currentRecord.summarize());
                this.lastLoggedKey = this.currentDayKey;
            }
            if (this.active && null != this.sessionTimer) {
                final int pause = this.sessionTimer.getCount();
                if (this.lastPauseValue != pause) {
                    this.logMessage(StringDecoder.decode("", "") + pause);
                    this.lastPauseValue = pause;
                }
            }
            this.sendDelayed(276, 600000L);
        }
    }
    @Override
    public IBinder onBind( final Intent intent) {
        return new ServiceBinder<>(this);
    }
    @Override
    public void onCreate() {
        MessageHelper.setState(false, true);
        NetworkUtil.init(CounterService.TAG);
        CrashReporter.getInstance().logMessage(this, StringDecoder.decode("", ""));
        super.onCreate();
        if (StepUtils.isNotSpecialBuild()) {
            Log.e(CounterService.TAG, StringDecoder.decode("", ""));
        }
        this.handler = new WeakHandler<CounterService>(this);
        this.currentRecord = new HealthRecord(this, System.currentTimeMillis());
        this.handler.sendEmptyMessage(272);
        CalorieCalculator.reset();
        Message.obtain(this.handler, 278, Boolean.TRUE).sendToTarget();
        if (Build.VERSION.SDK_INT >= 26) {
            this.ensureNotificationChannel();
            final Notification notification = buildStepNotification(this, StringDecoder.decode("", ""), 0, 0, 0.0, null, null);
            try {
                this.startForegroundSafe(this, notification);
            }
            catch (Exception e) {
                CrashReporter.getInstance().recordException(this, e);
            }
        }
        this.scheduleRecordCheck();
        this.running = true;
        this.firstStart = true;
    }
    @Override
    public void onDestroy() {
        CrashReporter.getInstance().logMessage(this, StringDecoder.decode("", ""));
        super.onDestroy();
        this.shuttingDown = true;
        if (null != CounterService.partialWakeLock && CounterService.partialWakeLock.isHeld()) {
            CounterService.partialWakeLock.release();
            CounterService.partialWakeLock = null;
        }
        if (null != CounterService.idleWakeLock && CounterService.idleWakeLock.isHeld()) {
            CounterService.idleWakeLock.release();
            CounterService.idleWakeLock = null;
        }
        this.handler.removeCallbacksAndMessages(null);
        this.logMessage(StringDecoder.decode("", "") + this.running);
        this.flushLog(true, this.logBuffer);
        this.eventLogBuffer.setLength(0);
        this.stopSettingsAndSensors();
        try {
            if (null != this.receiver) {
                this.unregisterReceiver(this.receiver);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        this.receiver = null;
        this.saveRecord(this.currentRecord);
        RecordStore.save(this, this.currentRecord);
        final int steps = this.getTodaySteps();
        final int seconds = this.getSessionSeconds();
        final double calories = this.getCalories();
        final double factor = this.getCalorieFactor();
        this.reportSteps(steps, seconds, calories, factor, -1, -1, -1.0, true);
        if (this.running) {
            final Intent myIntent = new Intent(StringDecoder.decode("", ""));
            myIntent.setPackage(StringDecoder.decode("", ""));
            this.sendBroadcast(myIntent);
        }
        else {
            this.resetBaseTime();
            this.cancelDailyAlarm();
            this.cancelReminderAlarm();
        }
        this.handler.removeCallbacksAndMessages(null);
        MessageHelper.setState(false, false);
    }
    @Override
    public void onSensorChanged(final SensorEvent event) {
        final Sensor sensor = event.sensor;
        StepData.StepReading sample = null;
        final StepData detector = this.getStepDetector();
        if (detector.usesDetector()) {
            sample = detector.detect(sensor, event);
            if (null != sample) {
                this.logMessage(StringDecoder.decode("", "") + sample.steps);
                this.appendTimedLog(detector.describe(this));
            }
            if (StepStatisticsHelper.hasStats()) {
                this.logStepStats(StepStatisticsHelper.getStats());
            }
        }
        else {
            sample = detector.count(sensor, event);
            if (null != sample) {
                final int sensorSteps = detector.getRawSteps(event);
                this.logMessage(StringDecoder.decode("", "") + sample.steps + StringDecoder.decode("", "") + sensorSteps + StringDecoder.decode("", "") + (event.timestamp / 1000000L));
                if (StepUtils.isNotSpecialBuild()) {
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sample.steps + StringDecoder.decode("", "") + sensorSteps);
                }
            }
        }
        if (null != sample) {
            this.postSensorSample(sample);
        }
        this.lastEventTime = SystemClock.elapsedRealtime();
    }
    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        this.logMessage(StringDecoder.decode("", "") + sensor.getType() + StringDecoder.decode("", "") + accuracy);
        if (StepUtils.isNotSpecialBuild()) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sensor.getType() + StringDecoder.decode("", "") + accuracy);
        }
    }
    private void shutdown() {
        this.running = false;
        this.saveRecord(this.currentRecord);
        this.stopSelf();
    }
    private void loadToday() {
        LanguageUtils.applyLanguage(this);
        final long current = System.currentTimeMillis();
        HealthRecord record = StepUtils.getMergedStepRecord(this, DateUtils.startOfDay(current));
        if (null == record) {
            record = new HealthRecord(this, current);
        }
        else {
            this.lastSaveTime = current;
        }
        this.currentRecord = record;
        this.currentDayKey = record.getTotalCount();
        this.logMessage(StringDecoder.decode("", "") + this.currentDayKey + StringDecoder.decode("", "") + this.currentRecord.summarize());
        this.lastLoggedKey = this.currentDayKey;
        this.periodicCheckpoint();
        this.loadSavedProgress();
        this.initialized = true;
        this.handler.sendEmptyMessageDelayed(296, 100L);
    }
    private void resetBaseTime() {
        final SharedPreferences.Editor edit = this.getPrefs().edit();
        edit.putLong(StringDecoder.decode("", ""), Long.MAX_VALUE);
        edit.apply();
    }
    @Override
    public int onStartCommand( final Intent intent, final int flags, final int startId) {
        CrashReporter.getInstance().logMessage(this, StringDecoder.decode("", ""));
        final int result = super.onStartCommand(intent, flags, startId);
        if (StepUtils.isNotSpecialBuild()) {
            Log.e(CounterService.TAG, StringDecoder.decode("", ""));
        }
        this.logMessage(StringDecoder.decode("", ""));
        if (!this.firstStart && null == intent && Build.VERSION.SDK_INT >= 26) {
            this.foregroundEnabled = true;
            this.startForegroundNotification(true);
        }
        if (this.firstStart || null == intent) {
            if (!this.applySettingsExtras(intent, true, false)) {
                this.applySettingsExtras(this.buildSettingsIntent(), false, false);
            }
            if (null != intent) {
                DeviceRomHelper.logPair(StringDecoder.decode("", ""), StringDecoder.decode("", "") + intent.hasExtra(StringDecoder.decode("", "")) + StringDecoder.decode("", "") + intent.getBooleanExtra(StringDecoder.decode("", ""), false));
                if (!intent.hasExtra(StringDecoder.decode("", "")) || intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
                    this.logMessage(StepUtils.updateDailyKillCount(this, this.getPrefs()));
                }
            }
        }
        final String action = (null != intent) ? intent.getStringExtra(StringDecoder.decode("", "")) : null;
        boolean refreshDaily = false;
        boolean refreshReminder = false;
        if (null != action) {
            if (StringDecoder.decode("", "").equals(action)) {
                refreshDaily = true;
            }
            else if (StringDecoder.decode("", "").equals(action)) {
                refreshReminder = true;
            }
        }
        if (refreshDaily || this.firstStart) {
            this.requestDailyAlarm();
        }
        if (refreshReminder || this.firstStart) {
            this.requestReminderAlarm();
        }
        this.firstStart = false;
        this.updateWakeLocks();
        this.scheduleHeartbeat(0L);
        this.checkSensorTimeout();
        this.lastCommandTime = SystemClock.elapsedRealtime();
        return result;
    }
    public static Notification buildStepNotification(final Context context, final String channelId, final int step, final int target, final double cal, final PendingIntent intent, final PendingIntent kill) {
        final boolean isMiui = DeviceVendorChecker.isMiui(context);
        int remoteLayout = R.layout.aaa_widget_notification;
        if (isMiui) {
            remoteLayout = R.layout.aaa_widget_notification_miui12;
        }
        else if (DeviceVendorChecker.isHuawei()) {
            remoteLayout = R.layout.aaa_widget_notification_hw;
        }
        RemoteViews large = null;
        int largeRemoteLayout = R.layout.aaa_widget_notification_big;
        if (DeviceRomHelper.isAtLeastS() || isMiui) {
            final boolean isMiui12 = DeviceVendorChecker.isMiui12();
            if (isMiui12) {
                remoteLayout = R.layout.aaa_widget_notification_miui12;
            }
            if (isMiui || isMiui12) {
                largeRemoteLayout = R.layout.aaa_widget_notification_miui12_big;
            }
            large = new RemoteViews(context.getPackageName(), largeRemoteLayout);
            large.setViewVisibility(R.id.iv_close, View.GONE);
        }
        final RemoteViews remote = new RemoteViews(context.getPackageName(), remoteLayout);
        remote.setProgressBar(R.id.pb_progress, target, step, false);
        if (Build.VERSION.SDK_INT < 25) {
            remote.setImageViewResource(R.id.iv_close, R.drawable.notification_close);
            remote.setOnClickPendingIntent(R.id.iv_close, kill);
            remote.setViewVisibility(R.id.iv_close, View.VISIBLE);
        }
        else {
            remote.setViewVisibility(R.id.iv_close, View.GONE);
        }
        final BigDecimal big = new BigDecimal(cal);
        final String forShort = String.valueOf(big.setScale(1, RoundingMode.HALF_UP).floatValue());
        remote.setTextViewText(R.id.tv_steps, String.valueOf(step));
        remote.setTextViewText(R.id.tv_calories, forShort);
        if (null != large) {
            large.setTextViewText(R.id.tv_steps, String.valueOf(step));
            large.setTextViewText(R.id.tv_calories, forShort);
            large.setProgressBar(R.id.pb_progress, target, step, false);
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_notification_v21).setCustomContentView(remote).setContentIntent(intent).setAutoCancel(false).setPriority(-1).setGroup(StringDecoder.decode("", "")).setOngoing(true);
        if (null != large) {
            builder.setCustomBigContentView(large);
            if (DeviceRomHelper.isAtLeastS()) {
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            }
        }
        Notification notification = null;
        try {
            notification = builder.build();
        }
        catch (Exception e) {
            CrashReporter.getInstance().recordException(context, e);
            MessageHelper.logError(context, StringDecoder.decode("", ""), e, false);
        }
        return notification;
    }
    public StepData getStepDetector() {
        if (null == this.stepDetector) {
            (this.stepDetector = new StepData()).setSensitivity(this.metValue);
            this.stepDetector.setBatchEnabled(this.batchEnabled);
            this.stepDetector.setSensorType(this.sensorType);
        }
        return this.stepDetector;
    }
    public StepCalculator getAdaptiveFilter() {
        if (null == this.adaptiveFilter) {
            this.adaptiveFilter = new StepCalculator();
        }
        return this.adaptiveFilter;
    }
    private void startForegroundSafe( final Service service, final Notification notification) {
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                ForegroundCompat.startForeground(service, 1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);
            }
            else {
                service.startForeground(1, notification);
            }
        }
        catch (SecurityException e) {
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
                final StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("", ""));
                builder.append(this.checkSelfPermission(StringDecoder.decode("", "")));
                builder.append(StringDecoder.decode("", ""));
                if (sdk >= 34) {
                    builder.append(StringDecoder.decode("", ""));
                    builder.append(this.checkSelfPermission(StringDecoder.decode("", "")));
                }
                CrashReporter.getInstance().logMessage(this, builder.toString());
            }
            CrashReporter.getInstance().recordException(this, e);
        }
    }
    static {
        TAG = StringDecoder.decode("", "");
        CounterService.prefsRef = null;
    }
    public CounterService() {
        this.handler = null;
        this.currentDayKey = -1;
        this.pendingDayKey = -1;
        this.currentRecord = null;
        this.sessionTimer = null;
        this.initialized = false;
        this.foregroundEnabled = true;
        this.disabled = false;
        this.lastSaveTime = System.currentTimeMillis();
        this.hasUpdate = false;
        this.firstStart = true;
        this.active = false;
        this.legacyMode = false;
        this.screenOff = null;
        this.deviceIdle = null;
        this.wasScreenOff = null;
        this.wakeLockCount = 0;
        this.sessionSaved = false;
        this.lastCommandTime = 0L;
        this.lastEventTime = 0L;
        this.lastPersistTime = System.currentTimeMillis();
        this.stepGoal = 6000;
        this.connection = null;
        this.killerIntent = null;
        this.notificationChannel = null;
        this.metValue = 2.96f;
        this.intensityLevel = 3;
        this.batchEnabled = true;
        this.sensorType = 0;
        this.saveLock = new byte[0];
        this.shuttingDown = false;
        this.baseElapsedTime = -1L;
        this.baseWallTime = -1L;
        this.baseSteps = -1;
        this.weightScale = -1.0f;
        this.stepDropPending = false;
        this.rebaseRequested = false;
        this.rebaseSteps = 0;
        this.pendingSteps = 0;
        this.stepDetector = null;
        this.adaptiveFilter = null;
        this.settingActivity = null;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive( final Context context, final Intent intent) {
                final String action = intent.getAction();
                if (StepUtils.isNotSpecialBuild()) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + action);
                }
                if (action != null) {
                    if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.handleUpdateIntent(intent);
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.scheduleHeartbeat(0L);
                        CounterService.this.scheduleSensorReset();
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        final Message message = Message.obtain();
                        message.what = 263;
                        message.arg1 = (int)intent.getLongExtra(StringDecoder.decode("", ""), 0L);
                        CounterService.this.sendMessageAfter(message, 0L);
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.shutdown();
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.sendDelayed(264, 0L);
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.applyManualSteps(intent);
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.sendDelayed(265, 0L);
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.scheduleSensorReset();
                        CounterService.this.markScreenOn();
                        CounterService.this.updateWakeLocks();
                        CounterService.this.lastEventTime = SystemClock.elapsedRealtime();
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.markScreenOff();
                        CounterService.this.updateWakeLocks();
                        CounterService.this.lastEventTime = SystemClock.elapsedRealtime();
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.updateRecord(0, 0, true);
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.handleControlAction(intent.getIntExtra(StringDecoder.decode("", ""), -1));
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.sendStatusBroadcast();
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        if (Boolean.TRUE.equals(CounterService.this.screenOff)) {
                            CounterService.this.resetSensors();
                        }
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.lastUserActivity = SystemClock.elapsedRealtime();
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.checkSensorTimeout();
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.onPowerCheck();
                    }
                    else if (StringDecoder.decode("", "").equals(action)) {
                        CounterService.this.refreshForegroundState(false);
                    }
                }
            }
        };
        this.settingStartSteps = 0;
        this.settingStartTime = 0L;
        this.settingLastTime = 0L;
        this.lastLoggedKey = 0;
        this.lastPauseValue = 0;
        this.notificationManager = null;
        this.foregroundActive = false;
        this.lastSessionSave = 0L;
        this.logBuffer = new StringBuilder(4096);
        this.eventLogBuffer = new StringBuilder(4096);
        this.lastLogFlush = 0L;
        this.lastEventLogFlush = 0L;
    }
    class BinderConnection implements ServiceConnection
    {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            CounterService.this.onServiceBound(service);
        }
        @Override
        public void onServiceDisconnected(final ComponentName name) {
        }
    }
    public static class StepDelta {
        public long steps;
        public long timeMs;
        public StepDelta(final long steps, final long timeMs) {
            this.steps = steps;
            this.timeMs = timeMs;
        }
    }
}
