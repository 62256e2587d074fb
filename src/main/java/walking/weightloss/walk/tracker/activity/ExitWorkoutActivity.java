package walking.weightloss.walk.tracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.StringDecryptor;
import walking.weightloss.walk.tracker.R;

/**
 * "Quit the workout?", asked over the workout screen (request 100). Ending answers with the quit extra set; going back
 * to the workout (or the back key) answers without it. With the finished extra (1) the workout is complete.
 */
public class ExitWorkoutActivity extends BaseActivity implements View.OnClickListener {

    /** The keys of WorkoutActivity's request and result (hidden strings there, as here). */
    static final String EXTRA_FINISHED = StringDecryptor.decode("", "");
    static final String EXTRA_QUIT = StringDecryptor.decode("", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_workout);
        // Any value other than 1, or no extra at all, shows the plain quit texts.
        boolean finished = getIntent().getIntExtra(EXTRA_FINISHED, 0) == 1;
        ((TextView) findViewById(R.id.tv_quit_title)).setText(finished ? R.string.exit_workout_finished_title : R.string.exit_workout_title);
        ((TextView) findViewById(R.id.tv_quit_desc)).setText(finished ? R.string.exit_workout_finished_desc : R.string.exit_workout_desc);
        // Despite its id, tv_quit is the "continue" button, and tv_cancel ends the workout.
        // onClick goes by these ids.
        TextView resume = findViewById(R.id.tv_quit);
        TextView end = findViewById(R.id.tv_cancel);
        resume.setText(R.string.continue_workout_back);
        end.setText(R.string.exit_workout_end);
        resume.setOnClickListener(this);
        end.setOnClickListener(this);
        // The troubleshooting area is never shown on this screen.
        findViewById(R.id.cl_trouble_shooting).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the "end" button answers RESULT_OK with the quit extra.
        if (view.getId() == R.id.tv_cancel) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_QUIT, true));
        } else {
            // Every other click answers RESULT_CANCELED with no data, as the back key does.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }
}
