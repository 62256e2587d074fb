/*
 * Static helpers for the walking plan and the workout screens. Settings live in the private
 * "workout_settings" preferences, one key each, some accessed through readOrWrite. The current
 * plan's days are cached in cachedPlans together with the plan type they were loaded for.
 * setStoredPlanType, refreshPlansAsync, saveDayRecord, prepareShare and update drop that cache,
 * and getCurrentPlans reloads it on its next call. The other helpers build spoken texts for
 * TtsManager, create notification channels and notifications, time the daily reminder, format
 * numbers, and send media-button intents to a chosen player.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import walking.weightloss.walk.tracker.R;

/** The walking plan's settings, texts, notifications and music-player helpers used by the plan and the workout. */
public class ReminderHelper {

    private static final String PREFS = "workout_settings";
    /** Request code of the location-settings screen opened by {@link #checkLocationSettings}. */
    public static final int REQUEST_LOCATION_SETTINGS = 12289;
    public static final int REMINDER_NOTIFICATION_ID = 13;

    public static boolean gpsPromptHandled = false;
    public static boolean suppressGpsWarning = false;
    public static boolean pending = false;
    /**
     * Created on the first showReminder through ensureVibrateChannel and then reused, so the
     * channel is built once per process.
     */
    public static NotificationChannel dailyChannel = null;
    /**
     * Android pattern of alternating off and on times in ms: no delay, buzz 300, pause 200, buzz
     * 300.
     */
    public static long[] shortVibratePattern = {0L, 300L, 200L, 300L};

    /**
     * Null means the next getCurrentPlans call loads the plan; otherwise the list is valid only
     * while cachedPlanType equals the stored type.
     */
    private static List<DayRecord> cachedPlans = null;
    private static int cachedPlanType = -1;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null means read, anything else means write. Example: (key, null, false) returns the stored
     * value or false, while (key, true, false) stores true and returns true. apply writes to disk
     * later, but later reads of the same preferences already see the value.
     */
    private static boolean readOrWrite(Context context, String key, Boolean value, boolean def) {
        if (value == null) return prefs(context).getBoolean(key, def);
        prefs(context).edit().putBoolean(key, value).apply();
        return value;
    }

    // ---- plan ----

    /** The chosen training level (1 beginner, 2 intermediate, 3 advanced). */
    public static int getStoredPlanType(Context context) {
        return prefs(context).getInt("plan_type", 1);
    }

    public static void setStoredPlanType(Context context, int planType) {
        prefs(context).edit().putInt("plan_type", planType).apply();
        // Dropping the cache makes the next getCurrentPlans load the new type; the type comparison
        // there would also catch the change.
        cachedPlans = null;
    }

    /**
     * Synchronized so the background reload from refreshPlansAsync and a UI caller cannot load at
     * the same moment or see the list and type half updated. Callers get the cached list itself,
     * so changes they make to it are seen by later callers until the cache is dropped.
     */
    public static synchronized List<DayRecord> getCurrentPlans(Context context) {
        int type = getStoredPlanType(context);
        if (cachedPlans == null || cachedPlanType != type) {
            // The loaded days are copied into a new list, and the type is recorded with them so
            // that a later type change forces a reload.
            cachedPlans = new ArrayList<DayRecord>(WorkoutPlanStore.loadPlan(context, type, null));
            cachedPlanType = type;
        }
        return cachedPlans;
    }

    /** Days of the given plan with their recorded workouts (loaded in the background; may be partial). */
    public static List<DayRecord> getPlansCached(Context context, int planId) {
        return WorkoutPlanStore.getPlan(context, planId, false);
    }

    /** Reset plan: the stored plan's days are reset, then the plan is read again in the background. */
    public static void refreshPlansAsync(final Context context) {
        // The reset runs on the calling thread before the cache is dropped, so the background
        // reload reads the reset days.
        WorkoutPlanStore.resetPlan(context, getStoredPlanType(context));
        synchronized (ReminderHelper.class) {
            cachedPlans = null;
        }
        // Only the application context goes to the thread, so an activity passed in is not held
        // while the plan reloads.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCurrentPlans(app);
            }
        }).start();
    }

    public static DayRecord findPlan(Context context, int planId, int week, int day, long time) {
        return WorkoutPlanStore.loadDay(context, planId, week, day, time);
    }

    public static void saveDayRecord(Context context, DayRecord record) {
        // The value is written first and the cache dropped afterwards, so the next read of the
        // plan includes it.
        WorkoutPlanStore.updateDayValue(context, record.getPlanId(), record.getWeek(), record.getDay(),
                record.getTime(), record.getValue());
        synchronized (ReminderHelper.class) {
            cachedPlans = null;
        }
    }

    public static void updateLastRecord(Context context, int planId, long time) {
        prefs(context).edit().putInt("last_plan", planId).putLong("last_record", time).apply();
    }

    public static String dayKey(DayRecord record) {
        // Example: plan 2, week 3, day 4 give "2_3_4".
        return record.getPlanId() + "_" + record.getWeek() + "_" + record.getDay();
    }

    public static void shareWorkout(Context context, DayRecord record, String event) {
        MessageHelper.logEvent(context, event, dayKey(record), String.valueOf(record.getTime()));
    }

    public static void prepareShare(Context context) {
        synchronized (ReminderHelper.class) {
            cachedPlans = null;
        }
    }

    public static void update(Context context) {
        synchronized (ReminderHelper.class) {
            cachedPlans = null;
        }
    }

    /** The warm-up exercises (assets/warm_up.json). */
    public static ArrayList<StepItem> loadWorkoutCatalog(Context context) {
        ArrayList<StepItem> items = new ArrayList<>();
        try {
            String text = AssetReader.read(context.getAssets(), "warm_up.json");
            JSONArray list = new JSONArray(text);
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                List<String> images = new ArrayList<>();
                JSONArray a = o.optJSONArray("images");
                if (a != null)
                    for (int j = 0; j < a.length(); j++) images.add(a.getString(j));
                // title and seconds are required, icon defaults to "" and message defaults to the
                // title. A missing required field throws, which ends parsing at that entry and
                // keeps the items read before it.
                items.add(new StepItem(o.getString("title"), o.optString("icon", ""), o.getInt("seconds"),
                        o.optString("message", o.getString("title")), images));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    // ---- settings ----

    /** Repeat the last walking segment after the plan ends (null reads). */
    public static boolean vibrateEnabled(Context context, Boolean value) {
        return readOrWrite(context, "repeat_workout", value, false);
    }

    /** Whether the map was opened once (null reads). */
    public static boolean soundEnabled(Context context, Boolean value) {
        return readOrWrite(context, "map_opened", value, false);
    }

    /** Warm-up before the walk. */
    public static boolean canNotify(Context context, boolean def) {
        return prefs(context).getBoolean("with_warm_up", def);
    }

    /** Treadmill mode (no GPS). */
    public static boolean isCompactNotification(Context context) {
        return prefs(context).getBoolean("treadmill", false);
    }

    public static void setStyleFlag(Context context, boolean treadmill) {
        prefs(context).edit().putBoolean("treadmill", treadmill).apply();
    }

    public static boolean isFlagEnabled(Context context, int flag) {
        // Every flag reads as on until setFlag stores false for it; the key is "flag_" followed by
        // the number, for example "flag_3".
        return prefs(context).getBoolean("flag_" + flag, true);
    }

    public static void setFlag(Context context, int flag, boolean enabled) {
        prefs(context).edit().putBoolean("flag_" + flag, enabled).apply();
    }

    public static int getTargetPercent(Context context) {
        // With nothing stored, the target is 100 percent.
        return prefs(context).getInt("target_percent", 100);
    }

    public static void setTargetPercent(Context context, int percent) {
        prefs(context).edit().putInt("target_percent", percent).apply();
    }

    /** Minutes between spoken summaries (0 = off). */
    public static int getReminderMinutes(Context context) {
        return prefs(context).getInt("summary_minutes", 0);
    }

    public static void setReminderMinutes(Context context, int minutes) {
        prefs(context).edit().putInt("summary_minutes", minutes).apply();
    }

    /** Distance units (km or mi) between spoken summaries (0 = off). */
    public static int getRetryCount(Context context) {
        return prefs(context).getInt("summary_distance", 0);
    }

    public static void setRetryCount(Context context, int count) {
        prefs(context).edit().putInt("summary_distance", count).apply();
    }

    // ---- location ----

    /** Goes on (message {@code what}) when GPS is on; else opens the location settings for a result. */
    public static void checkLocationSettings(Activity activity, Handler handler, int what) {
        // When GPS is on, the handler gets what at once. Otherwise the answer comes later in the
        // activity's onActivityResult with REQUEST_LOCATION_SETTINGS, which handleLocationResult
        // recognises.
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            handler.sendEmptyMessage(what);
            return;
        }
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_LOCATION_SETTINGS);
        } catch (Exception e) {
            // When no settings screen can be opened, the flow carries on as if GPS were on, so the
            // caller is never left waiting.
            handler.sendEmptyMessage(what);
        }
    }

    /** Shows "GPS is off": open the location settings or go on; either button answers onClick, a cancel onCancel. */
    public static PromptDialog buildInstallPlayerDialog(final Activity activity, final DialogInterface.OnClickListener onClick,
                                                        DialogInterface.OnCancelListener onCancel) {
        PromptDialog dialog = new PromptDialog(activity, true);
        dialog.setMessage(activity.getString(R.string.gps_off_message));
        // The settings screen is opened without waiting for a result, and onClick runs whether or
        // not it could be started.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.open_settings), (DialogInterface d, int which) -> {
            try {
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } catch (Exception ignored) {
            }
            onClick.onClick(d, which);
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), onClick);
        // The dialog is built cancelable, so back or a touch outside cancels it and calls onCancel
        // instead of onClick.
        dialog.setOnCancelListener(onCancel);
        dialog.show();
        return dialog;
    }

    /** -1: not the location-settings request; else the result code. */
    public static int handleLocationResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_LOCATION_SETTINGS) return -1;
        // On Android RESULT_OK is -1 and RESULT_CANCELED is 0, so both map to 0 here; the caller
        // learns that the screen returned, not whether GPS is now on.
        return resultCode < 0 ? 0 : resultCode;
    }

    // ---- speech ----

    public static StringBuilder newLogBuilder(String text) {
        // Locale.US keeps the time stamp in ASCII digits; the text follows it, for example
        // "07:05:09 " and then the text.
        return new StringBuilder(new SimpleDateFormat("HH:mm:ss ", Locale.US).format(new Date())).append(text);
    }

    public static void sendMessage(Context context, String text, boolean flush, StringBuilder log) {
        // Each spoken text is appended to the log, after the time stamp that newLogBuilder started
        // it with.
        if (log != null) log.append(" say:").append(text);
        TtsManager.getInstance(context).speak(context, text, flush);
    }

    public static void notifyMessage(Context context, String text, boolean force, boolean delete, StringBuilder log) {
        // Without force, nothing is said while speech is running. delete stops the current speech
        // first, and force is also passed as flush to sendMessage.
        if (!force && TtsManager.isSpeaking()) return;
        if (delete) TtsManager.getInstance(context).stopSpeech();
        sendMessage(context, text, force, log);
    }

    /** The warm-up prompt: "get ready for exercise n of m". */
    public static String buildCountdownText(Context context, int stage, int stepCount) {
        // Example: stage 4 and stepCount 10 fill the text with "3" and "5".
        return String.format(getLocale(), AssetReader.getText(context, -1, 18), String.valueOf(stage / 2 + 1),
                String.valueOf(stepCount / 2));
    }

    public static void buildSummary(Context context, int unit, int elapsedSeconds, float meters, float kcal,
                                    StringBuilder log) {
        // Example: 2500 m with unit 0 gives 2.50 km. Any other unit converts to miles and labels
        // them "mi". 754 s is spoken as "12 min 34 s".
        float distance = meters / 1000f;
        if (unit != 0) distance = UnitConverter.kmToMiles(distance);
        String text = String.format(getLocale(), "%s, %s %s, %s kcal", formatDuration(elapsedSeconds, true),
                formatFloat(distance), unit != 0 ? "mi" : "km", formatFloat(kcal));
        sendMessage(context, text, false, log);
    }

    // ---- notifications ----

    public static NotificationChannel ensureChannel(Context context, NotificationChannel channel, String id) {
        // A channel passed in is returned unchanged. Callers keep the result and pass it back, so
        // each channel is created once. The channel has low importance, no sound and no vibration.
        if (channel != null) return channel;
        NotificationChannel c = new NotificationChannel(id, context.getApplicationInfo().loadLabel(context.getPackageManager()),
                NotificationManager.IMPORTANCE_LOW);
        c.setSound(null, null);
        c.enableVibration(false);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.createNotificationChannel(c);
        return c;
    }

    public static NotificationChannel ensureVibrateChannel(Context context, NotificationChannel channel, String id,
                                                           long[] pattern) {
        if (channel != null) return channel;
        NotificationChannel c = new NotificationChannel(id, context.getApplicationInfo().loadLabel(context.getPackageManager()),
                NotificationManager.IMPORTANCE_HIGH);
        c.enableVibration(true);
        c.setVibrationPattern(pattern);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.createNotificationChannel(c);
        return c;
    }

    private static PendingIntent openApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launcher intent, the fallback names only the package.
        if (intent == null) intent = new Intent().setPackage(context.getPackageName());
        // Every notification here uses request code 0 with FLAG_UPDATE_CURRENT, so they share one
        // PendingIntent. FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static Notification buildWidgetNotification(Context context, String channelId, String status, String time,
                                                       String distance, String unit, float progress, boolean running) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(status + " " + time)
                .setContentText(distance + " " + unit)
                .setProgress(100, (int) (progress * 100), false)
                .setOngoing(running)
                .setOnlyAlertOnce(true)
                .setContentIntent(openApp(context))
                .build();
    }

    public static Notification buildDoneNotification(Context context, String channelId, long[] pattern) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(AssetReader.getText(context, -1, 6))
                .setVibrate(pattern)
                .setAutoCancel(true)
                .setContentIntent(openApp(context))
                .build();
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(id);
    }

    public static void cancelDefaultNotification(Context context) {
        cancelNotification(context, 10);
    }

    public static void cancelReminder(Context context) {
        cancelNotification(context, REMINDER_NOTIFICATION_ID);
        // Marking today as reminded makes showReminderIfDue skip the rest of the day, even when
        // the reminder was never shown.
        prefs(context).edit().putLong("reminded_day", dayStart(System.currentTimeMillis())).apply();
    }

    /** The daily reminder time in minutes after midnight, or -1 when off. */
    public static int getReminderTime(Context context) {
        return prefs(context).getInt("reminder_time", -1);
    }

    public static void setReminderTime(Context context, int minutesOfDay) {
        prefs(context).edit().putInt("reminder_time", minutesOfDay).apply();
    }

    /**
     * Local midnight of the given time, in the default time zone.
     */
    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Shows the workout reminder once a day, after its time, unless today's reminder was shown or cancelled. */
    public static void showReminderIfDue(Context context) {
        int time = getReminderTime(context);
        if (time < 0) return;
        long now = System.currentTimeMillis();
        long today = dayStart(now);
        // Example: a reminder time of 450 is 27,000,000 ms after midnight, which is 07:30. At
        // 07:10 nothing happens. The first call after 07:30 shows the reminder and stores today,
        // which blocks later calls until the next day.
        if (now < today + time * 60000L || prefs(context).getLong("reminded_day", 0L) == today) return;
        showReminder(context);
        prefs(context).edit().putLong("reminded_day", today).apply();
    }

    /** Shows the workout reminder when one is set. */
    public static void showPlanReminderIfSet(Context context) {
        // Unlike showReminderIfDue, this ignores the time of day and reminded_day, and it does not
        // record the day.
        if (getReminderTime(context) >= 0) showReminder(context);
    }

    private static void showReminder(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        dailyChannel = ensureVibrateChannel(context, dailyChannel, "workout_reminder", shortVibratePattern);
        Notification n = new NotificationCompat.Builder(context, dailyChannel.getId())
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(AssetReader.getText(context, -1, 0))
                .setAutoCancel(true)
                .setContentIntent(openApp(context))
                .build();
        // The fixed id makes a new reminder replace an earlier one and lets cancelReminder remove
        // it.
        nm.notify(REMINDER_NOTIFICATION_ID, n);
    }

    // ---- formatting ----

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** m:ss, or h:mm:ss from an hour on; {@code spoken} gives "n min m s". */
    public static String formatDuration(int seconds, boolean spoken) {
        if (seconds < 0) seconds = 0;
        // Example: 3725 s gives h 1, m 2 and s 5, so "1:02:05", or "1 h 2 min" when spoken, which
        // drops the seconds. 75 s gives "01:15" or "1 min 15 s".
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        if (spoken) return h > 0 ? String.format(getLocale(), "%d h %d min", h, m)
                : String.format(getLocale(), "%d min %d s", m, s);
        if (h > 0) return String.format(getLocale(), "%d:%02d:%02d", h, m, s);
        return String.format(getLocale(), "%02d:%02d", m, s);
    }

    public static String formatFloat(float value) {
        // Uses the default locale, so in some languages the decimal separator is a comma, for
        // example "3,14".
        return String.format(getLocale(), "%.2f", value);
    }

    public static float roundTo2(float value) {
        // new BigDecimal(float) uses the float's exact binary value, so 1.005f, stored just below
        // 1.005, rounds to 1.0 rather than 1.01.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public static double fractionPart(double value) {
        // The cast truncates toward zero, so 2.75 gives 0.75 and -2.75 gives -0.75.
        return value - (long) value;
    }

    /** Calories from the timer's total (ten-thousandths of MET-hours) and the body weight in kg. */
    public static float calcDistance(long totalValue, float weightKg) {
        // Example: a total of 45000 and 70 kg give 4.5 × 70 = 315.
        return totalValue / 10000f * weightKg;
    }

    /** Seconds per km (unit 0) or per mile from a speed in m/s. */
    public static float computePace(float speed, int unit) {
        if (speed <= 0f) return 0f;
        // Example: 2 m/s gives 500 s per km, or 804.672 s per mile for any non-zero unit. A speed
        // of zero or less returns 0 before the division.
        float pace = 1000f / speed;
        return unit != 0 ? pace * 1.609344f : pace;
    }

    public static void applyTypeface(TextView view, boolean bold) {
        if (view == null) return;
        // Replaces both the font family and the style.
        view.setTypeface(Typeface.create("sans-serif-condensed", bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static void setTextBold(TextView view, boolean bold) {
        // Keeps the current family and changes only the style.
        if (view != null) view.setTypeface(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    // ---- music ----

    public static String getPlayerPackage(Context context) {
        // An empty string means no player was chosen; getPlayerIcon and launchPlayer both treat it
        // that way.
        return prefs(context).getString("player_package", "");
    }

    public static void setPlayerPackage(Context context, String pkg) {
        prefs(context).edit().putString("player_package", pkg).apply();
    }

    public static boolean isPlayerInstalled(Context context, String pkg) {
        try {
            // Any installed package resolves here; only NameNotFoundException counts as not
            // installed.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Drawable getPlayerIcon(Context context) {
        String pkg = getPlayerPackage(context);
        try {
            return pkg.isEmpty() ? null : context.getPackageManager().getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Lets the user pick the music player among the apps that take media buttons. */
    public static void showFallbackDialog(final Context context) {
        // The list index chosen in the dialog selects the same entry in infos, whose package is
        // stored as the player; picking does not launch the player.
        final List<ResolveInfo> infos = queryReceiverInfos(context.getPackageManager(), null, null);
        final PackageManager pm = context.getPackageManager();
        CharSequence[] names = new CharSequence[infos.size()];
        for (int i = 0; i < names.length; i++) names[i] = infos.get(i).loadLabel(pm);
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> setPlayerPackage(context, infos.get(which).activityInfo.packageName))
                .show();
    }

    public static void launchPlayer(Context context) {
        String pkg = getPlayerPackage(context);
        // With no player stored, or one that has no launch intent, the picker is shown instead and
        // the launch waits for a later call.
        Intent intent = pkg.isEmpty() ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            showFallbackDialog(context);
            return;
        }
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether this app may read media sessions (notification-listener access). */
    public static boolean isAppInSet(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // Substring check on the stored list of enabled listener components.
        return enabled != null && enabled.contains(context.getPackageName());
    }

    /** Media-button receivers, of one package when {@code pkg} is given. */
    public static List<ResolveInfo> queryReceiverInfos(PackageManager pm, String pkg, Object unused) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // With a null or empty pkg, receivers from every package are listed.
        if (pkg != null && !pkg.isEmpty()) intent.setPackage(pkg);
        List<ResolveInfo> list = pm.queryBroadcastReceivers(intent, 0);
        return list == null ? new ArrayList<ResolveInfo>() : list;
    }

    /** Sends a media key (down and up) to the player's media-button receiver, or to any player. */
    public static void sendMediaKey(Context context, int keyCode, String pkg) {
        // Both the down and the up event carry the same timestamp.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now, now, action, keyCode, 0));
            if (pkg != null && !pkg.isEmpty()) {
                // Sent explicitly to the package's first media-button receiver when one exists;
                // otherwise the intent is only limited to the package. Without a pkg, the
                // broadcast goes to any receiver.
                List<ResolveInfo> infos = queryReceiverInfos(context.getPackageManager(), pkg, null);
                if (!infos.isEmpty())
                    intent.setComponent(new ComponentName(pkg, infos.get(0).activityInfo.name));
                else
                    intent.setPackage(pkg);
            }
            context.sendBroadcast(intent);
        }
    }
}
