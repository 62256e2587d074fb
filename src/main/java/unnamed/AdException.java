package unnamed;

public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }

    public AdException(String msg, Exception e) {
        super(msg,e);
    }
}
