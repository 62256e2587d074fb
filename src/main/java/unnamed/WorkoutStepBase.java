package unnamed;

public abstract class WorkoutStepBase extends BaseFragment {
    public abstract int getCurrentStep();

    public abstract int getTotalSteps();
}
