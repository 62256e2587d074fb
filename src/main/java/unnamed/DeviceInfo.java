package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Id of this device for crash reports (Settings.Secure.ANDROID_ID). */
public class DeviceInfo {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null; gives an empty string when the system has no id.
        return id == null ? "" : id;
    }
}
