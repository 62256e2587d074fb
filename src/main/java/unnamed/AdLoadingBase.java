package unnamed;

import android.content.Context;

/** State shared by the mediation loaders: the request list, the next index, network and mode flags. */
public abstract class AdLoadingBase {

    protected AdRequest2 requests;
    /**
     * Index of the next entry of requests to try.
     */
    protected int index;
    protected boolean mobile;
    protected String mode;

    /** Full-screen ads are off for premium users. */
    public boolean isDisabled(Context context) {
        // Checked before each network is tried, so premium takes effect mid-request.
        return !AdChecker.getInstance(context).shouldLoad(context);
    }

    public boolean isInitialized(Context context) {
        return true;
    }

    public String getSource() {
        return mode;
    }

    public void markShown(Context context) {
        AdShowState.getInstance().onShowStarted(context);
    }
}
