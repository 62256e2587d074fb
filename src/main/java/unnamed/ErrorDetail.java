package unnamed;

public final class ErrorDetail {
    private final int code;
    private final String message;

    public ErrorDetail(
            final int code,
            final String message) {
        this.code = code;
        this.message = message;
    }
}
