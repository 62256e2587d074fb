/*
 * Fills the home tab's counters from StepUtils' static today fields and the saved goal, stride and
 * unit. It redraws on each resume and on each status broadcast. While the view exists, one
 * WeakReceiver is registered both with the local broadcast manager and as a non-exported receiver.
 * A status broadcast with extras first overwrites the today fields, then the screen is redrawn.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

import walking.weightloss.walk.tracker.R;

/**
 * Home tab: today's steps against the goal, walking time, distance and calories. The values are StepUtils'
 * today fields (loaded at start, kept current by NotificationService) and the counter's status broadcasts.
 */
public class HomeFragment extends WorkoutStepBase implements WeakReceiver.ReceiverCallback {
    /**
     * Action whose extras carry the steps, seconds and calories.
     */
    static final String ACTION_STATUS = "walking.weightloss.walk.tracker.BROADCAST_STATUS";
    /**
     * Local action that only asks for a redraw from the current fields.
     */
    static final String ACTION_UPDATE_STATUS = "walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_UPDATE_STATUS";

    private TextView stepsText;
    private TextView goalText;
    private ProgressBar stepsProgress;
    private TextView timeText;
    private TextView distanceText;
    private TextView distanceUnitText;
    private TextView caloriesText;
    private WeakReceiver<HomeFragment> statusReceiver;

    @Override
    public int getCurrentStep() {
        return R.string.home;
    }

    @Override
    public int getTotalSteps() {
        return R.drawable.ic_tab_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        stepsText = view.findViewById(R.id.tv_steps);
        goalText = view.findViewById(R.id.tv_goal);
        stepsProgress = view.findViewById(R.id.pb_steps);
        timeText = view.findViewById(R.id.tv_time);
        distanceText = view.findViewById(R.id.tv_distance);
        distanceUnitText = view.findViewById(R.id.tv_distance_unit);
        caloriesText = view.findViewById(R.id.tv_calories);

        Context context = view.getContext();
        // The same receiver serves both channels and is unregistered from both in onDestroyView.
        statusReceiver = new WeakReceiver<>(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver, new IntentFilter(ACTION_UPDATE_STATUS));
        StepUtils.registerNotExportedReceiver(context, statusReceiver, new IntentFilter(ACTION_STATUS));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showToday();
    }

    @Override
    public void onDestroyView() {
        Context context = getContext();
        // Both registrations made in onCreateView are undone with the same receiver object.
        if (context != null && statusReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver);
            context.unregisterReceiver(statusReceiver);
        }
        statusReceiver = null;
        // With stepsText cleared, showToday returns early for any broadcast that still arrives
        // after the view is gone.
        stepsText = null;
        super.onDestroyView();
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        // Only ACTION_STATUS with extras updates the fields; a missing extra keeps the current
        // value through its default.
        if (ACTION_STATUS.equals(action) && intent.getExtras() != null) {
            StepUtils.todaySteps = intent.getIntExtra("bundle_key_steps", StepUtils.todaySteps);
            StepUtils.todaySeconds = intent.getIntExtra("bundle_key_seconds", StepUtils.todaySeconds);
            StepUtils.todayCalorie = intent.getDoubleExtra("bundle_key_calorie", StepUtils.todayCalorie);
        }
        showToday();
    }

    void showToday() {
        Context context = getContext();
        // Without a context or a view (before onCreateView or after onDestroyView) there is
        // nothing to draw.
        if (context == null || stepsText == null) {
            return;
        }
        int steps = StepUtils.todaySteps;
        int goal = StepUtils.getGoal(context);
        stepsText.setText(String.valueOf(steps));
        goalText.setText(context.getString(R.string.home_steps_goal, goal));
        // Percent of the goal, capped at 100; a goal of 0 or less shows 0 instead of dividing by
        // zero. E.g. 7,500 of 10,000 steps gives 75.
        stepsProgress.setProgress(goal > 0 ? Math.min(100, steps * 100 / goal) : 0);

        // Seconds become whole minutes first, then hours:minutes; 5,430 s is 90 min, shown as
        // 1:30.
        int minutes = StepUtils.todaySeconds / 60;
        timeText.setText(String.format(Locale.getDefault(), "%d:%02d", minutes / 60, minutes % 60));

        // The stride is kept in cm (metric) or inches (imperial).
        boolean metric = StepUtils.getUnitType(context) == 0;
        double strideUnits = steps * (double) StepUtils.getStepStrideValue(context);
        // 100,000 cm make a km and 63,360 in a mile; 10,000 steps of a 70 cm stride are 700,000
        // cm, shown as 7.00 km.
        double distance = metric ? strideUnits / 100000d : strideUnits / 63360d;
        distanceText.setText(String.format(Locale.getDefault(), "%.2f", distance));
        distanceUnitText.setText(metric ? R.string.unit_km : R.string.unit_mile);

        caloriesText.setText(StepUtils.formatCalories(context, StepUtils.todayCalorie));
    }
}
