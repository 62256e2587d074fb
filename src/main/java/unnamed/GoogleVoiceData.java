package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Whether Google's speech engine, whose voice data the voice check asks for, is installed and usable. */
public final class GoogleVoiceData {
    private static final String PACKAGE = "com.google.android.tts";

    private GoogleVoiceData() {
    }

    public static boolean isInstalled(Context context) {
        return info(context) != null;
    }

    /** Installed and enabled. */
    public static boolean isComplete(Context context) {
        ApplicationInfo info = info(context);
        // An installed but disabled engine counts as installed but not complete.
        return info != null && info.enabled;
    }

    /**
     * Null when the package is not installed. Flag 0 asks for no extra metadata.
     */
    private static ApplicationInfo info(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
