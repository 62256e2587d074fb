package unnamed;

import android.content.Context;

/** Reads the premium status that BillingManager.saveStatus stores. */
public class CacheStore {

    private static CacheStore instance;
    private final Context context;

    private CacheStore(Context context) {
        // The application context is kept so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used. Later arguments are ignored.
     */
    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore(context);
        }
        return instance;
    }

    /** The status key is the one BillingManager.saveStatus writes. */
    public int getStatus() {
        // With nothing stored, this reads 0, which means not premium.
        return Prefs.getInstance(context).getInt(StringDecoder.decode("", ""), 0);
    }

    public boolean isPremium() {
        // Both product statuses (1 monthly, 2 yearly) count as premium.
        return getStatus() > 0;
    }

    /** Brings the in-memory status of the ad gate in line with the stored one. */
    public void flush(Context context) {
        // The ad gate is looked up with the given context, not the stored one.
        AdChecker.getInstance(context).updateStatus(getStatus());
    }
}
