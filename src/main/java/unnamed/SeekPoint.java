package unnamed;

/** A seek position: a time and the byte position it starts at. */
public final class SeekPoint {
    public final long timeUs;
    /**
     * Byte offset in the stream at which timeUs starts.
     */
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
