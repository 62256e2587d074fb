package unnamed;

import android.app.Activity;

/** Signing-certificate guard of the 7-day premium page: the app's IntegrityGuard2. */
public class ActivityChecker {

    public static void check(Activity activity) {
        IntegrityGuard2.verifyIntegrity(activity);
    }
}
