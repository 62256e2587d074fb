package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;

/** Creates the notification channels of the step counter (API 26+). */
@TargetApi(26)
public class NotificationChannelFactory {
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
