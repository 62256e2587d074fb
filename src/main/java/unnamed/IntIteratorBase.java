package unnamed;

import java.util.Iterator;

/** An iterator over primitive ints. */
public abstract class IntIteratorBase implements Iterator<Integer> {
    /**
     * Subclasses implement this; next boxes its value.
     */
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
