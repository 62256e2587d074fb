package walking.weightloss.walk.tracker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ContentFragment;
import unnamed.ExerciseFragment;
import unnamed.LanguageUtils;
import androidx.appcompat.app.ActionBar;
import unnamed.RecordFragment;
import unnamed.ReminderHelper;
import unnamed.ShareFragment;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import unnamed.ScreenSetup;
import unnamed.TrainingInfoFragment;
import walking.weightloss.walk.tracker.R;

public class ContainerActivity extends BaseActivity implements BaseFragment.TitleListener {

    public static final String EXTRA_TYPE = StringDecoder.decode("", "");
    public static final String EXTRA_ARG = StringDecoder.decode("", "");

    protected Toolbar toolbar;
    private ActionBar actionBar;
    private View lineView;
    private int fragmentType = 0;
    private ContentFragment fragment = null;
    private String pageTitle = "";

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        lineView = findViewById(R.id.view_line);
        if (lineView != null) {
            lineView.setVisibility(View.VISIBLE);
        }
    }

    private void prepareData() {
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (useLightToolbar()) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow_white);
            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow);
            }
        }

        if (fragment.showsBannerAd()) {
            if (lineView != null) {
                lineView.setVisibility(View.GONE);
            }
            AdHelper.showBanner(this, R.id.ad_layout);
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    protected boolean useLightToolbar() {
        return false;
    }

    @Override
    protected boolean isBackArrowVisible() {
        return false;
    }

    @Override
    public String getPageName() {
        return pageTitle;
    }

    @Override
    public void onResult(BaseFragment.TitleEvent event) {
        if (event.code == 0 && actionBar != null) {
            String text = "";
            if (event.data instanceof Integer) {
                text = getString(((Integer) event.data));
            } else if (event.data != null) {
                text = event.data.toString();
            }

            Spanned title = StepUtils.makeTypefaceSpan(text, getString(R.string.font_family_title));
            setTitle(title);
            actionBar.setTitle(title);
        }
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public boolean isTransparentEnabled() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if ((requestCode >> 16) != 0) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        LanguageUtils.applyLanguage(this);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        } else {
            setIntent(intent);
        }

        // get intent data
        Bundle args = new Bundle();
        fragmentType = intent.getIntExtra(EXTRA_TYPE, -1);
        switch (fragmentType) {
            case 1:
                fragment = new TrainingInfoFragment();
                args.putInt(StringDecoder.decode("", ""), intent.getIntExtra(EXTRA_ARG, -1));
                fragment.setArguments(args);
                pageTitle = StringDecoder.decode("", "");
                break;
            case 2:
                fragment = new ShareFragment();
                args.putBoolean(StringDecoder.decode("", ""),
                        intent.getBooleanExtra(EXTRA_ARG, false));
                fragment.setArguments(args);
                pageTitle = StringDecoder.decode("", "");
                break;
            case 3:
                fragment = new RecordFragment();
                args.putBoolean(EXTRA_ARG, intent.getBooleanExtra(EXTRA_ARG, false));
                fragment.setArguments(args);
                pageTitle = StringDecoder.decode("", "");
                break;
           case 4:
                fragment = new ExerciseFragment();
                pageTitle = StringDecoder.decode("", "");
                break;
            default:
                finish();
                return;
        }

        // set ui
        setContentView(getLayoutId());
        bindViews();
        prepareData();
        setupActionBar();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (fragment != null && fragment.handleOptionsItemSelected()) {
            return false;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, int type, Object arg) {
        Intent intent = new Intent(context, ContainerActivity.class);
        buildIntent(context, intent, type, arg);
        StepUtils.startActivitySafely(context, intent);
    }

    protected static Intent buildIntent(Context context, Intent intent, int type, Object arg) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra(EXTRA_TYPE, type);
        switch (type) {
            case 2:
            case 3:
                intent.putExtra(EXTRA_ARG, (Boolean) arg);
                break;
            case 1:
                ReminderHelper.pending = false;
                intent.putExtra(EXTRA_ARG, (Integer) arg);
                break;
            default:
                if (arg != null) {
                    intent.putExtra(EXTRA_ARG, arg.toString());
                }
                break;
        }
        return intent;
    }
}
