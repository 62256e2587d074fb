package unnamed;

import android.content.Context;

public class ContextHelper {
    public static synchronized void ensureInitialized(Context context, String tag) {
    }
}
