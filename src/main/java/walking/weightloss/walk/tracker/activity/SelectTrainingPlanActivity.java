package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBar;
import unnamed.ScreenSetup;
import unnamed.LanguageUtils;
import unnamed.BaseActivity;
import unnamed.FragmentHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ReminderHelper;
import unnamed.StepUtils;
import unnamed.StringDecoder;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.fragment.SelectTrainingPlanFragment;

public class SelectTrainingPlanActivity extends BaseActivity {

    private View nextContainer;
    private TextView nextText;
    private int initialPlan;

    private Toolbar toolbar;

    private void closeScreen() {
        finish();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        nextContainer = findViewById(R.id.btn_next);
        nextText = findViewById(R.id.tv_next);
    }

    private void loadCurrentPlan() {
        initialPlan = ReminderHelper.getStoredPlanType(this);
    }

    private void setupNextButton() {
        setupActionBar();
        nextText.setText(R.string.share_title_fast_walk);
        nextContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyPlanChanged();
                closeScreen();
            }
        });
    }

    private void notifyPlanChanged() {
        if (getSupportFragmentManager() != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                    StringDecoder.a("", "")
            );
            if (fragment != null) {
                ((SelectTrainingPlanFragment) fragment).savePlan();
            }
        }


        if (initialPlan != ReminderHelper.getStoredPlanType(this)) {
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent(
                            StringDecoder.a("",
                                    "")
                    ));

            LocalBroadcastManager.getInstance(SelectTrainingPlanActivity.this)
                    .sendBroadcast(new Intent(
                            StringDecoder.a("",
                                    "")
                    ));
        }
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            String title = getString(R.string.select_training_plan_title);
            String extraText = getString(R.string.font_title);

            ab.setTitle(StepUtils.makeTypefaceSpan(title.toUpperCase(), extraText));
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_backarrow_white);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectTrainingPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return StringDecoder.a("", "");
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.applyLanguage(this);
        ScreenSetup.apply(this);

        setContentView(R.layout.activity_select_training_plan);

        bindViews();
        loadCurrentPlan();
        setupNextButton();

        FragmentHelper.replace(
                getSupportFragmentManager(),
                R.id.container,
                SelectTrainingPlanFragment.newInstance(true),
                StringDecoder.a("", "")
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
