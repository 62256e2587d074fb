package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store for values of the app's look (e.g. the status bar height), one shared instance.
 */
public final class PreferenceStore {
    public static final Companion Companion = new Companion();
    private static final String FILE = "preference_store";
    private static PreferenceStore instance;

    public static final class Companion {
        private Companion() {
        }

        public synchronized PreferenceStore getInstance() {
            if (instance == null) {
                instance = new PreferenceStore();
            }
            return instance;
        }
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public int getInt(Context context, String key, int fallback) {
        return prefs(context).getInt(key, fallback);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
