/*
 * Tracks progress through a workout's ordered segments, each with a duration in minutes and a
 * weight, and also holds three helper stages (a count-up, a FreeWorkout and a count-down) that can
 * act as the active clock. The constructor builds the per-segment duration, start-offset and
 * weight lists. create or initStages must then fill the stage list, because every stage getter
 * returns null until it holds exactly three entries. advance and step move the segment index,
 * folding elapsed time into weighted value and elapsed totals. The upper bits of mode pick the
 * active clock, and getSnapshot packs that clock's state into an array.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class SegmentTimer
        extends TimerStage {

    private long startTime = 0;
    /**
     * Set once, to the boundary time of the first forward move; getElapsedSeconds measures from it
     * and returns 0 while it is still 0.
     */
    private long firstStepTime = 0;
    public final int totalDuration;

    private boolean paused = false;
    /**
     * Weighted value of completed segment time; getTotalValue adds partialValue and multiplies by
     * 10, undoing the division by 10 in create.
     */
    private float accumulatedValue = 0;
    /**
     * Weighted value of time inside the current segment; advance recomputes it and step clears it.
     */
    private float partialValue = 0;

    /**
     * Sum of completed segment time, in the units of currentTime differences; partialElapsed holds
     * the time inside the current segment.
     */
    private float elapsedTotal = 0;
    private float partialElapsed = 0;

    /**
     * Packed value: the bits above 0xfff select the active clock, and the low 12 bits are what
     * create passes to that clock's start.
     */
    private int mode = 32768;

    private final ArrayList<Integer> durations;
    /**
     * Holds exactly three stages once initStages runs: count-up at 0, FreeWorkout at 1 and
     * count-down at 2. Every stage getter and getSnapshot rely on this index order.
     */
    private ArrayList<TimerStage> stages = new ArrayList<>();

    // Precomputed per-segment start offsets (seconds)
    private final ArrayList<Integer> offsets;

    private final ArrayList<Integer> weights;

    private boolean repeating = false;

    private long remainingInSegment() {
        // Returns 0 once the index has passed the last segment, which also keeps durations.get in
        // range.
        return stageIndex == stageCount ? 0 : durations.get(stageIndex) * 1000 - getOffset();
    }

    /**
     * Rebuilds a timer from stored values; total is divided by 10 to match getTotalValue's
     * scaling. Mode is split in two: for example, 16389 gives stageMode 5 and topMode 16384, which
     * starts the FreeWorkout stage. Only when topMode matches none of the three stages is this
     * timer started itself, with startTime set back by the workout's offset.
     */
    public static SegmentTimer create(long baseTime, long mode, long elapsed, long total, DayRecord workout, CountUpStage countUpfromStore) {
        SegmentTimer timer = new SegmentTimer(workout);
        timer.baseTime = baseTime;

        long now = SystemClock.elapsedRealtime();
        int stageMode = (int) mode & 0xfff;
        timer.mode = (int) mode;
        timer.accumulatedValue = total * 1f / 10;
        timer.initStages(countUpfromStore);

        int topMode = ((int) mode) & ~0xfff;
        TimerStage hand;
        switch (topMode) {
            case 8192 -> hand = timer.stages.get(2);
            case 16384 -> hand = timer.stages.get(1);
            case 32768 -> hand = timer.stages.get(0);
            default -> {
                timer.startTime = (long) (now - (workout.getOffsetSeconds() * 1000.0F));
                timer.elapsedTotal = 1000 * elapsed;
                hand = timer;
            }
        }
        hand.start(stageMode, elapsed, now);
        return timer;
    }

    /**
     * For segments of 5 and 10 minutes this yields durations [300, 600], offsets [0, 300] and
     * totalDuration 900, all in seconds. The stage list is left empty.
     */
    public SegmentTimer(DayRecord workout) {
        super(workout.getSegments().size());
        List<DayRecord.Segment> S = workout.getSegments();
        int acc = 0;
        durations = new ArrayList<>(stageCount);
        offsets = new ArrayList<>(stageCount);
        weights = new ArrayList<>(stageCount);

        for (DayRecord.Segment s : S) {// initialize offset plan

            int dur = s.minutes * 60;
            durations.add(dur);
            offsets.add(acc);
            weights.add(s.weight);
            acc += dur;
        }
        totalDuration = acc;
    }

    // getters
    public int getRemainingSeconds() {
        return (int) (remainingInSegment() * 0.001f);
    }

    public int getDurationSeconds(int stageIndex) {
        if (stageIndex < 0 || stageIndex >= stageCount) return 0;
        return durations.get(stageIndex);
    }

    public int getWeight(int stageIndex) {
        if (stageIndex < 0 || stageIndex >= stageCount) return -1;
        return weights.get(stageIndex);
    }

    public int getElapsedSeconds() {
        if (firstStepTime != 0) return ((int) (currentTime() - firstStepTime - this.offset)) / 1000;
        return 0;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Passes 0 so the getters only look the stage up, without restarting it or changing mode.
     */
    public TimerStage getActiveStage() {
        int topMode = getMode() & ~0xfff;
        return switch (topMode) {
            case 8192 -> getCountDownStage(0);
            case 16384 -> getPausedStage(0);
            case 32768 -> getCountUpStage(0);
            default -> this;
        };
    }

    /**
     * With now > 0 this restarts the stage at now and copies its mode into this timer;
     * getCountDownStage and getCountUpStage follow the same rule.
     */
    public FreeWorkout getPausedStage(long now) {
        if (stages.size() != 3) return null;
        FreeWorkout stage = (FreeWorkout) stages.get(1);
        if (now > 0) {
            stage.setStartTime(now);
            mode = stage.currentMode();
        }
        return stage;
    }

    public int getElapsed() {
        return ((int) (currentTime() - this.startTime - this.offset)) / 1000;
    }

    public CountDownStage getCountDownStage(long now) {
        if (stages.size() != 3) return null;
        CountDownStage stage = (CountDownStage) stages.get(2);

        if (now > 0) {
            stage.setStartTime(now);
            mode = stage.currentMode();
        }
        return stage;
    }

    public ArrayList<Integer> getDurations() {
        return durations;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public long getTotalValue() {
        return (long) ((accumulatedValue + partialValue) * 10);
    }

    public CountUpStage getCountUpStage(long now) {
        if (stages.size() != 3) return null;
        CountUpStage stage = (CountUpStage) stages.get(0);
        if (now > 0) {
            stage.setStartTime(now);
            mode = stage.currentMode();
        }
        return stage;
    }

    /**
     * Uses the same bounds as step: forward is allowed up to stageCount, one past the last
     * segment, and backward only above 0.
     */
    public boolean canStep(boolean next) {
        if (next && stageIndex < stageCount) return true;
        return !next && stageIndex > 0;
    }

    // navigation
    public int step(boolean next) {
        // In both directions the time since the last boundary is credited to the segment being
        // left, at that segment's weight. lastTime then restarts the segment clock at now minus
        // offset.
        now = SystemClock.elapsedRealtime();
        long duration = currentTime() - this.lastTime- this.offset;
        if (next && stageIndex < stageCount) {
            accumulatedValue += duration * DayRecord.Segment.toFactor(getWeight(stageIndex));
            partialValue = 0;

            elapsedTotal += duration;
            partialElapsed = 0;
            ++stageIndex;
            this.lastTime = now - this.offset;
            // Reaching index stageCount ends the workout unless repeating; markStarted records the
            // finish time only the first time.
            if(stageIndex == stageCount && !repeating) this.markStarted();
            if(firstStepTime == 0) firstStepTime = this.lastTime;
        } else if (!next && stageIndex > 0) {
            accumulatedValue += duration * DayRecord.Segment.toFactor(getWeight(stageIndex));
            partialValue = 0;

            elapsedTotal += duration;
            partialElapsed = 0;
            --stageIndex;
            this.lastTime = now - this.offset;
        }
        return stageIndex;
    }

    public boolean isRepeating() {
        return repeating || super.isRepeating();
    }

    /**
     * Must run before any stage getter. The supplied count-up stage is used as given, the other
     * two are created fresh, and all three get this timer's base time.
     */
    public void initStages(CountUpStage countUpFromStore) {
        stages.clear();
        // give each stage this timer's base time
        countUpFromStore.setBaseTime(baseTime);
        stages.add(countUpFromStore);
        TimerStage newTimer = new FreeWorkout();
        newTimer.setBaseTime(baseTime);
        stages.add(newTimer);
        newTimer = new CountDownStage();
        newTimer.setBaseTime(baseTime);
        stages.add(newTimer);
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public void reset(long now, long baseTime) {
        this.baseTime = baseTime;
        this.setStartTime(now);
        syncStages();
        // Runs last, so the count-up stage restarts at now and its mode replaces the one
        // setStartTime just set.
        this.getCountUpStage(now);
    }

    public void markStarted() {
        if (finishTime == 0) finishTime = SystemClock.elapsedRealtime();
    }

    public void syncStages() {
        if (stages.size() != 3) return;
        for (TimerStage stage : stages)
            stage.setBaseTime(baseTime);
    }

    @Override
    protected int getLapCount() {
        return 0;
    }

    @Override
    public boolean isReady() {
        // All three times must be set; until then getSnapshot reports a total value of 0.
        return startTime != 0 && baseTime > 0 && lastTime != 0;
    }

    @Override
    public int refreshMode() {
        int R = super.refreshMode();
        this.mode = currentMode();
        return R;
    }

    @Override
    public void setStartTime(long now) {
        super.setStartTime(now);
        paused = false;
        this.startTime = now;
        mode = currentMode();
    }

    /**
     * Walks forward from the current segment, subtracting whole segment durations from the time
     * since lastTime. With durations [300, 600] at index 0 and 420000 elapsed, the first 300000 is
     * consumed and 120000 remains in segment 1. lastTime then moves forward 300000 and the index
     * becomes 1.
     */
    @Override
    public int advance(long now) {
        this.now = now;
        long stageStart = this.lastTime;
        long duration = currentTime() - stageStart-this.offset;
        long remaining = duration;
        long stageTime;
        int seg = this.stageIndex;
        for (int i = this.stageIndex; i < stageCount; i++) {
            stageTime = durations.get(i) * 1000;
            if (remaining < stageTime) break;
            stageStart += stageTime;
            remaining -= stageTime;
            seg = i + 1;
        }

        // Update partials + totals
        if (seg < stageCount) {
            // Leftover time becomes the partial of the segment reached. Past the end it is
            // weighted by segment 1's weight when repeating, and dropped otherwise.
            this.partialValue = (remaining * DayRecord.Segment.toFactor(getWeight(seg)));
            this.partialElapsed = remaining;
        } else if (repeating) {
            this.partialValue =  (remaining * DayRecord.Segment.toFactor(getWeight(1)));
            this.partialElapsed = remaining;
        } else {
            this.partialValue = 0;
            this.partialElapsed = 0;
        }
        // Only consumed whole segments are credited, all at the weight of the segment where the
        // walk began; in the example, 300000 at segment 0's weight.
        if (this.stageIndex != seg && this.stageIndex < stageCount) {
            accumulatedValue = accumulatedValue +(duration - remaining) * DayRecord.Segment.toFactor(getWeight(this.stageIndex));
            elapsedTotal = elapsedTotal + (duration - remaining);
        }

        this.lastTime = stageStart;
        this.stageIndex = seg;
        if (firstStepTime == 0 && seg != 0) firstStepTime = stageStart;
        if (this.stageIndex == stageCount && !repeating) this.markStarted();
        return this.stageIndex;
    }

    /**
     * A null argument only reads the flag; otherwise the flag is set and the new value returned.
     */
    public boolean pausedState(Boolean paused) {
        if(paused == null) return this.paused;
        this.paused = paused;
        return paused;
    }

    /**
     * Copies base state and the timing and value fields, but not mode, paused, repeating,
     * firstStepTime or the stages. It clears copied, so the copy constructor must set that flag
     * after calling this.
     */
    public void copyFrom(SegmentTimer timer) {
        super.copyBase(timer);
        startTime = timer.startTime;
        accumulatedValue = timer.accumulatedValue;
        partialValue = timer.partialValue;
        elapsedTotal = timer.elapsedTotal;
        partialElapsed = timer.partialElapsed;
        this.copied = false;

    }

    public void updateModeFromCountDown() {
        if (stages.size() != 3) return;
        CountDownStage timer = (CountDownStage) stages.get(2);
        mode = timer.currentMode();
    }

    public SegmentTimer copy() {
        return new SegmentTimer(this);
    }

    /**
     * Returns {baseTime, active clock mode, its stage time, total value}, or {0, -1, -1, -1}
     * without three stages. The active clock is chosen from mode's upper bits, as in
     * getActiveStage.
     */
    public long[] getSnapshot() {
        long[] snapshot = new long[]{0, -1, -1, -1};
        if (stages == null || stages.size() != 3) return snapshot;
        snapshot[0] = this.getBaseTime();

        TimerStage timer;
        int topMode = (this.mode) & ~0xfff;
        timer = switch (topMode) {
            case 8192 -> stages.get(2);
            case 16384 -> stages.get(1);
            case 32768 -> stages.get(0);
            default -> this;
        };
        snapshot[1] = timer.currentMode();
        snapshot[2] = timer.getStageTime();
        if (this.isReady())
            snapshot[3] = getTotalValue();
        else snapshot[3] = 0;

        return snapshot;
    }

    /**
     * The lists are copied into new ArrayLists. The stage list starts empty, so stage getters on
     * the copy return null until initStages runs.
     */
    private SegmentTimer(SegmentTimer timer) {
        super(timer.stageCount);
        this.totalDuration = timer.totalDuration;
        durations = new ArrayList<Integer>(timer.durations);
        offsets = new ArrayList<Integer>(timer.offsets);
        weights = new ArrayList<Integer>(timer.weights);
        copyFrom(timer);
        this.copied = true;
    }

    /**
     * On the same segment with equal completed totals, returns two entries: the partial-time
     * difference divided by 1000 and the partial-value difference times 10. Otherwise returns four
     * entries with the same scaling: this partial time, completed time gained minus the other's
     * partial, this partial value, and completed value gained minus the other's partial.
     */
    public float[] diff(SegmentTimer so) {
        if (this.stageIndex == so.stageIndex && this.elapsedTotal == so.elapsedTotal && this.accumulatedValue == so.accumulatedValue)
            return new float[]{(this.partialElapsed - so.partialElapsed) / 1000f, (this.partialValue - so.partialValue) * 10};
        else
            return new float[]{partialElapsed / 1000f,
                    (elapsedTotal - so.elapsedTotal - so.partialElapsed) / 1000f,
                    partialValue * 10,
                    ((accumulatedValue - so.accumulatedValue) - so.partialValue) * 10};
    }

    /**
     * Subtracts the current stage time and the current segment's start offset from the total. It
     * returns 0 once past the last segment, which also keeps offsets.get in range.
     */
    public int getRemainingTotal() {
        int accrued = getStageTime();
        return this.stageIndex == stageCount
                ? 0
                : (totalDuration - accrued - offsets.get(this.stageIndex));
    }
}
