package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.lang.reflect.Method;

/** Phone maker / ROM checks for the notification layouts and the step counter's sensor mode. */
public class DeviceVendorChecker {

    private static String miuiVersionCode;

    public static boolean isHuawei() {
        // Honor devices count as Huawei too.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiui(Context context) {
        // Any parsable version code, including 0, counts as MIUI.
        return getMiuiVersionCode() >= 0;
    }

    public static boolean isMiui12(Context context) {
        return isMiui12();
    }

    /** MIUI 12 or later (version code 10 and up). */
    public static boolean isMiui12() {
        return getMiuiVersionCode() >= 10;
    }

    /** No device is known to need the screen-on session mode: the counter keeps its normal mode. */
    public static boolean needsScreenSession(Context context, SharedPreferences prefs) {
        return false;
    }

    /** No device is known to need the legacy sensor mode: the counter keeps its normal mode. */
    public static boolean needsLegacyMode(Context context, SharedPreferences prefs) {
        return false;
    }

    /** The MIUI version code from the system properties, -1 on other ROMs. */
    private static synchronized int getMiuiVersionCode() {
        // The property is read once and cached, even when it is empty, so other ROMs do not repeat
        // the reflective lookup.
        if (miuiVersionCode == null) {
            miuiVersionCode = getSystemProperty("ro.miui.ui.version.code");
        }
        try {
            // An empty or non-numeric value gives -1, meaning not MIUI.
            return Integer.parseInt(miuiVersionCode.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure
            // yields "", which reads as not MIUI.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
