package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Work done once each time the main screen starts: first-run defaults (first day of week and units from the
 * locale, first-use date), the "app started" mark that exitApp clears, and today's step status for the home tab.
 */
public final class StartupInitializer {
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    private StartupInitializer() {
    }

    public void init(Activity activity) {
        // The application context keeps the helpers from holding the activity.
        Context context = activity.getApplicationContext();
        // Called on every start; per the class note, this also sets the first-run defaults.
        StepUtils.getFirstDate(context);
        StepUtils.setLastStartDate(context, true);
        StepUtils.refreshTodayStatus(context);
    }
}
