package unnamed;

import walking.weightloss.walk.tracker.R;

/** Attribute sets of the app's custom views (res/values/workout.xml). */
public class AttrIdSets {
    /**
     * Same arrays as the generated R.styleable ones. Attribute indexes come from the matching
     * R.styleable constants.
     */
    public static final int[] workoutWeekDay = R.styleable.workoutWeekDay;
    public static final int[] indicatorView = R.styleable.indicatorView;
}
