package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * What ExerciseManager.request answers to the workout summary: whether the step-counting fixes were granted.
 * Holds the screen weakly; a grant for a screen still alive goes to the analytics log.
 */
public class PermissionCallback {

    private final WeakReference<Activity> activity;

    public PermissionCallback(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void onResult(boolean granted) {
        Activity screen = activity.get();
        if (granted && screen != null && !screen.isFinishing()) {
            MessageHelper.logEvent(screen, "permission", "granted", screen.getClass().getSimpleName());
        }
    }
}
