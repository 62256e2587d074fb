/*
 * Keeps purchase values in a private SharedPreferences file reached through the application
 * context. It holds any string entries written by put, plus a flag that only markSaved sets and
 * that nothing here clears.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Last billing status line, and whether the purchase info was sent once. */
public class PurchaseStore {

    private static final String PREFS = "purchase_store";
    private static final String KEY_SAVED = "purchase_info_sent";
    /**
     * Eager single instance; only put goes through it, while the flag methods are static.
     */
    private static final PurchaseStore instance = new PurchaseStore();

    public static PurchaseStore instance() {
        return instance;
    }

    public void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean wasSaved(Context context) {
        return prefs(context).getBoolean(KEY_SAVED, false);
    }

    public static void markSaved(Context context) {
        prefs(context).edit().putBoolean(KEY_SAVED, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context keeps an activity passed in from being used to open the file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
