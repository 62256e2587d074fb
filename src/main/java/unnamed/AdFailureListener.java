package unnamed;

/** Told when no ad of a request could be loaded. */
public interface AdFailureListener {
    /**
     * Called when the request ends without an ad. AdLoader2 calls it at most once per load.
     */
    void onAdFailed(AdException error);
}
