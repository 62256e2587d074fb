package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

/**
 * Premium / ad gate: holds the premium status (BillingManager.saveStatus), says whether ads load and show,
 * and gates the start of a workout until the unlock ad was shown or its loading dialog ran out.
 */
public class AdChecker {

    private static final String PREFS = "ad_gate";
    private static final String KEY_AD_HANDLED = "ad_handled";
    private static final String KEY_PENDING = "pending";

    private static AdChecker instance;
    private int status;

    private AdChecker(Context context) {
        // Status is read once, when the instance is created; later changes arrive only through
        // updateStatus.
        status = CacheStore.getInstance(context).getStatus();
    }

    public static synchronized AdChecker getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the singleton never holds an Activity.
            instance = new AdChecker(context.getApplicationContext());
        }
        return instance;
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    public boolean isPremium() {
        // Any positive status counts as premium; zero and negative values do not.
        return status > 0;
    }

    /** Ads are preloaded only for users without premium. */
    public boolean shouldLoad(Context context) {
        return !isPremium();
    }

    /** Shows the preloaded full-screen ad (AdLoader) at the given place; true when one is on screen. */
    public boolean shouldShow(Context context, String placementKey) {
        // A full-screen ad needs an Activity; any other Context shows nothing.
        if (isPremium() || !(context instanceof Activity)) return false;
        return AdManager2.getInstance().showAd((Activity) context);
    }

    /** Preloads the interstitial that the next screen (share / result) may show. */
    public void check(Activity activity, String placementKey) {
        if (shouldLoad(activity)) {
            AdManager.getInstance(activity).load(activity);
        }
    }

    public void check(Activity activity) {
        check(activity, null);
    }

    /**
     * Gate in front of a workout start: premium users and a start whose unlock ad was handled pass
     * (the unlock is used up); otherwise the host is asked to show the unlock ad.
     */
    public boolean canStart(Fragment fragment, AdPrompt.Callback callback) {
        Context context = fragment.getContext();
        // A detached fragment has no context, and the start is refused.
        if (context == null) return false;
        if (isPremium()) return true;
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_AD_HANDLED, false)) {
            // The unlock is used up: both flags are cleared in one edit, so the next start asks
            // for an ad again.
            prefs.edit().putBoolean(KEY_AD_HANDLED, false).putBoolean(KEY_PENDING, false).apply();
            return true;
        }
        // The pending flag is set before the host is asked, so it is set even when callback is
        // null.
        setPending(context, true);
        if (callback != null) callback.onShowAd();
        return false;
    }

    public static void setAdHandled(Context context, boolean handled) {
        prefs(context).edit().putBoolean(KEY_AD_HANDLED, handled).apply();
    }

    public static void setPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean(KEY_PENDING, pending).apply();
    }


    private static SharedPreferences prefs(Context context) {
        // Uses the application context so every caller reads and writes the same prefs file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
