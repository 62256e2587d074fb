/*
 * A one-step TimerStage that moves from step 0 to step 1 and marks itself finished once
 * currentTime() minus lastTime minus offset reaches 4000 ms. It changes only when advance or
 * update is called.
 */
package unnamed;

import android.os.SystemClock;

/** The 3-2-1 countdown before the segmented walk. */
public class CountDownStage extends TimerStage {
    /** Length of the countdown, ms. */
    static final long DURATION_MS = 4000L;

    public CountDownStage() {
        super(1);
    }

    @Override
    protected int getTypeBits() {
        return 8192;
    }

    @Override
    protected int getLapCount() {
        return 1;
    }

    @Override
    public int advance(long now) {
        this.now = now;
        // lastTime 0 means the countdown has not started, so it cannot finish; the stageIndex
        // check makes markFinished run once.
        if (lastTime != 0 && stageIndex == 0 && currentTime() - lastTime - offset >= DURATION_MS) {
            stageIndex = 1;
            markFinished();
        }
        return stageIndex;
    }

    /** Brings the stage up to the present. */
    public void update() {
        advance(SystemClock.elapsedRealtime());
    }

    public void setElapsedRealtime(long now) {
        this.now = now;
    }

    public long getRemainingMillis() {
        // Example: 1500 ms in with no offset leaves 2500 ms; the result never drops below 0.
        if (lastTime == 0) return DURATION_MS;
        return Math.max(0, DURATION_MS - (currentTime() - lastTime - offset));
    }

    public boolean isStarted() {
        return lastTime != 0;
    }

    public boolean isStopped() {
        return isPaused() || isFinished();
    }

    /**
     * The duplicate takes only the TimerStage base state through copyBase and is flagged as
     * copied.
     */
    public CountDownStage copy() {
        CountDownStage c = new CountDownStage();
        c.copyFrom(this);
        c.copied = true;
        return c;
    }

    public void copyFrom(CountDownStage o) {
        copyBase(o);
    }
}
