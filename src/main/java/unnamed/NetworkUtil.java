package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Network state, and the numbers and switches the app reads from its remote configuration (Firebase Remote Config). */
public final class NetworkUtil {

    /**
     * Empty until init runs; it only appears in the log line.
     */
    private static String processTag = "";

    private NetworkUtil() {
    }

    /** Names the component whose process reads the configuration (for the log). */
    public static void init(String tag) {
        processTag = tag == null ? "" : tag;
        Log.d("NetworkUtil", "config read by " + processTag);
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isOffline(Context context) {
        return !isConnected(context);
    }

    /** Type of the active network (ConnectivityManager.TYPE_*), or -1 without one. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo activeNetwork(Context context) {
        // A null context reads as offline, with network type -1, instead of throwing.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** A number from the remote configuration; the default when it holds none. */
    public static Number getConfigValue(Context context, String key, Number defaultValue) {
        String value = getConfigString(context, key);
        // Parsed as a double: "2" gives 2.0 and "1e3" gives 1000.0. Text that is not a number
        // throws NumberFormatException.
        return TextUtils.isEmpty(value) ? defaultValue : Double.valueOf(value);
    }

    /** A text from the remote configuration; empty when it holds none. */
    public static String getConfigString(Context context, String key) {
        // Remote Config returns an empty string for a key with no value, and getConfigValue turns
        // that empty string into the default.
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    private static boolean getConfigSwitch(Context context, String key) {
        // Any nonzero number turns a switch on. intValue truncates, so "0.5" counts as off and
        // "-1" as on.
        return getConfigValue(context, key, 0).intValue() != 0;
    }

    public static boolean isLoggingAllowed(Context context) {
        return getConfigSwitch(context, "crash_log_enable");
    }

    public static boolean isReportingAllowed(Context context) {
        return getConfigSwitch(context, "crash_report_enable");
    }

    public static boolean isOfferEnabled(Context context) {
        return getConfigSwitch(context, "premium_offer_enable");
    }

    public static boolean isAltVariantEnabled(Context context) {
        return getConfigSwitch(context, "premium_alt_variant");
    }

    public static boolean isNewLayoutEnabled(Context context) {
        return getConfigSwitch(context, "premium_new_layout");
    }

    /** Milliseconds an idle wake lock is held (0: none). */
    public static long getIdleWakeLockTimeout(Context context) {
        // longValue truncates a fractional value, so "1500.9" gives 1500 ms.
        return getConfigValue(context, "idle_wakelock_timeout", 0).longValue();
    }

    /** How many wake locks the counter takes before it stops taking them. */
    public static int getWakeLockLimit(Context context) {
        // 50 when the configuration holds no value.
        return getConfigValue(context, "wakelock_limit", 50).intValue();
    }

    /** Milliseconds between two full-screen ads. */
    public static long getReloadInterval(Context context) {
        // 60000 ms, one minute, when the configuration holds no value.
        return getConfigValue(context, "ad_reload_interval", 60000L).longValue();
    }
}
