package unnamed;

/** Host of the ad gate: asked to show the unlock ad (AdChecker.canStart). */
public interface AdPrompt {

    interface Callback {
        /**
         * Called by canStart after the pending flag is set; the start itself was refused.
         */
        void onShowAd();
    }
}
