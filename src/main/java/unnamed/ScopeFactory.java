package unnamed;

public final class ScopeFactory {
    public static final CoroutineScope wrap(CoroutineContext o) {
        if (o.get(ErrorContext.KEY) == null) {
            o = (o).plus(ErrorContextFactory.create(null, 1, null));
        }
        return new ContextScope(o);
    }
}
