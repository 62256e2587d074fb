package unnamed;

public final class ParseStatusException extends Exception {
    public final int errorCode;

    public ParseStatusException(int statusCode) {
        this.errorCode = statusCode;
    }

    public ParseStatusException(int statusCode, Exception e) {
        super(e);
        this.errorCode = statusCode;
    }
}
