package unnamed;

import java.util.ArrayList;

/** An ad request: the networks to try, in order, and the listener of the result. */
public class AdRequest2 extends ArrayList<AdRequestParams> {

    /**
     * Typed as the failure listener, but AdLoader2 requires an AdLoadCallback here.
     */
    private AdFailureListener callback;

    public void setCallback(AdFailureListener callback) {
        this.callback = callback;
    }

    public AdFailureListener getCallback() {
        return callback;
    }
}
