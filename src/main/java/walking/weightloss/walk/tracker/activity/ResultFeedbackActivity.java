package walking.weightloss.walk.tracker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import unnamed.LanguageUtils;
import unnamed.BaseFeedbackActivity;
import unnamed.MessageHelper;
import unnamed.FeedbackFragment;
import unnamed.FeedbackMailer;
import unnamed.FeedbackOtherFragment;
import unnamed.IntegrityGuard;
import unnamed.StringDecoder;

import walking.weightloss.walk.tracker.R;

/**
 * Screen that collects feedback options and text.
 */
public class ResultFeedbackActivity extends BaseFeedbackActivity implements View.OnClickListener {
    private static final String EXTRA_PLAN = StringDecoder.a("", "");
    public static final String EVENT_CATEGORY = StringDecoder.a("", "");
    public static final String EVENT_SHOWN = StringDecoder.a("", "");
    public static final String REASON_LABEL = StringDecoder.a("", "");
    public static final String REASON_ALT_LABEL = StringDecoder.a("", "");
    public static final String REASON_OTHER_LABEL = StringDecoder.a("", "");
    public static final String EVENT_SUBMITTED = StringDecoder.a("", "");
    private TextView titleView;
    private ImageView iconView;
    private FeedbackFragment feedbackFragment;
    private FeedbackOtherFragment otherFragment;
    private String plan;

    private void showFragment(int state) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0)
            for (Fragment fragment : fragments) {
                transaction.hide(fragment);
            }
        switch (state) {
            case 0:
                if (feedbackFragment != null)
                    transaction.show(feedbackFragment);
                else {
                    feedbackFragment = new FeedbackFragment();
                    transaction.add(R.id.frameLayout, feedbackFragment);
                }

                iconView.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(R.string.feedback_title);
                break;
            case 1:
                if (otherFragment == null) {
                    otherFragment = new FeedbackOtherFragment();
                    transaction.add(R.id.frameLayout, otherFragment);
                } else
                    transaction.show(otherFragment);

                iconView.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
        }
        try {
            if (!isFinishing()) {
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the feedback screen.
     */
    public static void startFeedback(Activity activity, String plan) {
        Intent intent = new Intent(activity, ResultFeedbackActivity.class);
        intent.putExtra(EXTRA_PLAN, plan);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_feedback;
    }

    @Override
    public float getHeightRatio() {
        return BaseFeedbackActivity.calcHeight(this, 0.73F);
    }

    @Override
    public void loadData() {
        plan = getIntent().getStringExtra(EXTRA_PLAN);

        // Default step
        showFragment(0);
    }

    public void submitFeedback() {
        String content = "";
        String options = "";
        if (feedbackFragment != null) {
            content = feedbackFragment.getContent();
            options = feedbackFragment.getOptions();
        }

        // Log each selected feedback option
        if (!TextUtils.isEmpty(options)) {
            String[] arr = options.split(StringDecoder.a("", ""));

            for (String option : arr) {
                if (!TextUtils.isEmpty(option)) {
                    MessageHelper.logEvent(this, EVENT_CATEGORY, option, "");
                }
            }
        }

        // Send the feedback text
        FeedbackMailer.sendFeedback(this, content, "");

        // Log the submission
        MessageHelper.logEvent(this, EVENT_CATEGORY, EVENT_SUBMITTED, "");

        // Show the second page after a delay
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    showFragment(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000L);
    }

    @Override
    public void findContentViews(View parent) {
        titleView = (TextView) parent.findViewById(R.id.title_tv);
        iconView = (ImageView) parent.findViewById(R.id.icon_iv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.space_one:
                onBackRequested();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(32);

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(1);
        }

        MessageHelper.logEvent(this, EVENT_CATEGORY, EVENT_SHOWN, "");

        IntegrityGuard.verifyIntegrity(this);

        LanguageUtils.applyLanguage(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
