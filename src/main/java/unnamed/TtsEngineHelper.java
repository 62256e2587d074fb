package unnamed;

import android.content.Context;

import java.util.Locale;

/** The app's start-up setup of the voice engine: hands the context and the voice settings page to TtsManager. */
public class TtsEngineHelper {
    private static final TtsEngineHelper INSTANCE = new TtsEngineHelper();

    public static TtsEngineHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only creates the shared TtsManager for this context.
        TtsManager.getInstance(context);
    }

    /**
     * Starts the engine with the saved choice, or asks for one; {@code settingsActivity} is the page the
     * "no voice engine" tip opens. The locale goes unused: TtsManager takes the voice language from its settings.
     */
    public void configure(Context context, Locale locale, Class<?> settingsActivity, Object listener) {
        TtsManager.getInstance(context).setSettingsActivity(settingsActivity);
    }

    /** Whether the app speaks at all. */
    public static void setEnabled(Context context, boolean enabled) {
        // Writes the shared manager's flag directly.
        TtsManager.getInstance(context).enabled = enabled;
    }
}
