package unnamed;

public abstract class AbstractPlayer implements PlaybackControl {

    protected final MediaTimeline.Window window;

    protected AbstractPlayer() {
        this.window = new MediaTimeline.Window();
    }

    private int getRepeatAwareWindowIndex() {
        int mode = getRepeatMode();
        return mode == 1 ? 0 : mode;
    }

    private void seekToCurrentWindow(long positionMs, int ty) {
        seekToWindowInternal(getCurrentWindowIndex(), positionMs, ty, false);
    }

    @Override
    public final boolean isCurrentWindowLive() {
        MediaTimeline timeline = getCurrentTimeline();
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), window).isLive();
    }

    public final long getDuration() {
        MediaTimeline timeline = getCurrentTimeline();
        return timeline.isEmpty() ? -9223372036854775807L
                : timeline.getWindow(getCurrentWindowIndex(), window).getDurationMs();
    }

    public final int getNextWindowIndex() {
        MediaTimeline timeline = getCurrentTimeline();
        return timeline.isEmpty() ? -1
                : timeline.getNextWindowIndex(getCurrentWindowIndex(), getRepeatAwareWindowIndex(), getShuffleModeEnabled());
    }

    public final int getPreviousWindowIndex() {
        MediaTimeline timeline = getCurrentTimeline();
        return timeline.isEmpty() ? -1
                : timeline.getPreviousWindowIndex(getCurrentWindowIndex(), getRepeatAwareWindowIndex(), getShuffleModeEnabled());
    }

    @Override
    public final void seekToStart() {
        removeMediaItems(0, Integer.MAX_VALUE);

    }

    @Override
    public final boolean hasPreviousWindow() {
        return getPreviousWindowIndex() != -1;
    }

    @Override
    public final boolean isCurrentWindowSeekable() {
        MediaTimeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), window).isSeekable;
    }

    @Override
    public final boolean hasNextWindow() {
        return getNextWindowIndex() != -1;
    }

    @Override
    public final void seekTo(long positionMs) {
        seekToCurrentWindow(positionMs, 5);
    }

    @Override
    public final boolean isCurrentWindowDynamic() {
        MediaTimeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), window).isDynamic;
    }

    public abstract void seekToWindowInternal(int windowIndex, long positionMs, int ty, boolean isAd);

}
