package unnamed;

/** Maps seek times to byte positions of a media stream. */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    /** The seek point(s) nearest a requested time. */
    final class SeekPoints {
        public final SeekPoint first;
        public final SeekPoint second;

        /**
         * With a single point, first and second are the same object, so callers can read either.
         */
        public SeekPoints(SeekPoint point) {
            this(point, point);
        }

        public SeekPoints(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }
    }
}
