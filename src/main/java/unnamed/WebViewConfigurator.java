package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

/**
 * Set-up of a web page screen before its layout: the first WebView of a process loads the WebView provider,
 * which puts the system locale back into the resources (Android 7+). Loading it here and restoring the
 * screen's configuration keeps the app's language on the page's toolbar and texts.
 */
public final class WebViewConfigurator {

    private WebViewConfigurator() {
    }

    public static void apply(Activity activity) {
        Resources resources = activity.getResources();
        // The configuration is copied before the WebView is created, because loading the provider
        // may overwrite the resources' configuration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        try {
            // This WebView is created only to load the provider and is destroyed at once. A
            // failure is logged, and the copied configuration is still restored.
            new WebView(activity).destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Puts back the configuration taken before loading.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
