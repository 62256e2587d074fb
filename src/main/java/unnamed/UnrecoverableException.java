package unnamed;

public final class UnrecoverableException extends RuntimeException {
}
