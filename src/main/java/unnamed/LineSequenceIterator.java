package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An [Iterator] that iterates through the lines of the original string.
 */
final class LineSequenceIterator implements Iterator<String>, KMappedMarker {
    private static final Companion companion = new Companion();
    private final CharSequence string;
    private int state;
    private int start;
    private int end;
    private int delimiterLength;

    public LineSequenceIterator(CharSequence string) {
        Preconditions.checkNotNullParameter(string, "string");
        this.string = string;
    }

    @Override
    public String next() {
        String nextValue;
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int currentEnd = this.end;
        int currentStart = this.start;
        this.start = this.delimiterLength + end;
        nextValue = this.string.subSequence(currentStart, currentEnd).toString();
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        if (this.state != 0) {
            return this.state == 1;
        }
        if (this.delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        int length = this.string.length();
        int nextEnd = length;
        // -1 marks that the last line has no delimiter after it
        int nextDelimiterLength = -1;
        for (int index = this.start; index < length; index++) {
            char charAt = this.string.charAt(index);
            if (charAt == '\n' || charAt == '\r') {
                if (charAt == '\r' && index + 1 < length && this.string.charAt(index + 1) == '\n') {
                    nextDelimiterLength = 2;
                } else {
                    nextDelimiterLength = 1;
                }
                nextEnd = index;
                break;
            }
        }
        this.state = 1;
        this.delimiterLength = nextDelimiterLength;
        this.end = nextEnd;
        return true;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    private static final class Companion {
        private Companion() {
        }
    }
}
