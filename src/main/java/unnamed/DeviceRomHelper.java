package unnamed;

import androidx.core.app.NotificationManagerCompat;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import androidx.core.app.NotificationManagerCompat;

public class DeviceRomHelper {

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private static int cachedSdkInt = -1;

    public static void openNotificationSettings(Context context) {
        if (VERSION.SDK_INT >= 26) {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.a("", ""));
            intent.putExtra(StringDecoder.a("", ""), context.getPackageName());
            context.startActivity(intent);
        }
    }

    public static void forceGc() {
        try {
            System.gc();
            System.runFinalization();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceBrand() {
        String brand = Build.MANUFACTURER;
        if (StringDecoder.a("", "").equals(brand)) {
            brand = Build.BRAND;
        }

        if (brand == null) {
            brand = "";
        }

        brand = brand.toLowerCase();
        return brand;
    }

    public static boolean canScheduleExactAlarms(Context context) {
        if (isAtLeastS()) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.a("", ""));
            if (alarmManager != null && VERSION.SDK_INT >= VERSION_CODES.S) {
                return alarmManager.canScheduleExactAlarms();
            }
        }

        return true;
    }

    public static boolean hasNotificationAccess(Context context) {
        return VERSION.SDK_INT < VERSION_CODES.O || areNotificationsEnabled(context);
    }


    public static boolean canScheduleNotifications(Context context) {
        return hasNotificationAccess(context) && canScheduleExactAlarmsIfNeeded(context);
    }


    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & 48) == 32;
    }

    public static boolean isAtLeastR() {
        if (-1 == cachedSdkInt) {
            cachedSdkInt = VERSION.SDK_INT;
        }

        return cachedSdkInt >= VERSION_CODES.R;
    }

    public static boolean isAtLeastS() {
        if (-1 == cachedSdkInt) {
            cachedSdkInt = VERSION.SDK_INT;
        }

        return cachedSdkInt >= VERSION_CODES.S;
    }


    private static boolean canScheduleExactAlarmsIfNeeded(Context context) {
        return isAtLeastS() ? canScheduleExactAlarms(context) : true;
    }

    public static void logPair(String key, String value) {
    }

    public static void logMessage(String message) {
    }

    public static void openExactAlarmSettings(Context context) {
        if (VERSION.SDK_INT >= VERSION_CODES.S) {
            Uri urii = Uri.parse(StringDecoder.a("", "") + context.getPackageName());
            Intent intent = new Intent(StringDecoder.a("", ""), urii);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            try {
                context.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    public static void startActivitySafely(Context context, Intent intent) {
        if (context != null) {
            try {
                context.startActivity(intent);
            } catch (Throwable e) {
                MessageHelper.logError(context, StringDecoder.a("", ""), e, false);
            }

        }
    }
}
