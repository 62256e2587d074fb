package unnamed;

import android.util.Log;

/** Debug log lines, written only in builds that log (not special builds). */
public class LogUtils {

    private static final String TAG = "walk";

    public static void d(String message) {
        if (!BuildChecker.isSpecialBuild()) {
            // valueOf turns a null message into "null"; Log.d throws on a null message.
            Log.d(TAG, String.valueOf(message));
        }
    }
}
