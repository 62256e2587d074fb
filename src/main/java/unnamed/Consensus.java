package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class Consensus<T> extends Operation {
    private static final AtomicReferenceFieldUpdater consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
    private volatile Object _consensus = ConsensusState.UNDECIDED;

    public abstract Object propose(T t);

    public abstract void onDecided(T t, Object obj);

    @Override
    public final Object resolve(Object t) {
        Object obj = this._consensus;
        if (obj == ConsensusState.UNDECIDED) {
            obj = decide(propose((T) t));
        }
        onDecided((T) t, obj);
        return obj;
    }

    // Only the first decision is stored; later callers get the stored one.
    private final Object decide(Object obj) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = consensusUpdater;
        Object obj2 = atomicReferenceFieldUpdater.get(this);
        if (obj2 != ConsensusState.UNDECIDED) {
            return obj2;
        }
        return !atomicReferenceFieldUpdater.compareAndSet(this, ConsensusState.UNDECIDED, obj) ? atomicReferenceFieldUpdater.get(this) : obj;
    }
}
