package unnamed;

/** A media decoder failure. */
public class MediaFailureException extends Exception {
    /**
     * Keeps the decoder's own error as the cause, so stack traces show it.
     */
    public MediaFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
