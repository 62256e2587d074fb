package unnamed;

import android.os.SystemClock;

/**
 * Clock of one stage of a workout, run on SystemClock.elapsedRealtime(): the start of the current sub-step
 * ({@code lastTime}), the time spent paused ({@code offset}), the index of the sub-step among {@code stageCount},
 * the workout id (wall-clock start, {@code baseTime}) and the finish time, set once.
 * The mode is the stage's type bits (32768 warm-up, 16384 free walk, 8192 countdown, 0 the segmented walk)
 * with the sub-step index in the low 12 bits.
 */
public abstract class TimerStage {
    protected int stageIndex = 0;
    public int stageCount;
    protected long offset = 0;
    protected long lastTime = 0;
    protected long now = 0;
    protected long baseTime = 0;
    protected long finishTime = 0;
    protected boolean copied = false;
    protected long pausedAt = 0;
    protected long startedAt = 0;
    protected boolean stageChanged = false;

    protected TimerStage(int stageCount) {
        this.stageCount = stageCount;
    }

    protected int getTypeBits() {
        return 0;
    }

    protected abstract int getLapCount();

    /** The clock: the time the stage was last brought to ({@code now}; a copy keeps the time it had), frozen while paused. */
    public long currentTime() {
        // While paused the clock stays at the pause moment, so getOffset and getElapsedMillis stop
        // growing.
        if (pausedAt != 0) return pausedAt;
        return now;
    }

    /** Milliseconds spent in the current sub-step. */
    public long getOffset() {
        // E.g. lastTime 10,000, clock 25,000, 3,000 ms paused -> 12,000 ms in the sub-step.
        return currentTime() - lastTime - offset;
    }

    /** Restores the stage from a snapshot: sub-step from the mode's low bits, {@code elapsed} seconds into it. */
    public void start(int mode, long elapsed, long now) {
        this.now = now;
        // Index from the mode's low 12 bits, clamped to stageCount; e.g. mode 32768|3 -> 3.
        // finishTime is left as it was.
        this.stageIndex = Math.min(mode & 0xfff, stageCount);
        this.offset = 0;
        this.pausedAt = 0;
        this.startedAt = now;
        // Back-dates the sub-step start so getOffset at once returns elapsed: 30 s at 100,000 ->
        // lastTime 70,000.
        this.lastTime = now - elapsed * 1000L;
        this.stageChanged = false;
    }

    /** Starts (or restarts) the stage at {@code now}. */
    public void start(long now) {
        setStartTime(now);
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public void setStartTime(long now) {
        this.now = now;
        this.stageIndex = 0;
        this.offset = 0;
        this.pausedAt = 0;
        // Clears the finish so a restarted stage is no longer finished.
        this.finishTime = 0;
        this.startedAt = now;
        this.lastTime = now;
        this.stageChanged = false;
    }

    public int currentMode() {
        // E.g. free walk 16384 with sub-step 2 -> 16386; indexes above 4095 lose their high bits.
        return getTypeBits() | (stageIndex & 0xfff);
    }

    public int refreshMode() {
        return currentMode();
    }

    /** Seconds spent in the current sub-step. */
    public int getStageTime() {
        return (int) (getOffset() / 1000L);
    }

    public boolean isReady() {
        // Needs both a start time and a positive workout id.
        return lastTime != 0 && baseTime > 0;
    }

    public int advance(long now) {
        this.now = now;
        return stageIndex;
    }

    public void copyBase(TimerStage o) {
        stageIndex = o.stageIndex;
        stageCount = o.stageCount;
        offset = o.offset;
        lastTime = o.lastTime;
        now = o.now;
        baseTime = o.baseTime;
        finishTime = o.finishTime;
        copied = o.copied;
        pausedAt = o.pausedAt;
        startedAt = o.startedAt;
        stageChanged = o.stageChanged;
    }

    public int getStageIndex() {
        return stageIndex;
    }

    /** Started, counting (not paused) and not finished. */
    public boolean isRunning() {
        return lastTime != 0 && pausedAt == 0 && !isFinished();
    }

    public boolean isFinished() {
        return finishTime != 0;
    }

    public boolean isPaused() {
        return pausedAt != 0;
    }

    /** Same as {@link #isPaused()}: the pause overlay is up. */
    public boolean isActive() {
        return isPaused();
    }

    public void pause() {
        // A second pause keeps the first pause moment.
        if (pausedAt == 0) pausedAt = SystemClock.elapsedRealtime();
    }

    public void resume() {
        if (pausedAt != 0) {
            now = SystemClock.elapsedRealtime();
            // The pause length goes into offset so it is left out of both the sub-step and the
            // elapsed time; the clock moves to the resume moment.
            offset += now - pausedAt;
            pausedAt = 0;
        }
    }

    /** Milliseconds since the start, less the pauses. */
    public long getElapsedMillis() {
        // 0 before any start.
        return startedAt == 0 ? 0 : currentTime() - startedAt - offset;
    }

    public long getEndTime() {
        return finishTime;
    }

    /** A fresh copy (not yet brought up to date by copyFrom): its previous sub-step counts as the one before. */
    public boolean isRepeating() {
        return copied;
    }

    /** Whether the stage ran to its end (then the workout moves on to the next stage). */
    public boolean isStageChanged() {
        return stageChanged;
    }

    protected void markFinished() {
        stageChanged = true;
        // finishTime is set only once; later calls just set stageChanged again.
        if (finishTime == 0) finishTime = SystemClock.elapsedRealtime();
    }
}
