package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final class Tz extends lA {
    private final Gu<Throwable, d70> e;

    public Tz(Gu<? super Throwable, d70> handler) {
        this.e = (Gu<Throwable, d70>) handler;
    }


    @Override
    public Object invoke(Object value) {
        Throwable cause = (Throwable)value;
        s(cause);
        return d70.a;
    }

    private volatile int _invoked;

    private static final AtomicIntegerFieldUpdater f;

    static {
        f = AtomicIntegerFieldUpdater.newUpdater(Tz.class, "_invoked");

    }

    // the handler runs at most once
    @Override
    public void s(Throwable cause) {
        if (f.compareAndSet(this, 0, 1)) {
            this.e.invoke(cause);
        }

    }
}
