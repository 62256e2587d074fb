package unnamed;

import android.app.Activity;

/** Signing-certificate guard of the settings list: the app's IntegrityGuard. */
public class AppGuard {

    public static void check(Activity activity) {
        IntegrityGuard.verifyIntegrity(activity);
    }
}
