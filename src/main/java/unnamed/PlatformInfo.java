package unnamed;

import android.os.Build;

/** The platform's API level. */
public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
