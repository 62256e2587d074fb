package unnamed;

import android.os.Bundle;

/** Settings of one ad network slot: its ad unit id and extras. */
public class AdConfig {

    private final String adUnitId;
    /**
     * Starts empty. Callers fill it through the returned Bundle itself, since getExtras hands out
     * this field.
     */
    private final Bundle extras = new Bundle();

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Bundle getExtras() {
        return extras;
    }
}
