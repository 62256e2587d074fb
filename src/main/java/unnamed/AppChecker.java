/*
 * Checks whether two fixed mail client packages are installed by asking PackageManager for each
 * one's package info. The checks keep no state and share one eagerly created instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether the preferred mail clients are installed (the feedback mail goes to the first one found). */
public final class AppChecker {

    private static final String PRIMARY_CLIENT = "com.google.android.gm";
    private static final String SECONDARY_CLIENT = "com.android.email";

    private static final AppChecker INSTANCE = new AppChecker();

    private AppChecker() {
    }

    public static AppChecker getInstance() {
        return INSTANCE;
    }

    public boolean isPrimaryClientInstalled(Context context) {
        return isInstalled(context, PRIMARY_CLIENT);
    }

    public boolean isSecondaryClientInstalled(Context context) {
        return isInstalled(context, SECONDARY_CLIENT);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
