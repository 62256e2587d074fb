package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements
        TrackSelection {

    protected final TrackGroup group;
    protected final int trackCount;
    protected final int[] groupIndices;
    private final Format[] formats;
    private final long[] excludeUntilTimes;

    private int cachedHashCode;
    private final int reason;

    /**
     * @param group The {@link TrackGroup}. Must not be null.
     * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
     *     null or empty. May be in any order.
     */
    public BaseTrackSelection(TrackGroup group, int... tracks) {
        this(group, tracks, 0);
    }

    /**
     * @param group The {@link TrackGroup}. Must not be null.
     * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
     *     null or empty. May be in any order.
     * @param reason The reason for the selection.
     */
    public BaseTrackSelection(TrackGroup group, int[] tracks, int reason) {
        Assertions.checkArgument(tracks.length > 0);
        this.reason = reason;

        this.group = Assertions.checkNotNull(group);
        trackCount = tracks.length;

        // Set the formats, sorted in order of decreasing bandwidth.
        formats = new Format[trackCount];
        for (int i = 0; i < tracks.length; i++) {
            formats[i] = group.getFormat(tracks[i]);
        }
        Arrays.sort(formats, (a, b) -> compareByBitrateDescending(a, b));

        // Set the format indices in the same order.
        groupIndices = new int[trackCount];
        for (int i = 0; i < trackCount; i++) {
            groupIndices[i] = group.indexOf(formats[i]);
        }
        // Set the initial exclusion expiry times.
        excludeUntilTimes = new long[trackCount];
    }

    // Track groups.

    @Override
    public final TrackGroup getTrackGroup() {
        return group;
    }

    // Property access.

    @Override
    public final int length() {
        return groupIndices.length;
    }

    @Override
    public final Format getFormat(int index) {
        return formats[index];
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return groupIndices[index];
    }

    @Override
    public final int indexOfIndexInTrackGroup(int groupIndex) {
        for (int i = 0; i < trackCount; i++) {
            if (groupIndices[i] == groupIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return groupIndices[getSelectedIndex()];
    }

    @Override
    public final Format getSelectedFormat() {
        return formats[getSelectedIndex()];
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == 0) {
            cachedHashCode = 31 * System.identityHashCode(group) + Arrays.hashCode(groupIndices);
        }
        return cachedHashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        return group.equals(other.group) && Arrays.equals(groupIndices, other.groupIndices);
    }

    // Track selection.

    @Override
    public void enable() {}

    @Override
    public void disable() {}

    public final int indexOf(Format format) {
        for (int i = 0; i < trackCount; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean blacklist(int index, long exclusionDurationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        boolean canExclude = isBlacklisted(index, nowMs);
        for (int i = 0; i < trackCount && !canExclude; i++) {
            canExclude = i != index && !isBlacklisted(i, nowMs);
        }
        if (!canExclude) {
            return false;
        }
        excludeUntilTimes[index] =
                Math.max(
                        excludeUntilTimes[index],
                        MathUtils.addWithOverflowDefault(nowMs, exclusionDurationMs, Long.MAX_VALUE));
        return true;
    }

    @Override
    public boolean isBlacklisted(int index, long nowMs) {
        return excludeUntilTimes[index] > nowMs;
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {}

    @Override
    public void onDiscontinuity() {
        TrackSelection.super.onDiscontinuity();
    }

    @Override
    public void onRebuffer() {
        TrackSelection.super.onRebuffer();
    }

    @Override
    public int evaluateQueueSize(
            long playbackPositionUs, List<? extends MediaChunk> queue) {
        return queue.size();
    }

    @Override
    public boolean shouldCancelChunkLoad(
            long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue) {
        return TrackSelection.super.shouldCancelChunkLoad(playbackPositionUs, loadingChunk, queue);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        TrackSelection.super.onPlayWhenReadyChanged(playWhenReady);
    }

    // Utility methods.

    private static int compareByBitrateDescending(Format a, Format b) {
        return b.bitrate - a.bitrate;
    }

}
