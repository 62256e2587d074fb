package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Whether the step counter may start: 0 ready, above 0 the activity-recognition permission is missing. */
public class StepSensorState {
    public static int check(Context context) {
        // Below API 29 activity recognition is not a runtime permission, so the counter is always
        // ready.
        if (Build.VERSION.SDK_INT < 29) {
            return 0;
        }
        return context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED ? 0 : 1;
    }
}
