package unnamed;

import android.app.Application;

/**
 * The application base (MyApp's superclass). Its set-up runs once: at once when the process starts for a screen or
 * service, and later (WorkOutReceiver) when the process was started by the boot broadcast alone.
 */
public class BaseApplication extends Application {

    private boolean initialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** True when the process started for this broadcast action still lacks the set-up. */
    public boolean needsInit(String action) {
        return action != null && !initialized;
    }

    public void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        LanguageUtils.applyLanguage(this);
    }
}
