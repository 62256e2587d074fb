package unnamed;



import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.service.CounterService;
import walking.weightloss.walk.tracker.service.NotificationService;

public class StepUtils {

    private static final byte[] lock = new byte[0];
    private static WeakReference<SharedPreferences> configPrefsRef;
    private static WeakReference<PrefsCache> cachedPrefsRef;
    private static WeakReference<SharedPreferences> sharedCacheRef;
    private static WeakReference<SharedPreferences> configCachePrefsRef;
    private static int stepSensorType = -1;
    private static Long minStartCounterTime;
    private static Long minStartNotifyTime;
    private static long lastStartServiceTime;
    private static long lastNotifyTime;
    // Step counter status
    public static long currentDay = -1;
    public static int todaySteps;
    public static int todaySeconds;
    public static double todayCalorie;
    public static double nowSpeed;
    public static boolean counterStarted;
    public static int stepsBuffer;
    public static int timeBuffer;
    public static double speedBuffer;
    public static boolean flagBuffer;
    public static int levelBuffer;
    public static double calorieBuffer;
    public static int countBuffer;
    public static double distanceBuffer;
    private static String[] preferenceKeys = new String[]{"key_gender", "key_stride_from_height", "key_step_stride", "key_unit_type", "key_height", "key_weight", "key_goal", "key_reminder_day", "key_reminder_switch", "key_reminder_time", "key_first_of_week", "key_notification", "key_history_best_badge", "key_goal_date", "key_con_goal_counter", "key_con_goal_counter_total", "key_con_not_now_counter", "key_con_not_now_goal", "key_open_times", "key_fix_issue_showed", "key_fix_issue_clicked", "key_intro_guide_steps", "key_web_guide_showed", "key_con_reminder_not_now_counter", "key_last_op_inner_ads_date", "key_quit_used"};

    public static int getGender(Context context) {
        return getCachedPrefs(context).getInt("key_gender", 0) != 0 ? 1 : 0;
    }

    public static HealthRecord getMergedStepRecord(Context context, long day) {
        HealthRecord spRecord = loadStepRecordFromPrefs(context);
        HealthRecord dbRecord = RecordStore.load(context, day);
        if (dbRecord != null) {
            Log.d("StepUtils", "DB has step " + dbRecord.getTotalCount());
        }
        if (spRecord != null) {
            Log.d("StepUtils", "SP has step " + spRecord.getTotalCount());
            if (spRecord.periodKey != day) {
                HealthRecord storedRecord = RecordStore.load(context, spRecord.periodKey);
                if (storedRecord == null || storedRecord.getTotalCount() < spRecord.getTotalCount() && storedRecord.getResetTime() <= spRecord.getResetTime()) {
                    RecordStore.save(context, spRecord);
                }
            } else if (dbRecord == null || dbRecord.getTotalCount() < spRecord.getTotalCount() && dbRecord.getResetTime() <= spRecord.getResetTime()) {
                return spRecord;
            }
        }
        return dbRecord;
    }

    public static int getGoal(Context context) {
        return getCachedPrefs(context).getInt("key_goal", 6000);
    }

    public static HealthRecord loadStepRecordFromPrefs(Context context) {
        SharedPreferences prefs = getDeviceProtectedContext(context, "service").getSharedPreferences("service", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        long day = prefs.getLong("step_date", 0);
        String infoStr = prefs.getString("step_info", "");
        String baseStr = prefs.getString("step_info_base", "");
        if (day != 0 && (infoStr.length() != 0 || baseStr.length() != 0)) {
            try {
                if (baseStr.length() != 0) {
                    HealthRecord stats = HealthRecord.decode(context, baseStr, day);
                    if (stats != null) {
                        return stats;
                    }
                }
                if (infoStr.length() != 0) {
                    return new HealthRecord(context, -1L, day, new JSONArray(infoStr));
                }
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    // time is encoded as hours * 100 + minutes
    public static String formatTime(Context context, int time) {
        DateFormat format = DateUtils.getTimeFormat(context);
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, time / 100);
        calendar.set(12, time % 100);
        return format.format(calendar.getTime());
    }

    private static void broadcastStatus(Context context, int steps, int seconds, double calories, double speed, int trainingSteps, int trainingSeconds, double trainingCalories, boolean stop, boolean dateChanged, boolean shouldSave) {
        Intent intent = new Intent("walking.weightloss.walk.tracker.BROADCAST_STATUS");
        intent.setPackage("walking.weightloss.walk.tracker");
        intent.putExtra("bundle_key_steps", steps);
        intent.putExtra("bundle_key_seconds", seconds);
        intent.putExtra("bundle_key_calorie", calories);
        intent.putExtra("bundle_key_now_speed", speed);
        intent.putExtra("bundle_key_counter_is_quit", stop);
        intent.putExtra("bundle_key_date_changed", dateChanged);
        intent.putExtra("bundle_key_db_changed", shouldSave);
        if (trainingSteps >= 0) {
            intent.putExtra("bundle_key_training_steps", trainingSteps);
            intent.putExtra("bundle_key_training_seconds", trainingSeconds);
            intent.putExtra("bundle_key_training_calorie", trainingCalories);
        }
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
            try {
                MessageHelper.logError(context, "notifyAllSteps", e, false);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static boolean isHardFreqCheckEnabled(Context context) {
        return NetworkUtil.getConfigValue(context, "hard_freq_check_enable", Integer.valueOf(0)).intValue() != 0;
    }

    public static void broadcastConfig(Context context) {
        Intent intent = new Intent("walking.weightloss.walk.tracker.BROADCAST_CONFIG");
        intent.setPackage("walking.weightloss.walk.tracker");
        putConfigExtras(context, intent);
        context.sendBroadcast(intent);
    }

    public static boolean isHardWakelockEnabled(Context context) {
        return NetworkUtil.getConfigValue(context, "hard_wakelock_enable", Integer.valueOf(0)).intValue() != 0;
    }

    public static void broadcastStatusAndNotify(Context context, int steps, int seconds, double calories, double speed, int trainingSteps, int trainingSeconds, double trainingCalories, boolean stop, boolean dateChanged, boolean shouldSave, boolean skipDurationCheck) {
        broadcastStatus(context, steps, seconds, calories, speed, trainingSteps, trainingSeconds, trainingCalories, stop, dateChanged, shouldSave);
        if (!skipDurationCheck && SystemClock.elapsedRealtime() > lastNotifyTime + getMinStartNotifyTime(context) || stop) {
            updateNotification(context, steps, calories, Boolean.valueOf(!stop));
        }
    }

    public static float getHeight(Context context) {
        float height = getCachedPrefs(context).getFloat("key_height", -1.0f);
        if (height < 0.0f) {
            height = getUnitType(context) == 0 ? 170.0f : UnitConverter.cmToInch(170.0f);
        }
        return Math.round(height);
    }

    @SuppressLint("WrongConstant")
    public static void registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (context != null && receiver != null && filter != null) {
            int flags = exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED;
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    context.registerReceiver(receiver, filter, flags);
                } else {
                    context.registerReceiver(receiver, filter);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MessageHelper.logError(context, "registerReceiver", e, false);
            }
        }
    }

    public static int getIntPref(Context context, String key) {
        return getIntPrefWithDefault(context, key, -1);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiverSafely(context, receiver, filter, true);
    }

    public static int getIntPrefWithDefault(Context context, String key, int fallback) {
        SharedPreferences prefs = getCachedPrefs(context);
        try {
            return prefs.getInt(key, fallback);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiverSafely(context, receiver, filter, false);
    }

    public static boolean isLanguageChanged(Context context) {
        return getCachedPrefs(context).getBoolean("key_language_changed", false);
    }

    public static void requestLocationPermission(Fragment fragment, int requestCode) {
        if (fragment == null || !fragment.isAdded() || fragment.isRemoving()) {
            return;
        }
        fragment.requestPermissions(getLocationPermissions(), requestCode);
    }

    public static long getLastLoadTime(Context context) {
        return getCachedPrefs(context).getLong("key_last_load_time", 0L);
    }

    public static void resetWeekRecordDates(Context context) {
        SharedPreferences prefs = getCachedPrefs(context);
        prefs.edit().putLong("key_last_days_in_week_record_date", 0L).putLong("key_got_badge_date", 0L).apply();
        Log.d("StepUtils", "week record date was reset");
    }

    public static int getUnitType(Context context) {
        return readUnitTypePref(context);
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences prefs = getCachedPrefs(context);
        try {
            prefs.edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String[] getLocationPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        }
        return new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    }

    public static void putConfigExtras(Context context, Intent intent) {
        float stepDuration = getStepDuration(context);
        intent.putExtra("key_step_duration", stepDuration);
        intent.putExtra("key_sensitivity_new_2", getSensitivity(context));
        intent.putExtra("key_save_power", getSavePowerMode(context));
        intent.putExtra("key_notification", isNotificationEnabled(context));
        intent.putExtra("key_force_use_soft", isForceUseSoft(context));
        intent.putExtra("key_goal", getGoal(context));
        intent.putExtra("key_should_alive", shouldAlive(context));
        float stepStride = getStepStrideValue(context);
        float weight = getWeightValue(context);
        if (getUnitType(context) != 0) {
            stepStride = UnitConverter.inchToCm(stepStride);
        }
        if (getWeightUnitType(context) != 0) {
            weight = UnitConverter.lbToKg(weight);
        }
        intent.putExtra("key_step_stride", stepStride);
        intent.putExtra("key_weight", weight);
        UnitConverter.getInstance(context).updateStepParams(stepStride, stepDuration, weight);
    }

    public static long getLongPref(Context context, String key, long fallback) {
        SharedPreferences prefs = getCachedPrefs(context);
        try {
            return prefs.getLong(key, fallback);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void setFirstDayOfWeek(Context context, int day) {
        getCachedPrefs(context).edit().putInt("key_first_of_week", day).apply();
    }

    public static long getMinStartCounterTime(Context context) {
        if (minStartCounterTime == null) {
            minStartCounterTime = NetworkUtil.getConfigValue(context, "key_min_start_counter_time", 300000).longValue();
        }
        return minStartCounterTime.longValue();
    }

    public static void setGender(Context context, int gender, boolean useCachedPref) {
        int gender2 = gender;
        if (gender2 != 0) {
            gender2 = 1;
        }
        (useCachedPref ? getCachedPrefs(context) : getConfigPrefs(context)).edit().putInt("key_gender", gender2).apply();
    }

    public static long getMinStartNotifyTime(Context context) {
        if (minStartNotifyTime == null) {
            minStartNotifyTime = NetworkUtil.getConfigValue(context, "key_min_start_notify_time", 5000).longValue();
        }
        return minStartNotifyTime.longValue();
    }

    public static void setGoal(Context context, int newGoal) {
        boolean changed;
        SharedPreferences prefs = getCachedPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        int oldGoal = prefs.getInt("key_goal", 6000);
        if (newGoal > oldGoal) {
            editor.putInt("key_con_not_now_counter", 0);
            editor.putInt("key_con_goal_counter", 0);
            updateReGoalDates(prefs, editor, newGoal);
            changed = true;
            RemoteLogger.getInstance().log(context, "new goal " + newGoal + ", old goal " + oldGoal);
        } else {
            changed = false;
        }
        if (oldGoal != newGoal) {
            editor.putInt("key_goal", newGoal);
            changed = true;
        }
        if (changed) {
            editor.apply();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_EXTRA_CONFIG"));
            broadcastConfig(context);
        }
    }

    public static SharedPreferences getSharedCachePrefs(Context context) {
        WeakReference<SharedPreferences> weakReference = sharedCacheRef;
        SharedPreferences result = weakReference != null ? weakReference.get() : null;
        if (result == null) {
            result = getDeviceProtectedContext(context, "nonsense_cache").getSharedPreferences("nonsense_cache", Context.MODE_PRIVATE);
            sharedCacheRef = new WeakReference<>(result);
        }
        return result;
    }

    public static void setHeight(Context context, float value, int unitType, boolean isPrivateSetting) {
        boolean notifyChange = false;
        SharedPreferences prefs = isPrivateSetting ? getCachedPrefs(context) : getConfigPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (value != prefs.getFloat("key_height", -1.0f)) {
            editor.putFloat("key_height", value);
            notifyChange = true;
        }
        if (unitType != prefs.getInt("key_unit_type", 0)) {
            convertStoredUnits(context, prefs, editor, unitType, false, true);
            notifyChange = true;
        }
        if (notifyChange) {
            editor.apply();
            if (prefs.getBoolean("key_stride_from_height", true)) {
                broadcastConfig(context);
            }
        }
    }

    public static int passThrough(int value) {
        return value;
    }

    public static void putIntPref(Context context, String key, int value) {
        SharedPreferences prefs = getCachedPrefs(context);
        try {
            prefs.edit().putInt(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getOpenTimes(Context context) {
        return getCachedPrefs(context).getInt("key_open_times", 0);
    }

    public static void setLanguageChanged(Context context, boolean changed) {
        getCachedPrefs(context).edit().putBoolean("key_language_changed", changed).apply();
    }

    public static int getPendingIntentFlags(int flags) {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    public static void setLastLoadTime(Context context, long time) {
        getCachedPrefs(context).edit().putLong("key_last_load_time", time).apply();
    }

    public static SharedPreferences getConfigPrefs(Context context) {
        WeakReference<SharedPreferences> weakReference = configPrefsRef;
        SharedPreferences result = weakReference != null ? weakReference.get() : null;
        if (result == null) {
            result = getDeviceProtectedContext(context, "config").getSharedPreferences("config", Context.MODE_PRIVATE);
            configPrefsRef = new WeakReference<>(result);
        }
        return result;
    }

    public static void putLongPref(Context context, String key, long value) {
        SharedPreferences prefs = getCachedPrefs(context);
        try {
            prefs.edit().putLong(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float getStepStride(Context context) {
        float stride = getCachedPrefs(context).getFloat("key_step_stride", -1.0f);
        if (stride < 0.0f) {
            stride = getUnitType(context) == 0 ? 68.0f : UnitConverter.cmToInch(68.0f);
        }
        return Math.round(stride);
    }

    public static void setOpenTimes(Context context, int times) {
        getCachedPrefs(context).edit().putInt("key_open_times", times).apply();
    }

    public static Uri getResourceUri(Context context, int resId) {
        Resources resources = context.getResources();
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("android.resource");
        builder.authority("walking.weightloss.walk.tracker");
        builder.path(resources.getResourceTypeName(resId));
        builder.appendPath(resources.getResourceEntryName(resId));
        return builder.build();
    }

    public static void setStepStride(Context context, float value, int unitType) {
        boolean changed = false;
        SharedPreferences prefs = getCachedPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (value != prefs.getFloat("key_step_stride", -1.0f)) {
            editor.putFloat("key_step_stride", value);
            changed = true;
        }
        if (unitType != prefs.getInt("key_unit_type", 0)) {
            convertStoredUnits(context, prefs, editor, unitType, false, true);
            changed = true;
        }
        if (changed) {
            editor.apply();
            if (!getBoolPref(context, "key_stride_from_height", true)) {
                broadcastConfig(context);
            }
        }
    }

    public static int getSavePowerMode(Context context) {
        int mode = getCachedPrefs(context).getInt("key_save_power", stepSensorType);
        if (mode < 0) {
            mode = getStepSensorType(context);
        }
        return mode;
    }

    private static boolean updateReGoalDates(SharedPreferences prefs, SharedPreferences.Editor editor, int goal) {
        long todayDate = DateUtils.today();
        if (prefs.getLong("key_goal_date", -1) != todayDate || todaySteps >= goal) {
            return false;
        }
        editor.putLong("key_can_re_goal_date", todayDate);
        String[] sources = new String[]{"_source_ui", "_source_ribbon", "_source_notification"};
        for (int i = 0; i < 3; i++) {
            editor.putLong("key_can_re_goal_date" + sources[i], 0L);
        }
        return true;
    }

    public static int getStepSensorType(Context context) {
        if (stepSensorType < 0) {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            if (pm.hasSystemFeature("android.hardware.sensor.stepcounter")) {
                stepSensorType = 2;
            } else {
                stepSensorType = 0;
            }
        }
        return stepSensorType;
    }

    public static void setShouldAlive(Context context, boolean shouldAlive) {
        SharedPreferences prefs = getCachedPrefs(context);
        SharedPreferences cachePrefs = getConfigCachePrefs(context);
        migrateBooleanPref(prefs, cachePrefs, "key_should_alive", shouldAlive, false);
    }

    public static int getSensitivity(Context context) {
        int sensitivity = getCachedPrefs(context).getInt("key_sensitivity_new_2", 3);
        if (sensitivity > 5 || sensitivity < 1) {
            return 3;
        }
        return sensitivity;
    }

    public static void setNotificationEnabled(Context context, boolean enabled) {
        getCachedPrefs(context).edit().putBoolean("key_notification", enabled).apply();
        broadcastConfig(context);
        refreshTodayStatus(context);
        updateNotification(context, todaySteps, todayCalorie, null);
    }

    public static boolean isProfileSet(Context context) {
        return getCachedPrefs(context).getBoolean("key_setprofile", true);
    }

    public static void setProfileSet(Context context, boolean set) {
        getCachedPrefs(context).edit().putBoolean("key_setprofile", set).apply();
    }

    public static void convertStoredUnits(Context context, SharedPreferences prefs, SharedPreferences.Editor editor, int unitType, boolean convertHeight, boolean notify) {
        float heightValue = 0.0f;
        float strideValue = 0.0f;
        float weightValue = 0.0f;
        if (unitType == 1) {
            if (convertHeight) {
                heightValue = clampValue(prefs.getFloat("key_height", 170.0f), 0, true, 25, 250);
                strideValue = clampValue(prefs.getFloat("key_step_stride", 68.0f), 0, true, 10, 100);
            } else {
                weightValue = Math.min(Math.max(UnitConverter.kgToLb(prefs.getFloat("key_weight", 70.0f)), UnitConverter.roundWeight(UnitConverter.kgToLb(15.0f))), UnitConverter.roundWeight(UnitConverter.kgToLb(300.9f)));
            }
        } else if (convertHeight) {
            heightValue = clampValue(prefs.getFloat("key_height", 170.0f), 1, true, 25, 250);
            strideValue = clampValue(prefs.getFloat("key_step_stride", 68.0f), 1, true, 10, 100);
        } else {
            weightValue = Math.min(Math.max(UnitConverter.lbToKg(prefs.getFloat("key_weight", 70.0f)), 15.0f), 300.9f);
        }
        if (convertHeight) {
            editor.putFloat("key_height", heightValue);
            editor.putFloat("key_step_stride", strideValue);
        } else {
            editor.putFloat("key_weight", weightValue);
        }
        editor.putInt("key_unit_type", unitType);
        if (notify) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_CONFIG_UNIT_TYPE_CHANGE"));
        }
    }

    public static boolean isSoftFreqCheckEnabled(Context context) {
        return NetworkUtil.getConfigValue(context, "soft_freq_check_enable", Integer.valueOf(1)).intValue() != 0;
    }

    public static void setStepDurationLevel(Context context, int level) {
        float duration;
        if (level == 0) {
            duration = 1.0f;
        } else if (level == 1) {
            duration = 0.8f;
        } else if (level == 2) {
            duration = 0.6f;
        } else if (level == 3) {
            duration = 0.4f;
        } else {
            duration = 1.0f;
        }
        setStepDuration(context, duration);
    }

    public static boolean isWeekdayBitSet(Context context, int weekDay, long bitmask) {
        int index = (weekDay - 1) % 7;
        if (index < 0) {
            index += 7;
        }
        return (bitmask & (1 << index)) != 0;
    }

    public static boolean isSoftWakelockEnabled(Context context) {
        return NetworkUtil.getConfigValue(context, "soft_wakelock_enable", Integer.valueOf(1)).intValue() != 0;
    }

    public static void setStepDuration(Context context, float duration) {
        getCachedPrefs(context).edit().putFloat("key_step_duration", duration).apply();
        broadcastConfig(context);
    }

    public static void resetWeekRecordIfOld(Context context, long week) {
        long today = DateUtils.today();
        if (week < today) {
            resetWeekRecordDates(context);
        }
    }

    public static String getHeightDisplay(Context context) {
        return formatHeight(context, getHeight(context), getUnitType(context));
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences prefs = getCachedPrefs(context);
        try {
            prefs.edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getOrSetIntPref(Context context, String key, Integer value, int fallback) {
        SharedPreferences prefs = getCachedPrefs(context);
        int effectiveFallback = fallback;
        int current = prefs.getInt(key, effectiveFallback);
        if (value == null) {
            return current;
        }
        int newValue = value.intValue();
        if (newValue != current) {
            prefs.edit().putInt(key, newValue).apply();
        }
        return newValue;
    }

    public static String formatHeight(Context context, float height, int unitType) {
        if (unitType == 0) {
            return String.format(Locale.ENGLISH, "%.0f %s", Float.valueOf(height), context.getString(R.string.unit_cm));
        }
        int heightInches = (int) height;
        int feet = heightInches / 12;
        int inches = heightInches - (feet * 12);
        return String.format(Locale.ENGLISH, "%d %s %d %s", Integer.valueOf(feet), context.getString(R.string.unit_ft), Integer.valueOf(inches), context.getString(R.string.unit_inche));
    }

    public static void setLastStartDate(Context context, boolean started) {
        SharedPreferences prefs = getCachedPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (started) {
            editor.putLong("key_last_start_date", DateUtils.today());
        } else {
            editor.putLong("key_last_start_date", 0L);
        }
        editor.apply();
    }

    public static String updateDailyKillCount(Context context, SharedPreferences prefs) {
        long accumulatedUtc = prefs.getLong("key_today_kill_count_utc", 0L);
        long storedDayIndex = accumulatedUtc / 1000;
        long currentUtcDayIndex = DateUtils.toDayIndex(Calendar.getInstance(TimeZone.getTimeZone("UTC")));
        long countToday = accumulatedUtc - (storedDayIndex * 1000);
        SharedPreferences.Editor editor = prefs.edit();
        String logSuffix = "";
        if (storedDayIndex != currentUtcDayIndex) {
            if (accumulatedUtc != 0) {
                long wakeCount = prefs.getLong("key_idle_try_wake_count", 0L);
                editor.putLong("key_idle_try_wake_count", 0L);
                MessageHelper.logEvent(context, "daily_kill", String.valueOf(storedDayIndex), "", countToday);
                MessageHelper.logEvent(context, "daily_wake", String.valueOf(storedDayIndex), "", wakeCount);
                logSuffix = "DK_D_C_W: " + String.valueOf(storedDayIndex) + ", " + countToday + "," + wakeCount;
            }
            accumulatedUtc = (currentUtcDayIndex * 1000) + 1;
        } else if (countToday < 999) {
            accumulatedUtc++;
        }
        editor.putLong("key_today_kill_count_utc", accumulatedUtc).apply();
        return logSuffix;
    }

    public static String getStrideDisplay(Context context) {
        return formatHeight(context, getStepStrideValue(context), getUnitType(context));
    }

    public static void setUnitType(Context context, int unitType, boolean isPrivateSetting) {
        SharedPreferences prefs = isPrivateSetting ? getCachedPrefs(context) : getConfigPrefs(context);
        if (prefs.getInt("key_unit_type", 0) != unitType) {
            SharedPreferences.Editor editor = prefs.edit();
            convertStoredUnits(context, prefs, editor, unitType, true, false);
            convertStoredUnits(context, prefs, editor, unitType, false, false);
            editor.apply();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_CONFIG_UNIT_TYPE_CHANGE"));
        }
    }

    public static long getOrSetLongPref(Context context, String key, Long value, long fallback) {
        SharedPreferences prefs = getCachedPrefs(context);
        long current = prefs.getLong(key, fallback);
        if (value == null) {
            return current;
        }
        long newValue = value.longValue();
        if (newValue != current) {
            prefs.edit().putLong(key, newValue).apply();
        }
        return newValue;
    }

    public static String getWeightDisplay(Context context) {
        float weight = getWeightValue(context);
        int unitType = getWeightUnitType(context);
        if (unitType == 0) {
            return String.format(Locale.ENGLISH, "%.1f %s", Float.valueOf(weight), context.getString(R.string.unit_kg));
        }
        return String.format(Locale.ENGLISH, "%.1f %s", Float.valueOf(weight), context.getString(R.string.unit_lb));
    }

    public static void setWeight(Context context, float weight, int unitType, boolean isPrivateSetting) {
        boolean changed = false;
        SharedPreferences prefs = isPrivateSetting ? getCachedPrefs(context) : getConfigPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (weight != prefs.getFloat("key_weight", -1.0f)) {
            editor.putFloat("key_weight", weight);
            changed = true;
        }
        if (unitType != prefs.getInt("key_unit_type", 0)) {
            convertStoredUnits(context, prefs, editor, unitType, true, true);
            changed = true;
        }
        if (changed) {
            editor.apply();
            broadcastConfig(context);
        }
    }

    public static int getOrSetIntPrefCached(Context context, String key, Integer value, int fallback) {
        SharedPreferences prefs = getSharedCachePrefs(context);
        int current = prefs.getInt(key, fallback);
        if (value == null) {
            return current;
        }
        int newValue = value.intValue();
        if (newValue != current) {
            prefs.edit().putInt(key, newValue).apply();
        }
        return newValue;
    }

    public static float getStepDuration(Context context) {
        return getCachedPrefs(context).getFloat("key_step_duration", 1.0f);
    }

    public static boolean shouldShowRate(Context context) {
        return NetworkUtil.getConfigValue(context, "show_rate", Integer.valueOf(1)).intValue() == 1;
    }

    public static int updateGoalStreak(Context context, int steps, String suffix) {
        boolean changed;
        SharedPreferences prefs = getCachedPrefs(context);
        int goal = prefs.getInt("key_goal", 6000);
        long lastGoalDate = prefs.getLong("key_goal_date", -1);
        long canReGoalDate = prefs.getLong("key_can_re_goal_date", -1);
        long today = DateUtils.today();
        int consecutive = prefs.getInt("key_con_goal_counter", 0);
        int count = consecutive >= 0 ? consecutive : 0;
        SharedPreferences.Editor editor = prefs.edit();
        if (lastGoalDate >= 0 && DateUtils.daysBetween(lastGoalDate, today) <= 1 || count <= 0) {
            changed = false;
        } else {
            RemoteLogger.getInstance().log(context, "reset con goal counter");
            editor.putInt("key_con_goal_counter", 0);
            changed = true;
        }
        if (steps >= goal) {
            String goalDateKey = "key_goal_date" + suffix;
            String reGoalDateKey = "key_can_re_goal_date" + suffix;
            long suffixGoalDate = prefs.getLong(reGoalDateKey, 0L);
            if (today != lastGoalDate || lastGoalDate != prefs.getLong(goalDateKey, 0L) || today == canReGoalDate && today != suffixGoalDate) {
                if (today != lastGoalDate) {
                    editor.putLong("key_goal_date", today);
                    int diff = DateUtils.daysBetween(lastGoalDate, today);
                    if (diff == 1) {
                        count++;
                        editor.putInt("key_con_goal_counter", count);
                    } else {
                        editor.putInt("key_con_goal_counter", 1);
                    }
                    updateConGoalTotal(context, prefs, editor);
                    RemoteLogger.getInstance().log(context, "diff " + diff + " set con goal counter: " + count);
                }
                if (today == canReGoalDate && today != suffixGoalDate) {
                    editor.putLong(reGoalDateKey, today);
                }
                editor.putLong(goalDateKey, today);
                changed = true;
            } else {
                goal = -1;
            }
        } else {
            goal = -1;
        }
        if (changed) {
            editor.apply();
        }
        return goal;
    }

    public static long getValidMaxRecordDate(Context context) {
        SharedPreferences prefs = getCachedPrefs(context);
        long firstDate = prefs.getLong("key_first_date", -1);
        if (firstDate < 0) {
            return -1;
        }
        long maxRecordDate = prefs.getLong("key_max_record_date", -1);
        if (DateUtils.isOutOfRange(context, firstDate, maxRecordDate)) {
            return -1;
        }
        return maxRecordDate;
    }

    public static void startActivitySafely(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable ex) {
            MessageHelper.logError(context, "Utils-startActivity", ex, false);
        }
    }

    public static boolean getBooleanFromEither(SharedPreferences first, SharedPreferences second, String key, boolean fallback) {
        return second.contains(key) ? second.getBoolean(key, fallback) : first.getBoolean(key, fallback);
    }

    public static float getStepStrideValue(Context context) {
        return getBoolPref(context, "key_stride_from_height", true) ? strideFromHeight(context, getHeight(context)) : getStepStride(context);
    }

    public static void startCounterService(Context context) {
        startCounterWithAction(context, null);
    }

    public static void clearFirstDate(Context context) {
        SharedPreferences prefs = getCachedPrefs(context);
        if (prefs.getLong("key_first_date", -1) > 0) {
            prefs.edit().putLong("key_first_date", -1).apply();
        }
    }

    public static float strideFromHeight(Context context, float height) {
        getGender(context);
        return Math.round(height * 0.4f);
    }

    public static void startCounterWithAction(Context context, String action) {
        Intent intent = new Intent(context, CounterService.class);
        if (action != null) {
            intent.putExtra("bundle_key_custom_action", action);
        }
        putConfigExtras(context, intent);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        try {
            CrashReporter.getInstance().logMessage(context, "startCount startService counter");
            if (Build.VERSION.SDK_INT >= 26) {
                boolean isRunning = isCounterServiceRunning(context);
                boolean shouldUseForeground = !isRunning;
                if (isRunning) {
                    try {
                        long now = SystemClock.elapsedRealtime();
                        long minInterval = getMinStartCounterTime(context);
                        if (action != null) {
                            if (lastStartServiceTime == 0 || now - lastStartServiceTime > minInterval) {
                                context.startService(intent);
                                lastStartServiceTime = now;
                            }
                        } else {
                            context.startService(intent);
                            lastStartServiceTime = now;
                        }
                    } catch (Exception e) {
                        shouldUseForeground = true;
                    }
                }
                if (shouldUseForeground) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        MessageHelper.logEvent(context, "\u540e\u53f0\u9650\u5236\u7edf\u8ba1", "startForegroundService", null);
                    }
                    context.startForegroundService(intent);
                }
            } else {
                context.startService(intent);
            }
            setShouldAlive(context, true);
            counterStarted = true;
        } catch (Exception e2) {
            CrashReporter.getInstance().recordException(context, e2);
            MessageHelper.logError(context, "startCount", e2, false);
        }
    }

    private static void updateConGoalTotal(Context context, SharedPreferences prefs, SharedPreferences.Editor editor) {
        int total = prefs.getInt("key_con_goal_counter_total", 0);
        if (total < 0) {
            total = 0;
        }
        int total2 = total + 1;
        editor.putInt("key_con_goal_counter_total", total2);
        if (total2 == 3 || total2 == 7 || total2 == 15) {
            MessageHelper.logEvent(context, "\u7528\u6237\u7edf\u8ba1", "\u7d2f\u8ba1\u8fbe\u6807", String.valueOf(total2), null);
        }
    }

    public static String getStringPref(Context context, String key) {
        SharedPreferences prefs = getCachedPrefs(context);
        try {
            return prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startActivitySafely(context, intent);
    }

    public static void loadHistoryRecords(final Context context) {
        final WeakReference<Context> contextRef = new WeakReference<>(context.getApplicationContext());
        Thread thread = new Thread() {
            @Override
            public void run() {
                Context ctx = contextRef.get();
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ctx);
                if (ctx != null) {
                    RecordStore.clearRecords(ctx);
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    HealthRecord maxRecord = null;
                    long lastWeekLatest = 0;
                    for (int i = 0; i < 90; i++) {
                        long day = DateUtils.startOfDay(calendar.getTimeInMillis());
                        HealthRecord record = new HealthRecord(ctx, -1L, day);
                        if (i == 0) {
                            System.out.println(record.getTotalCount() + StringDecoder.decode("", "") + day);
                        }
                        if (i == 89) {
                            System.out.println(record.getTotalCount() + StringDecoder.decode("", "") + day);
                            lastWeekLatest = record.periodKey;
                        }
                        if (maxRecord == null || record.getTotalCount() > maxRecord.getTotalCount()) {
                            maxRecord = record;
                        }
                        RecordStore.save(ctx, record);
                        calendar.add(6, -1);
                    }
                    System.out.println(StringDecoder.decode("", "") + maxRecord.periodKey);
                    SharedPreferences prefs = StepUtils.getCachedPrefs(ctx);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong(StringDecoder.decode("", ""), maxRecord.periodKey);
                    long oldLatest = prefs.getLong(StringDecoder.decode("", ""), Long.MAX_VALUE);
                    if (oldLatest > lastWeekLatest) {
                        editor.putLong(StringDecoder.decode("", ""), lastWeekLatest);
                    }
                    editor.apply();
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    StepUtils.resetWeekRecordIfOld(ctx, -1);
                    StepUtils.currentDay = -1;
                    StepUtils.refreshTodayStatus(ctx);
                }
            }
        };
        thread.start();
    }

    public static Spanned underlineText(String text) {
        SpannableString spanned = new SpannableString(text);
        spanned.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanned;
    }

    public static void stopCounter(Context context) {
        setShouldAlive(context, false);
        Intent intent = new Intent("walking.weightloss.walk.tracker.ACTION_BROADCAST_PAUSE_STEP_COUNTER");
        intent.setPackage("walking.weightloss.walk.tracker");
        context.sendBroadcast(intent);
        RemoteLogger.getInstance().log(context, "StepUtils stopCount");
    }

    public static int getAliveCheckInterval(Context context) {
        return NetworkUtil.getConfigValue(context, "key_alive_check_interval", 1800000).intValue();
    }

    public static int readUnitTypePref(Context context) {
        return getCachedPrefs(context).getInt("key_unit_type", 0);
    }

    public static boolean refreshTodayStatus(Context context) {
        long today = DateUtils.today();
        if (currentDay != today) {
            currentDay = today;
            HealthRecord record = getMergedStepRecord(context, currentDay);
            if (record != null) {
                todaySteps = record.getTotalCount();
                todaySeconds = record.getTotalSeconds();
                todayCalorie = record.getTotalDistance();
            } else {
                todaySteps = 0;
                todaySeconds = 0;
                todayCalorie = 0.0;
            }
            nowSpeed = 0.0;
            if (isCounterServiceRunning(context)) {
                context.sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_BROADCAST_REQ_DATA").setPackage("walking.weightloss.walk.tracker"));
                return true;
            }
            StepCounterManager.getInstance(context).updateToday(context, todaySteps, todaySeconds, nowSpeed, todayCalorie, false);
            broadcastStatus(context, todaySteps, todaySeconds, todayCalorie, nowSpeed, -1, -1, -1.0d, true, true, false);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_UPDATE_STATUS"));
            return false;
        }
        return true;
    }

    public static boolean getBoolPrefOrFalse(Context context, String key) {
        return getBoolPref(context, key, false);
    }

    public static float clampValue(float value, int fromUnit, boolean needConvert, int minValue, int maxValue) {
        int toUnit = fromUnit;
        if (needConvert) {
            if (fromUnit == 0) {
                value = UnitConverter.cmToInch(value);
                toUnit = 1;
            } else {
                value = UnitConverter.inchToCm(value);
                toUnit = 0;
            }
        }
        float rounded = Math.round(value);
        if (toUnit == 0) {
            return Math.max(Math.min(rounded, maxValue), minValue);
        }
        return Math.max(Math.min(rounded, Math.round(UnitConverter.cmToInch(maxValue))), Math.round(UnitConverter.cmToInch(minValue)));
    }

    public static void refreshCounterNotify(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("walking.weightloss.walk.tracker.ACTION_BROADCAST_REFRESH_COUNTER_NOTIFY");
        intent.setPackage("walking.weightloss.walk.tracker");
        context.sendBroadcast(intent);
    }

    public static boolean getBoolPref(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getCachedPrefs(context);
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getWeekDaysText(Context context, String key, String[] weekDays) {
        long mask = getLongPref(context, key, -1L);
        if (mask < 0) {
            mask = 127L;
        }
        if (mask == 127L) {
            return context.getString(R.string.setting_everyday);
        }
        return joinWeekDays(mask, weekDays);
    }

    private static void setFirstDayByLocale(Context context, String language, String country) {
        language = language.toLowerCase();
        country = country.toLowerCase();
        System.out.println(country + "==updateFirstDayOfWeek==" + language);
        if (language.equals("zh") || language.equals("in") || language.equals("tr") || language.equals("de") || language.equals("it") || language.equals("ru") || language.equals("es")) {
            setFirstDayOfWeek(context, 1);
        } else if (language.equals("pt")) {
            if (country.equals("pt")) {
                setFirstDayOfWeek(context, 1);
            } else {
                setFirstDayOfWeek(context, 0);
            }
        } else if (language.equals("ko")) {
            setFirstDayOfWeek(context, 0);
        } else if (language.equals("ar")) {
            setFirstDayOfWeek(context, 6);
        }
    }

    public static SharedPreferences getConfigCachePrefs(Context context) {
        WeakReference<SharedPreferences> weakReference = configCachePrefsRef;
        SharedPreferences result = weakReference != null ? weakReference.get() : null;
        if (result == null) {
            result = getDeviceProtectedContext(context, "config_cache").getSharedPreferences("config_cache", Context.MODE_PRIVATE);
            configCachePrefsRef = new WeakReference<>(result);
        }
        return result;
    }

    public static String joinWeekDays(long mask, String[] weekDays) {
        StringBuilder builder = new StringBuilder(64);
        for (int i = 0; i < 7; i++) {
            if ((mask & (1 << i)) != 0) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(weekDays[i]);
            }
        }
        return builder.toString();
    }

    public static long incrementIdleTryWakeCount(Context context, SharedPreferences prefs) {
        long count = prefs.getLong("key_idle_try_wake_count", 0L) + 1;
        prefs.edit().putLong("key_idle_try_wake_count", count).apply();
        return count;
    }

    public static SharedPreferences getCachedPrefs(Context context) {
        WeakReference<PrefsCache> weakReference = cachedPrefsRef;
        PrefsCache cache = weakReference != null ? weakReference.get() : null;
        if (cache == null) {
            SharedPreferences prefs = getDeviceProtectedContext(context, "config").getSharedPreferences("config", Context.MODE_PRIVATE);
            cache = new PrefsCache(prefs);
            cachedPrefsRef = new WeakReference<>(cache);
        }
        return cache;
    }

    public static float getWeightValue(Context context) {
        float weight = getCachedPrefs(context).getFloat("key_weight", -1.0f);
        if (weight < 0.0f) {
            weight = getWeightUnitType(context) == 0 ? 70.0f : UnitConverter.kgToLb(70.0f);
        }
        return UnitConverter.roundWeight(weight);
    }

    public static boolean updateMaxRecord(ArrayList<HealthRecord> records, long baseDate, SharedPreferences prefs, SharedPreferences.Editor editor) {
        int firstDay = prefs.getInt("key_first_of_week", 0);
        if (firstDay < 0 || firstDay >= 7) {
            firstDay = 0;
        }
        Calendar weekEnd = DateUtils.getCalendar(baseDate);
        int shiftDay = weekEnd.get(7);
        int offset = (firstDay + 7) - shiftDay;
        weekEnd.add(5, offset > 7 ? offset - 7 : offset);
        long latestDate = DateUtils.toDayIndex(weekEnd);
        HealthRecord bestRecord = null;
        Iterator<HealthRecord> it = records.iterator();
        int bestCount = 6000;
        long bestPeriod = Long.MAX_VALUE;
        while (it.hasNext()) {
            HealthRecord stats = it.next();
            if (stats.getTotalCount() >= bestCount) {
                bestCount = stats.getTotalCount();
                long period = stats.periodKey;
                if (period < bestPeriod) {
                    if (period > latestDate) {
                        bestRecord = stats;
                        bestPeriod = period;
                    } else {
                        // a qualifying record not after the week end drops the current candidate
                        bestRecord = null;
                    }
                }
            }
        }
        long oldBestPeriod = prefs.getLong("key_max_record_date", -1L);
        boolean changed;
        if (bestRecord != null) {
            if (oldBestPeriod == bestRecord.periodKey) {
                changed = false;
            } else {
                editor.putLong("key_max_record_date", bestRecord.periodKey);
                changed = true;
            }
        } else if (oldBestPeriod == -1L) {
            changed = false;
        } else {
            editor.putLong("key_max_record_date", -1L);
            changed = true;
        }
        int oldBestCount = prefs.getInt("key_max_record", 0);
        if (oldBestCount != bestCount) {
            editor.putInt("key_max_record", bestCount);
            changed = true;
        }
        return changed;
    }

    public static Context getDeviceProtectedContext(Context context, String prefName) {
        Context storageContext;
        if (Build.VERSION.SDK_INT < 24 || context.isDeviceProtectedStorage()) {
            storageContext = context;
        } else {
            Context deviceContext = context.createDeviceProtectedStorageContext();
            if (!deviceContext.moveSharedPreferencesFrom(context, prefName)) {
                Log.w("StepUtils", "Failed to migrate shared preferences.");
            }
            storageContext = deviceContext;
        }
        return storageContext;
    }

    public static int getWeightUnitType(Context context) {
        return readUnitTypePref(context);
    }

    public static void updateNotification(Context context, int steps, double calory, Boolean isPause) {
        lastNotifyTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("bundle_key_steps", steps);
        intent.putExtra("bundle_key_calorie", calory);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        if (isPause != null) {
            intent.putExtra("bundle_key_counter_is_quit", !isPause.booleanValue());
        }
        try {
            CrashReporter.getInstance().logMessage(context, "updateNotification startService notify");
            context.startService(intent);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(context, e);
            MessageHelper.logError(context, "updateNotification", e, false);
        }
    }

    public static Spanned buildIconSpannable(Context context, String text, int iconRes) {
        SpannableString spanned = null;
        Drawable drawable = iconRes != 0 ? DrawableLoader.getDrawable(context, iconRes) : null;
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width > 0 ? width : 1, height > 0 ? height : 1);
            DrawableSpan span = new DrawableSpan(drawable);
            spanned = new SpannableString("  " + text);
            spanned.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned != null ? spanned : new SpannableString(text);
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    public static void migrateBooleanPref(SharedPreferences defaultPrefs, SharedPreferences otherPrefs, String key, boolean value, boolean defaultValue) {
        if (defaultPrefs.contains(key)) {
            defaultPrefs.edit().remove(key).apply();
        }
        if (!otherPrefs.contains(key) || value != otherPrefs.getBoolean(key, defaultValue)) {
            otherPrefs.edit().putBoolean(key, value).apply();
        }
    }

    public static Spanned makeTypefaceSpan(CharSequence text, String typefaceName) {
        SpannableString spanned = new SpannableString(text);
        spanned.setSpan(new TypefaceSpan(typefaceName), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanned;
    }

    public static boolean hasPref(Context context, String key) {
        SharedPreferences prefs = getCachedPrefs(context);
        return prefs.contains(key);
    }

    private static void setUnitTypeByCountry(Context context, String country) {
        String country2 = country.toLowerCase();
        if (country2.equals("us") || country2.equals("gb") || country2.equals("ca") || country2.equals("au") || country2.equals("nz") || country2.equals("ie") || country2.equals("in") || country2.equals("ms") || country2.equals("lk") || country2.equals("hk")) {
            setUnitType(context, 1, false);
        } else {
            setUnitType(context, 0, false);
        }
    }

    public static int getFirstDayOfWeek(Context context) {
        int day = getCachedPrefs(context).getInt("key_first_of_week", 0);
        return day >= 0 || day < 7 ? day : 0;
    }

    public static boolean isCounterServiceRunning(Context context) {
        return isServiceRunning(context, CounterService.class.getName());
    }

    public static boolean isDeviceAllowed(Context context) {
        String json = NetworkUtil.getConfigString(context, "BannedType1Device");
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        try {
            JSONArray blocked = new JSONArray(json);
            for (int i = 0; i < blocked.length(); i++) {
                if (Build.MODEL.equalsIgnoreCase(blocked.getString(i))) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static long getFirstDate(Context context) {
        long date = initFirstDate(context);
        if (date < 0) {
            SharedPreferences prefs = getCachedPrefs(context);
            date = DateUtils.today();
            prefs.edit().putLong("key_first_date", date).apply();
        }
        return date;
    }

    public static boolean isNotSpecialBuild() {
        return !BuildChecker.isSpecialBuild();
    }

    public static long initFirstDate(Context context) {
        long firstDate = getCachedPrefs(context).getLong("key_first_date", -1);
        if (firstDate < 0) {
            Locale locale = context.getResources().getConfiguration().locale;
            setFirstDayByLocale(context, locale.getLanguage(), locale.getCountry());
            setUnitTypeByCountry(context, locale.getCountry());
        }
        return firstDate;
    }

    public static boolean isRate2gpShown(Context context, Integer value) {
        return 1 == getOrSetIntPrefCached(context, "rate_2gp", value, 0);
    }

    public static boolean isForceUseSoft(Context context) {
        return getCachedPrefs(context).getBoolean("key_force_use_soft", false);
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService("activity");
            if (manager != null) {
                List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
                for (int i = 0; i < services.size(); i++) {
                    if (services.get(i).service.getClassName().equals(serviceName)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String formatCalories(Context context, double amount) {
        DecimalFormat format = new DecimalFormat("###,##0", new DecimalFormatSymbols(Locale.ENGLISH));
        String formatted = format.format(amount);
        if (context.getResources().getConfiguration().locale.getLanguage().toLowerCase().equals("fr")) {
            return formatted.replaceAll(",", ".");
        }
        return formatted;
    }

    public static boolean shouldAlive(Context context) {
        SharedPreferences prefs = getCachedPrefs(context);
        return getBooleanFromEither(prefs, getConfigCachePrefs(context), "key_should_alive", false);
    }

    public static int getFreqAliveCheckInterval(Context context) {
        return NetworkUtil.getConfigValue(context, "key_freq_alive_check_interval", 420000).intValue();
    }

    public static boolean isNotificationEnabled(Context context) {
        return getCachedPrefs(context).getBoolean("key_notification", true);
    }
}
