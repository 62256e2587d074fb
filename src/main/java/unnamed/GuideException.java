/*
 * Unchecked exception carrying a message and, optionally, the exception that caused it.
 */
package unnamed;

public final class GuideException extends RuntimeException {
    public GuideException(String message) {
        super(message);
    }

    public GuideException(String message, Exception cause) {
        super(message, cause);
    }
}
