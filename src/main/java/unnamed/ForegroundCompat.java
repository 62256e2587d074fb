package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

/** Starts a foreground service with its service type where the platform takes one (API 29+). */
public class ForegroundCompat {
    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        // The three-argument startForeground exists only from API 29. Older versions drop the
        // service type.
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, foregroundServiceType);
        } else {
            service.startForeground(id, notification);
        }
    }
}
