package unnamed;

public class ConstantBitrateSeekMap implements SeekMap {
    private final int bitrate;
    private final int blockSize;
    private final long dataSize;
    private final long durationUs;
    private final long timeOffsetUs;
    private final long timeUs;
    private final boolean allowSeeking;

    public ConstantBitrateSeekMap(long timeUs, long timeOffsetUs, int bitrate, int blockSize, boolean allowSeeking) {
        this.timeUs = timeUs;
        this.timeOffsetUs = timeOffsetUs;
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.allowSeeking = allowSeeking;
        if (timeUs == -1) {
            this.dataSize = -1;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = timeUs - timeOffsetUs;
            this.durationUs = computeDurationUs(timeUs, timeOffsetUs, bitrate);
        }
    }

    private long positionForTime(long timeUs) {
        long bytes = (timeUs * ((long) this.bitrate)) / 8000000;
        long blockSize = (long) this.blockSize;
        long position = (bytes / blockSize) * blockSize;
        long dataSize = this.dataSize;
        if (dataSize != -1) {
            position = Math.min(position, dataSize - blockSize);
        }
        return this.timeOffsetUs + Math.max(position, 0);
    }

    private static long computeDurationUs(long position, long timeOffsetUs, int bitrate) {
        return (Math.max(0, position - timeOffsetUs) * 8000000) / ((long) bitrate);
    }

    public long timeForPosition(long position) {
        return computeDurationUs(position, this.timeOffsetUs, this.bitrate);
    }

    @Override
    public boolean isSeekable() {
        return this.dataSize != -1 || this.allowSeeking;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (this.dataSize == -1 && !this.allowSeeking) {
            return new SeekMap.SeekPoints(new SeekPoint(0, this.timeOffsetUs));
        }
        long positionForTime = positionForTime(timeUs);
        long timeForPosition = timeForPosition(positionForTime);
        SeekPoint seekPoint = new SeekPoint(timeForPosition, positionForTime);
        if (this.dataSize != -1 && timeForPosition < timeUs) {
            int blockSize = this.blockSize;
            if (((long) blockSize) + positionForTime < this.timeUs) {
                long nextPosition = positionForTime + ((long) blockSize);
                return new SeekMap.SeekPoints(seekPoint, new SeekPoint(timeForPosition(nextPosition), nextPosition));
            }
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
