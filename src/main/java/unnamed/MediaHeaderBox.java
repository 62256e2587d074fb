package unnamed;

final class MediaHeaderBox implements Typed {

    public final int offset;
    public final int flags;
    public final int trackId;
    public final int duration;
    private MediaHeaderBox(int offset, int flags, int trackId, int duration) {
        this.offset = offset;
        this.flags = flags;
        this.trackId = trackId;
        this.duration = duration;
    }

    public static MediaHeaderBox read(AtomReader byteAtomReader) {
        final int size = byteAtomReader.readInt();
        byteAtomReader.skipBytes(8);
        final int flags = byteAtomReader.readInt();
        final int trackId = byteAtomReader.readInt();
        byteAtomReader.skipBytes(4);
        final int duration = byteAtomReader.readInt();
        byteAtomReader.skipBytes(12);
        return new MediaHeaderBox(size,flags, trackId, duration);
    }

    public boolean isSyncSample() {
        return (flags & 0x10) == 16;
    }

    @Override
    public int getType() {
        return 1751742049;
    }
}
