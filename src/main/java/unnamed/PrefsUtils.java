package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Saved state of the workout in progress (preferences file "workout_state"): the ids of the running workout, the
 * snapshot of its timer, its running / paused flags and the screen's lock and map switches.
 */
public final class PrefsUtils {

    private static final String FILE = "workout_state";
    private static final String KEY_IDS = "session_snapshot";  // the ids the restore reads are the snapshot the service keeps
    private static final String KEY_SESSION = "session_snapshot";
    private static final String KEY_LAST_RECORD = "last_record";
    private static final String KEY_RUNNING = "running";
    private static final String KEY_PAUSED = "paused";
    private static final String KEY_WORKOUT_COUNT = "workout_count";
    private static final String KEY_LAST_DAY = "last_workout_day";
    private static final String KEY_LOCK = "lock_enabled";
    private static final String KEY_MAP = "map_expanded";
    private static final String KEY_AD_SHOWN = "ad_shown";
    private static final String WORKOUT_SCREEN = "walking.weightloss.walk.tracker.activity.WorkoutActivity";

    private PrefsUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static long[] readLongs(Context context, String key) {
        String text = prefs(context).getString(key, null);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] parts = text.split(",");
        long[] values = new long[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Long.parseLong(parts[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return values;
    }

    private static void writeLongs(Context context, String key, long... values) {
        StringBuilder text = new StringBuilder();
        for (long value : values) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(value);
        }
        prefs(context).edit().putString(key, text.toString()).apply();
    }

    /** Keeps the ids (day record first) of the workout that starts now. */
    public static void saveWorkoutIds(Context context, long... ids) {
        writeLongs(context, KEY_IDS, ids);
    }

    /** Ids of the workout in progress, or null. */
    public static long[] getWorkoutIds(Context context) {
        return readLongs(context, KEY_IDS);
    }

    public static long[] getPendingWorkout(Context context) {
        return getWorkoutIds(context);
    }

    public static long[] loadLastIds(Context context) {
        return getWorkoutIds(context);
    }

    public static void clearWorkoutIds(Context context) {
        prefs(context).edit().remove(KEY_IDS).apply();
    }

    public static void clearPendingWorkout(Context context) {
        clearWorkoutIds(context);
    }

    /** Opens the workout screen again when a workout is still running; true when it did. */
    public static boolean openPendingWorkout(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.getBoolean(KEY_RUNNING, false) || getWorkoutIds(context) == null) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, WORKOUT_SCREEN);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            MessageHelper.logError(context, "openPendingWorkout", e, false);
            return false;
        }
        return true;
    }

    /** Keeps the timer's snapshot and notes it in the log. */
    public static void appendSegments(Context context, long[] snapshot, StringBuilder log) {
        writeLongs(context, KEY_SESSION, snapshot);
        if (log != null) {
            log.append(" snapshot saved");
        }
    }

    public static long[] getSavedSession(Context context) {
        return readLongs(context, KEY_SESSION);
    }

    public static void clearSavedSession(Context context) {
        prefs(context).edit().remove(KEY_SESSION).apply();
    }

    /** Drops what only a running workout keeps: the timer's snapshot and the running / paused flags. */
    public static void clearTempState(Context context) {
        prefs(context).edit().remove(KEY_SESSION).remove(KEY_RUNNING).remove(KEY_PAUSED).apply();
    }

    /** The finished workout: plan, week, days and time. */
    public static void storeLastRecord(Context context, int planId, int week, int dayMask, long time) {
        writeLongs(context, KEY_LAST_RECORD, planId, week, dayMask, time);
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(KEY_WORKOUT_COUNT, prefs.getInt(KEY_WORKOUT_COUNT, 0) + 1).apply();
    }

    /** True until a first workout is finished. */
    public static boolean isFirstWorkout(Context context) {
        return prefs(context).getInt(KEY_WORKOUT_COUNT, 0) == 0;
    }

    public static void setLastWorkoutDay(Context context, int dayCode) {
        prefs(context).edit().putInt(KEY_LAST_DAY, dayCode).apply();
    }

    public static void setWorkoutRunning(Context context, Boolean running) {
        prefs(context).edit().putBoolean(KEY_RUNNING, running != null && running).apply();
    }

    public static void setWorkoutPaused(Context context, Boolean paused) {
        prefs(context).edit().putBoolean(KEY_PAUSED, paused != null && paused).apply();
    }

    public static void update(Context context, boolean running, boolean paused) {
        prefs(context).edit().putBoolean(KEY_RUNNING, running).putBoolean(KEY_PAUSED, paused).apply();
    }

    /** Reads the lock switch with null, writes it otherwise; returns its value. */
    public static boolean lockEnabled(Context context, Boolean value) {
        return readOrWrite(context, KEY_LOCK, value);
    }

    /** Reads the map switch with null, writes it otherwise; returns its value. */
    public static boolean mapExpanded(Context context, Boolean value) {
        return readOrWrite(context, KEY_MAP, value);
    }

    private static boolean readOrWrite(Context context, String key, Boolean value) {
        if (value == null) {
            return prefs(context).getBoolean(key, false);
        }
        prefs(context).edit().putBoolean(key, value).apply();
        return value;
    }

    public static void markAdShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_AD_SHOWN, shown).apply();
    }
}
