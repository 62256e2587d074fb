/*
 * One shared flag: AdLoadingBase.markShown sets it when an ad is shown and AdLoader2 clears it on
 * close; the context arguments are unused.
 */
package unnamed;

import android.content.Context;

/** Whether a full-screen ad is on screen. */
public class AdShowState {

    private static final AdShowState instance = new AdShowState();
    private boolean showing;

    public static AdShowState getInstance() {
        return instance;
    }

    public void onShowStarted(Context context) {
        showing = true;
    }

    public void onShowFinished(Context context) {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
