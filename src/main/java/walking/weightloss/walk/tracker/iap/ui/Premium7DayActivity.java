package walking.weightloss.walk.tracker.iap.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import unnamed.IntegrityGuard2;
import unnamed.AdHelper;
import unnamed.AnalyticsHelper;
import unnamed.BillingManager;
import unnamed.EmojiTextHelper;
import unnamed.MessageHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ScreenSetup;
import unnamed.StringDecoder;
import walking.weightloss.walk.tracker.R;

public class Premium7DayActivity extends PremiumBaseActivity implements View.OnClickListener {
    private View closeView, watchVideoView, subscribeView;
    private TextView daysFreeTv, moneyPerYearTv, moneyPerYearSaveTv, daysFreeTrialTv, tvFree;
    private TextView daysFreeHintTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        IntegrityGuard2.verifyIntegrity(this);
        setContentView(R.layout.activity_premium_random_7day);
        bindViews();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportPageClose();
        AnalyticsHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

    }

    @Override
    public String getPageName() {
        return StringDecoder.decode("", "");
    }

    private void bindViews() {
        closeView = findViewById(R.id.close_view);
        daysFreeTv = findViewById(R.id.premium_days_free_tv);
        moneyPerYearSaveTv = findViewById(R.id.money_per_year_save_tv);
        moneyPerYearTv = findViewById(R.id.money_per_year_tv);
        daysFreeTrialTv = findViewById(R.id.days_free_trial_tv);
        tvFree = findViewById(R.id.tv_free);
        watchVideoView = findViewById(R.id.watch_video_view);
        subscribeView = findViewById(R.id.premium_subscribe_view);
        daysFreeHintTv = findViewById(R.id.premium_days_free_hint_tv);

        //adapt rtl
        AppCompatTextView rewardTv = findViewById(R.id.tv_ad);
        rewardTv.setBackgroundResource(AdHelper.isRtl(this) ? R.drawable.shape_subs_ad_bg_rtl : R.drawable.shape_subs_ad_bg);
    }

    private void setupViews() {
        closeView.setOnClickListener(this);
        watchVideoView.setOnClickListener(this);
        subscribeView.setOnClickListener(this);

        String free = getString(R.string.premium_free);
        final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.25f);
        if (AdHelper.adjustText(tvFree, free, 2, width, 0)) {
            ViewGroup.LayoutParams layoutParams = tvFree.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                tvFree.setLayoutParams(layoutParams);
            }
        }

        moneyPerYearTv.setText(BillingManager.getCachedStringB(this) + StringDecoder.decode("", "") + getResources().getString(R.string.yearly));
        moneyPerYearSaveTv.setText(getResources().getString(R.string.money_per_year_save, BillingManager.getDiscountPercent(this)).toUpperCase());
        daysFreeTv.setText(getResources().getString(R.string.premium_days_free, String.valueOf(7)).toUpperCase());
        daysFreeTrialTv.setText(getResources().getString(R.string.days_free_trial, String.valueOf(7)));

        daysFreeHintTv.setText(EmojiTextHelper.buildText(this, R.string.premium_days_free_hint, new Drawable[]{getResources().getDrawable(R.drawable.emoji_strong), getResources().getDrawable(R.drawable.emoji_coffee)}, 19));
    }

    @Override
    public void onDone() {
        moneyPerYearTv.setText(BillingManager.getCachedStringB(this) + StringDecoder.decode("", "") + getResources().getString(R.string.yearly));
        moneyPerYearSaveTv.setText(getResources().getString(R.string.money_per_year_save, BillingManager.getDiscountPercent(this)).toUpperCase());
    }

    @Override
    public void onFailed() {
        stage = 16;
    }

    @Override
    public void onRefreshed() {
        stage = 16;
    }

    @Override
    public void onInstalled() {
        stage = 26;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecoder.decode("", "")));
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_view) {
            updateStage(1);
            finish();
        } else if (id == R.id.watch_video_view) {
            updateStage(4);
            AnalyticsHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            setResult(102);
            finish();
        } else if (id == R.id.premium_subscribe_view) {
            updateStage(6);
            AnalyticsHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            billingHelper.startPurchaseFlow(this, StringDecoder.decode("", ""));
        }
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    private void reportPageClose() {
        String uStage;
        switch (this.stage) {
            case 6:
                uStage = StringDecoder.decode("", "");
                break;
            case 16:
                uStage = StringDecoder.decode("", "");
                break;
            case 26:
                uStage = StringDecoder.decode("", "");
                break;
            default:
                uStage = StringDecoder.decode("", "");
                break;
        }
        MessageHelper.logEvent(this, StringDecoder.decode("", ""), uStage, "");
    }

    public static void start4(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), Premium7DayActivity.class);
        fragment.startActivityForResult(intent, 100);
    }
}
