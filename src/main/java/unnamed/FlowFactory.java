package unnamed;

public final class FlowFactory {
    public static final CompletableWork create(WorkHandle parent) {
        return new CompletableWorkImpl(parent);
    }

    public static /* synthetic */ CompletableWork create$default(WorkHandle parent, int mask, Object unused) {
        if ((mask & 1) != 0) {
            parent = null;
        }
        return create(parent);
    }
}
