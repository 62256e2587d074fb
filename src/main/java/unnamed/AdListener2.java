package unnamed;

/** Listener of AdManager2 (the splash / full-screen ad of the workout start gate). */
public abstract class AdListener2 {

    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdFinished() {
    }

    public void onAdClosed() {
    }
}
