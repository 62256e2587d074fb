package unnamed;

import android.os.SystemClock;

import java.util.List;

final class PlaybackState {
    private static final MediaSourceInfo.MediaPeriodListener placeholderPeriodId = new MediaSourceInfo.MediaPeriodListener(new Object());
    public final boolean isLoading;
    public final TrackGroupSet trackGroups;
    public final TrackSelectionResult trackSelectorResult;
    public final List<MetadataChain> metadata;
    public final boolean isOffloaded;
    public final PlaybackSettings playbackParams;
    public final PlaybackParameters timeline;
    public final MediaSourceInfo.MediaPeriodListener periodId;
    public final MediaSourceInfo.MediaPeriodListener loadingPeriodId;
    public final long requestedPositionUs;
    public final long durationUs;
    public final int playbackState;
    public final int playbackSuppressionReason;
    public final boolean playWhenReady;
    public final PlaybackException errorInfo;
    public volatile long positionUs;
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long updateTimeMs;

    public static PlaybackState createDummy(TrackSelectionResult trackSelectorResult) {
        PlaybackParameters timeline = PlaybackParameters.EMPTY;
        MediaSourceInfo.MediaPeriodListener dummyPeriodId = placeholderPeriodId;
        TrackGroupSet trackGroupArray = TrackGroupSet.EMPTY;
        ImmutableList<MetadataChain> metadataList = ImmutableList.of();
        return new PlaybackState(timeline, dummyPeriodId, -9223372036854775807L, 0, 1, null, false, trackGroupArray, trackSelectorResult, metadataList, dummyPeriodId, false, 0, PlaybackSettings.DEFAULT, 0, 0, 0, 0, false);
    }

    public static MediaSourceInfo.MediaPeriodListener getPlaceholderPeriodId() {
        return placeholderPeriodId;
    }

    public PlaybackState(
        PlaybackParameters timeline,
        MediaSourceInfo.MediaPeriodListener periodId,
        long requestedPositionUs,
        long durationUs,
        int playbackState,
        PlaybackException errorInfo,
        boolean isLoading,
        TrackGroupSet trackGroups,
        TrackSelectionResult trackSelectorResult,
        List<MetadataChain> metadata,
        MediaSourceInfo.MediaPeriodListener loadingPeriodId,
        boolean playWhenReady,
        int playbackSuppressionReason,
        PlaybackSettings playbackParams,
        long bufferedPositionUs,
        long totalBufferedDurationUs,
        long positionUs,
        long updateTimeMs,
        boolean isOffloaded) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.errorInfo = errorInfo;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.metadata = metadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParams = playbackParams;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.updateTimeMs = updateTimeMs;
        this.isOffloaded = isOffloaded;
    }

    public PlaybackState copyWithPositionUpdate() {
        return new PlaybackState(timeline, periodId, requestedPositionUs, durationUs, playbackState, errorInfo, isLoading, trackGroups, trackSelectorResult, metadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParams, bufferedPositionUs, totalBufferedDurationUs, getEstimatedPositionUs(), SystemClock.elapsedRealtime(), isOffloaded);
    }

    public PlaybackState copyWithLoading(boolean isLoading) {
        return new PlaybackState(timeline, periodId, requestedPositionUs, durationUs, playbackState, errorInfo, isLoading, trackGroups, trackSelectorResult, metadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParams, bufferedPositionUs, totalBufferedDurationUs, positionUs, updateTimeMs, isOffloaded);
    }

    public PlaybackState copyWithPeriodId(MediaSourceInfo.MediaPeriodListener loadingPeriodId) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            durationUs,
            playbackState,
            errorInfo,
            isLoading,
            trackGroups,
            trackSelectorResult,
            metadata,
            loadingPeriodId,
            playWhenReady,
            playbackSuppressionReason,
            playbackParams,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            updateTimeMs,
            isOffloaded);
    }

    public PlaybackState copyWithNewPositions(MediaSourceInfo.MediaPeriodListener periodId, long positionUs, long requestedPositionUs, long durationUs, long totalBufferedDurationUs, TrackGroupSet trackGroups, TrackSelectionResult trackSelectorResult, List<MetadataChain> metadata) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            durationUs,
            playbackState,
            errorInfo,
            isLoading,
            trackGroups,
            trackSelectorResult,
            metadata,
            loadingPeriodId,
            playWhenReady,
            playbackSuppressionReason,
            playbackParams,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            SystemClock.elapsedRealtime(),
            isOffloaded);
    }

    public PlaybackState copyWithPlayWhenReady(boolean playWhenReady, int playbackSuppressionReason) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            durationUs,
            playbackState,
            errorInfo,
            isLoading,
            trackGroups,
            trackSelectorResult,
            metadata,
            loadingPeriodId,
            playWhenReady,
            playbackSuppressionReason,
            playbackParams,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            updateTimeMs,
            isOffloaded);
    }

    public PlaybackState copyWithPlaybackError(PlaybackException errorInfo) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            durationUs,
            playbackState,
            errorInfo,
            isLoading,
            trackGroups,
            trackSelectorResult,
            metadata,
            loadingPeriodId,
            playWhenReady,
            playbackSuppressionReason,
            playbackParams,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            updateTimeMs,
            isOffloaded);
    }

    public PlaybackState copyWithPlaybackParameters(PlaybackSettings playbackParams) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            durationUs,
            playbackState,
            errorInfo,
            isLoading,
            trackGroups,
            trackSelectorResult,
            metadata,
            loadingPeriodId,
            playWhenReady,
            playbackSuppressionReason,
            playbackParams,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            updateTimeMs,
            isOffloaded);
    }

    public PlaybackState copyWithPlaybackState(int playbackState) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            durationUs,
            playbackState,
            errorInfo,
            isLoading,
            trackGroups,
            trackSelectorResult,
            metadata,
            loadingPeriodId,
            playWhenReady,
            playbackSuppressionReason,
            playbackParams,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            updateTimeMs,
            isOffloaded);
    }

    public PlaybackState copyWithOffloaded(boolean isOffloaded) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            durationUs,
            playbackState,
            errorInfo,
            isLoading,
            trackGroups,
            trackSelectorResult,
            metadata,
            loadingPeriodId,
            playWhenReady,
            playbackSuppressionReason,
            playbackParams,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            updateTimeMs,
            isOffloaded);
    }

    public PlaybackState copyWithTimeline(PlaybackParameters timeline) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            durationUs,
            playbackState,
            errorInfo,
            isLoading,
            trackGroups,
            trackSelectorResult,
            metadata,
            loadingPeriodId,
            playWhenReady,
            playbackSuppressionReason,
            playbackParams,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            updateTimeMs,
            isOffloaded);
    }

    public long getEstimatedPositionUs() {
        if (!isPlaying()) {
            return positionUs;
        }
        long updateTimeMs;
        long positionUs;
        // re-read until the position and its update time belong to the same update
        do {
            updateTimeMs = this.updateTimeMs;
            positionUs = this.positionUs;
        } while (updateTimeMs != this.updateTimeMs);
        long elapsedRealtimeDiff = SystemClock.elapsedRealtime() - updateTimeMs;
        return MathUtils.msToUs(MathUtils.usToMs(positionUs) + (long) (elapsedRealtimeDiff * playbackParams.speed));
    }

    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady && playbackSuppressionReason == 0;
    }

    public void setTotalBufferedDurationUs(long positionUs) {
        this.positionUs = positionUs;
        updateTimeMs = SystemClock.elapsedRealtime();
    }
}
