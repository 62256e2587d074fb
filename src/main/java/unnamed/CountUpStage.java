package unnamed;

import java.util.ArrayList;

/**
 * The warm-up: its sub-steps alternate a "ready" pause (even steps) and an exercise (odd steps) of the catalog.
 */
public class CountUpStage extends TimerStage {
    /** Length of a "ready" step, ms. */
    static final long READY_MS = 10000L;

    private final ArrayList<StepItem> items;
    /** Index of the last sub-step. */
    public int totalSteps;

    public CountUpStage(ArrayList<StepItem> items) {
        // There are two sub-steps per item, a "ready" step and then the exercise. For example, 3
        // items give 6 sub-steps (0..5), so totalSteps is 5. Null or empty items give 0 sub-steps
        // and a totalSteps of -1.
        super(items == null ? 0 : items.size() * 2);
        this.items = items == null ? new ArrayList<StepItem>() : items;
        this.totalSteps = stageCount - 1;
    }

    @Override
    protected int getTypeBits() {
        return 32768;
    }

    @Override
    protected int getLapCount() {
        return items.size();
    }

    public ArrayList<StepItem> getItems() {
        return items;
    }

    private long stepLength(int step) {
        if (step < 0 || step >= stageCount) return 0;
        // Even steps last 10 s. Odd steps take their item's seconds, for example step 3 uses
        // items[1]. Steps out of range last 0.
        return step % 2 == 0 ? READY_MS : items.get(step / 2).seconds * 1000L;
    }

    private StepItem item() {
        if (items.isEmpty()) return null;
        // The clamp keeps stageIndex == stageCount (finished) on the last item rather than past
        // the list.
        return items.get(Math.min(stageIndex, stageCount - 1) / 2);
    }

    @Override
    public int advance(long now) {
        this.now = now;
        // The stage does not move before it has started or once it has finished.
        if (lastTime == 0 || isFinished()) return stageIndex;
        long inStep = currentTime() - lastTime - offset;
        // Several steps can pass in one call when much time went by. A step of 0 seconds passes at
        // once.
        while (stageIndex < stageCount && inStep >= stepLength(stageIndex)) {
            long len = stepLength(stageIndex);
            inStep -= len;
            // Each completed step moves the step start forward by its length, so the time in the
            // next step counts from its own start.
            lastTime += len;
            // Finishing the last step leaves stageIndex at stageCount, one past the last step.
            if (stageIndex == stageCount - 1) {
                stageIndex = stageCount;
                markFinished();
                break;
            }
            stageIndex++;
        }
        return stageIndex;
    }

    public int getStepIndex() {
        return stageIndex;
    }

    public int getStepCount() {
        return stageCount;
    }

    public boolean hasPrevious() {
        // From index 2 on, at least one earlier exercise exists to go back to.
        return stageIndex > 1;
    }

    public long getElapsedInStage() {
        return lastTime == 0 ? 0 : currentTime() - lastTime - offset;
    }

    /** Seconds left in the current step, with the fraction. */
    public float getProgress() {
        long left = stepLength(stageIndex) - getElapsedInStage();
        // Negative time left is clamped to 0.
        return Math.max(0, left) / 1000f;
    }

    /** Whole seconds left in the current step. */
    public int getCountdownSeconds() {
        // For example, 3.2 s left shows as 4.
        return (int) Math.ceil(getProgress());
    }

    /** Milliseconds left in the whole warm-up. */
    public long getRemaining() {
        if (isFinished() || stageCount == 0) return 0;
        long left = stepLength(stageIndex) - getElapsedInStage();
        // For example, 4 s left in step 4 of 6 steps of 10 s ready and 30 s exercise give 4000 +
        // 30000 = 34000 ms.
        for (int i = stageIndex + 1; i < stageCount; i++) left += stepLength(i);
        return Math.max(0, left);
    }

    /** Same as {@link #getRemaining()}: above 0 while the warm-up goes on. */
    public long getTotal() {
        return getRemaining();
    }

    /** Whole seconds left in an exercise step (counted down aloud from 5). */
    public int getLevel() {
        return getCountdownSeconds();
    }

    /** Seconds left in a "ready" step, with the fraction. */
    public float getValue() {
        return getProgress();
    }

    /** Milliseconds already spent in the warm-up's steps. */
    public long getDuration() {
        long done = 0;
        // The min guards stageIndex == stageCount after the end, so only the existing steps are
        // summed.
        for (int i = 0; i < Math.min(stageIndex, stageCount); i++) done += stepLength(i);
        return done + getElapsedInStage();
    }

    public String getTitle() {
        StepItem item = item();
        return item == null ? "" : item.title;
    }

    public String getIconKey() {
        StepItem item = item();
        return item == null ? "" : item.iconKey;
    }

    /** What is said at the start of an exercise. */
    public String getMessage() {
        StepItem item = item();
        // "Ready" steps say nothing.
        return item == null || stageIndex % 2 == 0 ? "" : item.message;
    }

    /** Screen refresh interval, ms. */
    public int getDelayMs() {
        return 100;
    }

    /** Milliseconds to the next whole second of the step. */
    public int getNextDelay() {
        long ms = (long) (getProgress() * 1000) % 1000;
        // For example, 3.42 s left gives 420 ms. Under 50 ms, the wait is a whole second so no
        // tick falls right at the boundary.
        return ms < 50 ? 1000 : (int) ms;
    }

    /** Skips to the next exercise ({@code forward}) or back to the previous one; each starts with its "ready" step. */
    public void setPaused(boolean forward) {
        long now = currentTime();
        // Targets are always even, so every jump lands on a "ready" step. From step 3, forward
        // goes to 4 and back goes to 0. From step 1, back stays at 0.
        int target = forward ? (stageIndex / 2 + 1) * 2 : Math.max(0, (stageIndex / 2 - 1) * 2);
        if (target >= stageCount) {
            stageIndex = stageCount;
            // Passing the last exercise ends the warm-up. With 0 steps, any forward skip ends it.
            lastTime = now - offset;
            markFinished();
            return;
        }
        stageIndex = target;
        // The new step starts now, so the elapsed time in it restarts at 0.
        lastTime = now - offset;
    }

    public CountUpStage copy() {
        CountUpStage c = new CountUpStage(items);
        c.copyFrom(this);
        c.copied = true;
        return c;
    }

    public void copyFrom(CountUpStage o) {
        copyBase(o);
        // totalSteps is copied with the rest because it is not derived again from the copy's
        // items.
        totalSteps = o.totalSteps;
    }
}
