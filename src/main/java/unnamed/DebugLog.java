package unnamed;

import android.content.Context;
import android.util.Log;

/** Debug trace lines of the voice engine's setup. */
public final class DebugLog {
    /**
     * Every line shares this one tag, so the trace can be filtered in logcat.
     */
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    /**
     * Gives the same output as d().
     */
    public static void log(Context context, String message) {
        Log.d(TAG, message);
    }
}
