package walking.weightloss.walk.tracker.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.AdChecker;
import unnamed.BaseActivity;
import unnamed.DayRecord;
import unnamed.MessageHelper;
import unnamed.ExerciseManager;
import unnamed.LogUtils;
import unnamed.LanguageUtils;
import unnamed.PrefsUtils;
import unnamed.ReminderHelper;
import unnamed.ScreenSetup;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import unnamed.WorkoutPlanStore;
import walking.weightloss.walk.tracker.R;

public class ContinueWorkoutActivity extends BaseActivity implements View.OnClickListener {

    private ViewGroup troubleShootingLayout;
    private TextView quitTitleView;
    private TextView quitDescView;
    private TextView quitButton;
    private TextView cancelButton;
    private int calories;
    private int steps;
    private int minutes;
    private long startTime;
    private float distance;

    private boolean isAdEnabled() {
        boolean closeWorkout = StepUtils.getIntPrefWithDefault(this, StringDecoder.decode("", ""), 0) == 1;
        return ExerciseManager.preload(this,false, closeWorkout);
    }

    private void returnToWorkout() {
        WorkoutActivity.open(this, 1);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_trouble_shooting:
                ExerciseManager.getInstance(this).show(this, true);
                break;
            case R.id.tv_quit:
                returnToWorkout();
                MessageHelper.logEvent(this,
                        StringDecoder.decode("", ""),
                        getPageName(), StringDecoder.decode("", ""), null);
                break;
            case R.id.tv_cancel:
                saveAndShare();
                MessageHelper.logEvent(this,
                        StringDecoder.decode("", ""),
                        getPageName(), StringDecoder.decode("", ""), null);
                break;
            default:
                break;
        }
    }

    private void bindViews() {
        troubleShootingLayout = findViewById(R.id.cl_trouble_shooting);
        quitTitleView = findViewById(R.id.tv_quit_title);
        quitDescView = findViewById(R.id.tv_quit_desc);
        quitButton = findViewById(R.id.tv_quit);
        cancelButton = findViewById(R.id.tv_cancel);

        quitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private boolean loadRecord() {
        long[] ids = PrefsUtils.getWorkoutIds(this);
        if (ids != null) {
            DayRecord dayRecord = WorkoutPlanStore.loadDayById(this, ids[0]);
            if (dayRecord != null) {
                calories = dayRecord.getPlanId();
                steps = dayRecord.getWeek();
                minutes = dayRecord.getDay();
                startTime = dayRecord.getTime();
                distance = dayRecord.getDistance();
                return true;
            }
        }

        return false;
    }

    private void showQuitPrompt() {
        troubleShootingLayout.setVisibility(View.VISIBLE);

        ReminderHelper.setTextBold(quitTitleView, true);
        quitTitleView.setText(R.string.continue_workout_title);
        quitDescView.setText(R.string.continue_workout_desc);

        quitButton.setText(R.string.continue_workout_back);
        quitButton.setAllCaps(true);
        cancelButton.setText(R.string.continue_workout_end);
        cancelButton.setAllCaps(true);
        troubleShootingLayout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    private void saveAndShare() {
        LogUtils.d(StringDecoder.decode("", ""));
        AdChecker.getInstance(this).check(this);

        ReminderHelper.update(this);

        if (distance > 600.0F) {
            ShareActivity.start(this, calories, steps, minutes, startTime, false, true);
        } else {
            if (distance == 0) {
                WorkoutPlanStore.deleteDay(this, calories, steps, minutes, startTime);
            } else {
                ShareActivity.start(this, calories, steps, minutes, startTime, false, false);
            }
        }

        PrefsUtils.clearWorkoutIds(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenSetup.apply(this);
        LanguageUtils.applyLanguage(this);

        setContentView(R.layout.activity_exit_workout);

        if (!loadRecord()) {
            finish();
            return;
        }

        bindViews();
        showQuitPrompt();
        isAdEnabled();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExerciseManager.getInstance(this).release();
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public String getPageName() {
        return StringDecoder.decode("", "");
    }
}
