package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Global config of the ad library (tag, debug logging, ad config) and its page opener. */
public class DebugConfig {

    public static class Builder {
        public String tag;
        public boolean logEnabled;
        public Object adConfig;
    }

    public static String tag;
    public static boolean logEnabled;
    public static Object adConfig;

    /**
     * Each call overwrites the whole previous config in the static fields.
     */
    public static void init(Context context, Builder builder) {
        tag = builder.tag;
        logEnabled = builder.logEnabled;
        adConfig = builder.adConfig;
    }

    /** Opens a web page (privacy policy) in the browser. */
    public static void openPage(Context context, String title, int color, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context may not be an Activity; starting an activity from such a
        // context without this flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
