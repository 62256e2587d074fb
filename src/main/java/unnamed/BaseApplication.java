package unnamed;

import android.app.Application;

/**
 * The application base (MyApp's superclass; it extends android.app.Application directly, as the integrity checks
 * require). Its set-up runs once: when the process starts, or later when WorkOutReceiver finds it missing.
 */
public class BaseApplication extends Application {

    private boolean initialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The set-up is marked done at process start, so needsInit answers false from then on.
        initialize();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** True when the process started for this broadcast action still lacks the set-up. */
    public boolean needsInit(String action) {
        // A null action never asks for set-up. Otherwise set-up is asked for only until initialize
        // has run once.
        return action != null && !initialized;
    }

    /** The app-wide set-up; nothing in the app names a step of it beyond marking it done. */
    public void initialize() {
        initialized = true;
    }
}
