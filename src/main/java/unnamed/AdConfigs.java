package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad networks to ask, in order, per kind of full-screen ad. No ad network adapter is in this build
 * (they stay out, see README), so every list is empty and each request ends without an ad.
 */
public class AdConfigs {

    /**
     * Same as getConfigs with no key: an empty interstitial list.
     */
    public static Object load(Context context) {
        return getConfigs(context, null);
    }

    /** Splash / app-open networks. */
    public static List<AdRequestParams> getShowConfigs(Context context, String key) {
        // Returns a new list on each call, so a caller can add to it without touching another
        // request.
        return new ArrayList<>();
    }

    /** Interstitial networks. */
    public static List<AdRequestParams> getConfigs(Context context, String key) {
        return new ArrayList<>();
    }
}
