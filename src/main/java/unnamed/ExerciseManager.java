/*
 * Detects whether the system may restrict the app for battery saving and caches that answer in a
 * static field. It shows a fix/cancel prompt and opens the matching system settings page. Opening
 * that page clears the cache, so the next check asks the system again. The time of the first
 * marked prompt is stored in preferences, and isSecondPromptDue compares it with the delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import walking.weightloss.walk.tracker.R;

/**
 * The trouble-shooting helper ("fix issue"): steps stop being counted in the background while the system
 * may stop the app to save battery. It tells whether that is the case, prompts the user once (and a second
 * time a few days later), and opens the system page where the app is let run in the background.
 */
public class ExerciseManager {
    /**
     * This holds the time of the first marked prompt in milliseconds, and 0 means none has been
     * stored yet.
     */
    private static final String KEY_FIRST_PROMPT = "key_exercise_first_prompt";
    /**
     * Three days: 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
     */
    private static final long SECOND_PROMPT_DELAY = 3 * 24 * 60 * 60 * 1000L;

    private static ExerciseManager instance;
    /**
     * Null means not yet asked. It is static, so it is shared by every caller.
     */
    private static Boolean cachedIssue;

    /**
     * A weak reference, so the manager does not keep a closed dialog or its activity alive.
     */
    private WeakReference<PromptDialog> dialogRef;

    private ExerciseManager() {
    }

    public static synchronized ExerciseManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExerciseManager();
        }
        return instance;
    }

    // Forgets the cached state, e.g. after the user came back from the settings page.
    public static void reset() {
        cachedIssue = null;
    }

    public static boolean preload(Context context, boolean refresh, boolean closeWorkout) {
        return getInstance(context).hasIssue(context, refresh);
    }

    public boolean hasIssue(Context context, boolean refresh) {
        if (context == null) {
            return false;
        }
        // refresh forces a new system query even when a cached answer exists.
        if (cachedIssue == null || refresh) {
            cachedIssue = isBatteryOptimized(context);
        }
        return cachedIssue;
    }

    private static boolean isBatteryOptimized(Context context) {
        // Below API 23 there are no battery optimizations to ignore, so there is never an issue.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public boolean isAvailable(Context context, boolean refresh) {
        return hasIssue(context, refresh);
    }

    public boolean isEnabled(Context context, boolean refresh) {
        return hasIssue(context, refresh);
    }

    public boolean canRequest(Context context, boolean refresh) {
        return hasIssue(context, refresh);
    }

    // The prompt only matters while the step counter is meant to run in the background.
    public boolean needsCheck() {
        return true;
    }

    public boolean passesCheck(Context context) {
        return StepUtils.shouldAlive(context);
    }

    public boolean isSecondPromptDue(Context context) {
        long first = StepUtils.getLongPref(context, KEY_FIRST_PROMPT, 0L);
        // The prompt is due only after a first time was stored. Example: stored at t, due from t +
        // 259,200,000.
        return first > 0 && System.currentTimeMillis() - first >= SECOND_PROMPT_DELAY;
    }

    public boolean isShowing() {
        PromptDialog dialog = dialogRef == null ? null : dialogRef.get();
        return dialog != null && dialog.isShowing();
    }

    public boolean isActive() {
        return isShowing();
    }

    // Fills the given prompt and shows it; "fix" opens the system page.
    public void show(Activity activity, PromptDialog dialog, boolean showTitle, boolean markShown, boolean fromSettings) {
        // A null literal cannot be a boolean, so this resolves to the private overload with no
        // callback.
        show(activity, dialog, showTitle, markShown, null);
    }

    // The same prompt for a screen that wants to know the answer: fix taken (true) or declined (false).
    public void request(Activity activity, PermissionCallback callback, boolean showTitle, boolean markShown, boolean fromSettings) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(activity, new PromptDialog(activity, true), showTitle, markShown, callback);
    }

    private void show(final Activity activity, PromptDialog dialog, boolean showTitle, boolean markShown, final PermissionCallback callback) {
        if (activity == null || activity.isFinishing() || dialog == null) {
            return;
        }
        if (showTitle) {
            dialog.setTitle(R.string.exercise_prompt_title);
        }
        dialog.setMessage(activity.getString(R.string.exercise_prompt_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.exercise_fix), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                showFix(activity, true);
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
        // Only the first marked prompt stores its time, so later prompts keep the second-prompt
        // clock unchanged.
        if (markShown && StepUtils.getLongPref(activity, KEY_FIRST_PROMPT, 0L) == 0L) {
            StepUtils.putLongPref(activity, KEY_FIRST_PROMPT, System.currentTimeMillis());
        }
        // This is recorded before showing so that isShowing and release can reach the dialog.
        dialogRef = new WeakReference<>(dialog);
        dialog.show();
    }

    public void show(Activity activity, boolean fromUser) {
        showFix(activity, fromUser);
    }

    public void showFix(Context context, boolean fromUser) {
        if (context == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 on, this opens the battery optimization list. Older versions open the
            // app's details page.
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The state may change on the settings page, so the cache is dropped first.
        reset();
        StepUtils.startActivitySafely(context, intent);
    }

    public void release() {
        PromptDialog dialog = dialogRef == null ? null : dialogRef.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the reference makes isShowing false even for a dialog that was already
        // dismissed.
        dialogRef = null;
    }
}
