package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's analytics and error log: events (category, action, label, value) and caught exceptions. Each entry goes
 * to android.util.Log, events on to Firebase Analytics and exceptions on to Firebase Crashlytics.
 */
public final class MessageHelper {

    private static final String TAG = "MessageHelper";
    private static final MessageHelper INSTANCE = new MessageHelper();

    /**
     * Volatile because the services write these fields and logError reads them on whatever thread
     * logs. Each pair is written as two separate writes, so a reader may see one new value and one
     * old.
     */
    private static volatile boolean serviceForeground = false;
    private static volatile boolean serviceRunning = false;
    private static volatile boolean trackingForeground = false;
    private static volatile boolean trackingRunning = false;

    private MessageHelper() {
    }

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    /** One event: category, action, label and an optional value. */
    public static void logEvent(Context context, String category, String action, String label, Object value) {
        // A null context ends the call before anything is logged, even to android.util.Log.
        if (context == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append(category).append(" / ").append(action).append(" / ").append(label);
        if (value != null) {
            text.append(" / ").append(value);
        }
        Log.i(TAG, text.toString());
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        if (value != null) {
            params.putString("value", String.valueOf(value));
        }
        // The category becomes the Firebase event name, so it must follow Firebase's rules:
        // letters, digits and underscores, starting with a letter, at most 40 characters. The
        // value is sent as text.
        FirebaseAnalytics.getInstance(context).logEvent(category, params);
    }

    public static void logEvent(Context context, String category, String action, String label) {
        logEvent(context, category, action, label, null);
    }

    public static void logEvent(Context context, String category) {
        // An empty action and label are still sent as parameters.
        logEvent(context, category, "", "", null);
    }

    public static void sendEvent(Context context, String category, String action) {
        logEvent(context, category, action, "", null);
    }

    public static void sendEvent(Context context, String category, String action, String label) {
        logEvent(context, category, action, label, null);
    }

    /** A caught exception; fatal ones are logged as errors, the rest as warnings. */
    public static void logError(Context context, String where, Throwable error, boolean fatal) {
        // Each pair prints running first, then foreground, for example "[service true/false,
        // tracking false/false]". setState and setTracking take them in the other order.
        String state = " [service " + serviceRunning + "/" + serviceForeground
                + ", tracking " + trackingRunning + "/" + trackingForeground + "]";
        if (fatal) {
            Log.e(TAG, where + state, error);
        } else {
            Log.w(TAG, where + state, error);
        }
        // The fatal flag only changes the log level. Crashlytics gets the message even when error
        // is null, and records any non-null error as a non-fatal exception.
        FirebaseCrashlytics.getInstance().log(where + state);
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    /** State of the step-counter / notification service, written beside each error. */
    public static void setState(boolean foreground, boolean running) {
        serviceForeground = foreground;
        serviceRunning = running;
    }

    /** State of the workout tracking service, written beside each error. */
    public static void setTracking(boolean foreground, boolean running) {
        trackingForeground = foreground;
        trackingRunning = running;
    }

    /** A voice (text-to-speech) event: action and detail. */
    public void track(String action, String detail) {
        // Voice events go only to android.util.Log, not to Firebase.
        Log.i(TAG, "TTS / " + action + " / " + detail);
    }

    /** The text-to-speech engine in use. */
    public void saveEngine(Context context, TextToSpeech.EngineInfo engine) {
        // engine.name is the engine's package name.
        track("engine", engine == null ? "none" : engine.name);
    }

    public void onSpeakFailed(Context context) {
        track("speak", "failed");
    }
}
