package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends an analytics event with its parameters. */
public class AnalyticsSender {

    public static void send(Context context, String event, Bundle params) {
        // No null check or catch here, unlike AnalyticsHelper: errors reach the caller.
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }
}
