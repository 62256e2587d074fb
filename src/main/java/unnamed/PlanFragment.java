package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import walking.weightloss.walk.tracker.R;

/**
 * Plan tab: progress of the stored training plan (level, completed days) and its weeks, day by day.
 */
public class PlanFragment extends WorkoutStepBase {
    private RecyclerView planList;

    @Override
    public int getCurrentStep() {
        return R.string.plan;
    }

    @Override
    public int getTotalSteps() {
        return R.drawable.ic_tab_plan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        planList = view.findViewById(R.id.rv_plan);
        planList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showPlan();
    }

    // Reloaded on every resume: the level or the completed days may have changed elsewhere.
    void showPlan() {
        Context context = getContext();
        if (context == null || planList == null) {
            return;
        }
        List<DayRecord> days = ReminderHelper.getCurrentPlans(context);
        // No plan could be read (WorkoutPlanAdapter needs at least one week): the list stays empty.
        planList.setAdapter(days.isEmpty() ? null
                : new WorkoutPlanAdapter(context, ReminderHelper.getStoredPlanType(context), days));
    }

    @Override
    public void onDestroyView() {
        if (planList != null) {
            planList.setAdapter(null);
            planList = null;
        }
        super.onDestroyView();
    }
}
