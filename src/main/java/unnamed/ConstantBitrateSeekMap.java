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
        long j = (timeUs * ((long) this.bitrate)) / 8000000;
        long j2 = (long) this.blockSize;
        long j3 = (j / j2) * j2;
        long j4 = this.dataSize;
        if (j4 != -1) {
            j3 = Math.min(j3, j4 - j2);
        }
        return this.timeOffsetUs + Math.max(j3, 0);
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
            int i = this.blockSize;
            if (((long) i) + positionForTime < this.timeUs) {
                long j = positionForTime + ((long) i);
                return new SeekMap.SeekPoints(seekPoint, new SeekPoint(timeForPosition(j), j));
            }
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
