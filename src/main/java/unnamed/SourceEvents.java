package unnamed;

/** Events of a PlayerMediaSource. */
public interface SourceEvents {
    /**
     * Declares no methods; it only marks a listener type.
     */
    interface Listener {
    }
}
