package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIteratorBase {
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean inRange = false;
        if (step > 0 ? first <= last : first >= last) inRange = true;
        this.hasMore = inRange;
        next = !inRange ? end : first;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == end) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }

            hasMore = false;
        } else {
            next = step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    private final int end;

    private boolean hasMore;

    private int next;

    private final int step;
}
