/*
 * Logs the category as the event name, with the action under the key "action". A null context
 * sends nothing, and any exception from Firebase is printed rather than passed to the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Analytics events (category, action) sent to Firebase Analytics. */
public class AnalyticsHelper {

    public static void logEvent(Context context, String category, String action) {
        if (context == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        try {
            FirebaseAnalytics.getInstance(context).logEvent(category, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
