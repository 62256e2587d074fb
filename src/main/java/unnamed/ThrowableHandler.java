package unnamed;

public abstract class ThrowableHandler extends BaseTask implements Callback<Throwable, Unit> {
    public abstract void onError(Throwable error);
}
