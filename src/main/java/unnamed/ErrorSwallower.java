package unnamed;

final class ErrorSwallower extends BaseErrorHandler {

    public ErrorSwallower(ErrorContext context) {
        super(context);
    }

    @Override
    public boolean shouldRetry(Throwable error) {
        return false;
    }
}
