package unnamed;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
