package walking.weightloss.walk.tracker.iap.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.ScreenSetup;
import unnamed.AnalyticsHelper;
import unnamed.BillingManager;
import unnamed.MessageHelper;
import unnamed.EmojiTextHelper;
import unnamed.IntegrityChecker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.StringDecoder;
import walking.weightloss.walk.tracker.R;

public class Premium15DayActivity extends PremiumBaseActivity implements View.OnClickListener {
    private View closeView, subscribeMonthView, subscribeYearView;
    private TextView daysFreeTv, moneyPerYearTv, moneyPerYearSaveTv, daysFreeTrialTv;
    private TextView daysFreeHintTv, daysFreeSuspendTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);

        IntegrityChecker.verifySignature(this);

        setContentView(R.layout.activity_premium_random_15day);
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
        subscribeMonthView = findViewById(R.id.premium_subscribe_month_view);
        subscribeYearView = findViewById(R.id.premium_subscribe_year_view);
        daysFreeTv = findViewById(R.id.premium_days_free_tv);
        moneyPerYearSaveTv = findViewById(R.id.money_per_year_save_tv);
        moneyPerYearTv = findViewById(R.id.money_per_year_tv);
        daysFreeTrialTv = findViewById(R.id.days_free_trial_tv);
        daysFreeSuspendTv = findViewById(R.id.premium_days_free_suspend_tv);
        daysFreeHintTv = findViewById(R.id.premium_days_free_hint_tv);
    }

    private void setupViews() {
        closeView.setOnClickListener(this);
        subscribeMonthView.setOnClickListener(this);
        subscribeYearView.setOnClickListener(this);

        daysFreeTv.setText(getResources().getString(R.string.premium_days_free, String.valueOf(15)).toUpperCase());
        daysFreeTrialTv.setText(getResources().getString(R.string.days_free_trial, String.valueOf(15)));
        moneyPerYearTv.setText(BillingManager.getCachedStringB(this) + StringDecoder.decode("", "") + getResources().getString(R.string.yearly));
        moneyPerYearSaveTv.setText(getResources().getString(R.string.money_per_year_save, BillingManager.getDiscountPercent(this)).toUpperCase());
        daysFreeSuspendTv.setText(getResources().getString(R.string.premium_days_free_suspend, String.valueOf(15)));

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
            openResultIfPending();
        } else if (id == R.id.premium_subscribe_month_view) {
            updateStage(2);
            AnalyticsHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            finish();
            openResultIfPending();
        } else if (id == R.id.premium_subscribe_year_view) {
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
            case 0:
                uStage = StringDecoder.decode("", "");
                break;
            case 1:
                uStage = StringDecoder.decode("", "");
                break;
            case 2:
                uStage = StringDecoder.decode("", "");
                break;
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

    public static void start3(Context context, String purchaseSku) {
        Intent intent = new Intent(context, Premium15DayActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), purchaseSku);
        context.startActivity(intent);
    }
}
