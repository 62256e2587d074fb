package unnamed;

/** The free walk that closes the warm-up: one timed step; when it ends the countdown follows. */
public class FreeWorkout extends TimerStage {
    /** Length of the free walk, seconds. */
    static final int DURATION_SECONDS = 120;

    public FreeWorkout() {
        super(1);
    }

    @Override
    protected int getTypeBits() {
        return 16384;
    }

    @Override
    protected int getLapCount() {
        return 1;
    }

    public int getDurationTotal() {
        return DURATION_SECONDS;
    }

    @Override
    public int advance(long now) {
        this.now = now;
        // Ends once elapsed time minus offset reaches 120 s (120000 ms). lastTime 0 means not
        // started, so an unstarted walk never ends here.
        if (lastTime != 0 && stageIndex == 0 && currentTime() - lastTime - offset >= DURATION_SECONDS * 1000L) {
            stageIndex = 1;
            markFinished();
        }
        return stageIndex;
    }

    /** With true: ends the free walk now. */
    public void setPaused(boolean skip) {
        // False does nothing. Only the first true finishes the stage; later calls change nothing.
        if (skip && stageIndex == 0) {
            stageIndex = 1;
            markFinished();
        }
    }

    public FreeWorkout copy() {
        FreeWorkout c = new FreeWorkout();
        c.copyFrom(this);
        c.copied = true;
        return c;
    }

    public void copyFrom(FreeWorkout o) {
        copyBase(o);
    }
}
