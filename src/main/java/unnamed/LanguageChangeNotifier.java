package unnamed;

import android.content.Context;

/**
 * Tells the parts of the app that outlive the main screen (the counter's ongoing notification) that the
 * app language changed, so they redraw their texts.
 */
public class LanguageChangeNotifier {
    private static LanguageChangeNotifier instance;

    /**
     * Synchronized so that two threads asking first cannot build two instances.
     */
    public static synchronized LanguageChangeNotifier getInstance() {
        if (instance == null) {
            instance = new LanguageChangeNotifier();
        }
        return instance;
    }

    public void notifyChanged(Context context) {
        // A null context is ignored instead of being passed on to the refresh.
        if (context == null) {
            return;
        }
        StepUtils.refreshCounterNotify(context);
    }
}
