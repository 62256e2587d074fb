package walking.weightloss.walk.tracker.iap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;
import unnamed.AnalyticsHelper;
import unnamed.BillingManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MessageHelper;
import unnamed.RemoteLogger;
import unnamed.LanguageUtils;
import unnamed.StepUtils;
import unnamed.StringDecryptor;
import unnamed.ScreenSetup;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.view.IndicatorView;

public class PremiumRegularActivity extends PremiumBaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private IndicatorView indicatorView;
    private View monthSubscribeView;
    private View yearSubscribeView;
    private TextView moneyPerMonthTv;
    private TextView moneyPerYearTv;
    private TextView moneyPerYearSaveTv;
    private TextView daysFreeTrialTv;

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorView = (IndicatorView) findViewById(R.id.indicator_view);
        monthSubscribeView =  findViewById(R.id.premium_subscribe_month_view);
        yearSubscribeView =  findViewById(R.id.premium_subscribe_year_view);
        moneyPerMonthTv = (TextView) findViewById(R.id.money_per_month_tv);
        moneyPerYearTv = (TextView) findViewById(R.id.money_per_year_tv);
        moneyPerYearSaveTv = (TextView) findViewById(R.id.money_per_year_save_tv);
        daysFreeTrialTv = (TextView) findViewById(R.id.days_free_trial_tv);
    }

    private void shareOnExit() {
        String text;
        switch (stage) {
            case PREMIUM_STAGE_MONTHLY_PURCHASE:
                text = StringDecryptor.a("", "");
                break;
            case PREMIUM_STAGE_YEARLY_PURCHASE:
                text = StringDecryptor.a("", "");
                break;
            case PREMIUM_STAGE_MONTHLY_REFRESHED:
                text = StringDecryptor.a("", "");
                break;
            case PREMIUM_STAGE_YEARLY_REFRESHED:
                text = StringDecryptor.a("", "");
                break;
            case PREMIUM_STAGE_IAP_MONTHLY_PURCHASE:
                text = StringDecryptor.a("", "");
                break;
            case PREMIUM_STAGE_IAP_YEARLY_PURCHASE:
                text = StringDecryptor.a("", "");
                break;
            default:
                text = StringDecryptor.a("", "");
                break;
        }
        String title = StringDecryptor.a("", "");
        if (source == 1) {
            title = StringDecryptor.a("", "");
        }
        MessageHelper.logEvent(this, title, text, "");
    }

    private void initViews() {
        moneyPerMonthTv.setText(BillingManager.getCachedStringA(this)
                + StringDecryptor.a("", "") + getResources().getString(R.string.premium_per_month));
        moneyPerYearTv.setText(BillingManager.getCachedStringB(this)
                + StringDecryptor.a("", "") + getResources().getString(R.string.yearly));
        moneyPerYearSaveTv.setText(getResources().getString(R.string.money_per_year_save, BillingManager.getDiscountPercent(this)).toUpperCase());

        daysFreeTrialTv.setText(getResources().getString(R.string.days_free_trial, String.valueOf(7)));
        monthSubscribeView.setOnClickListener(this);
        yearSubscribeView.setOnClickListener(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(StepUtils.makeTypefaceSpan(getString(R.string.premium_title).toUpperCase(), getString(R.string.font_title)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> views = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            View view = inflater.inflate(R.layout.item_premium_vp, null);
            AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.item_premium_bg_iv);
            TextView topTv = (TextView) view.findViewById(R.id.item_premium_top_tv);
            TextView bottomTv = (TextView) view.findViewById(R.id.item_premium_bottom_tv);
            if (i == 0) {
                imageView.setImageResource(R.drawable.pic_premium_vp_item_1);
                topTv.setText(getResources().getString(R.string.premium_page_1_top));
                bottomTv.setText(getResources().getString(R.string.premium_page_1_bottom));
            } else if (i == 1) {
                imageView.setImageResource(R.drawable.pic_premium_vp_item_2);
                topTv.setText(getResources().getString(R.string.premium_page_2_top));
                bottomTv.setText(getResources().getString(R.string.premium_page_2_bottom));
            } else {
                imageView.setImageResource(R.drawable.pic_premium_vp_item_3);
                topTv.setText(getResources().getString(R.string.premium_page_3_top));
                bottomTv.setText(getResources().getString(R.string.premium_page_3_bottom));
            }
            views.add(view);
        }

        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PremiumPagerAdapter(views));
        indicatorView.setViewPager(viewPager);
    }

    public static void start(Context context, int source) {
        Intent intent = new Intent(context, PremiumRegularActivity.class);
        intent.putExtra(StringDecryptor.a("", ""), source);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return StringDecryptor.a("", "");
    }

    @Override
    public void onDone() {
        moneyPerMonthTv.setText(BillingManager.getCachedStringA(this)
                + StringDecryptor.a("", "") + getResources().getString(R.string.premium_per_month));
        moneyPerYearTv.setText(BillingManager.getCachedStringB(this)
                + StringDecryptor.a("", "") + getResources().getString(R.string.yearly));
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public void onInstalled() {
        if (stage == PREMIUM_STAGE_MONTHLY_PURCHASE) {
            stage = PREMIUM_STAGE_IAP_MONTHLY_PURCHASE;
        } else if (stage == PREMIUM_STAGE_YEARLY_PURCHASE) {
            stage = PREMIUM_STAGE_IAP_YEARLY_PURCHASE;
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecryptor.a("", "")));
        finish();
    }

    @Override
    public void onRefreshed() {
        if (stage == PREMIUM_STAGE_MONTHLY_PURCHASE) {
            stage = PREMIUM_STAGE_MONTHLY_REFRESHED;
        } else if (stage == PREMIUM_STAGE_YEARLY_PURCHASE) {
            stage = PREMIUM_STAGE_YEARLY_REFRESHED;
        }
    }

    @Override
    public void onFailed() {
        if (stage == PREMIUM_STAGE_MONTHLY_PURCHASE) {
            stage = PREMIUM_STAGE_MONTHLY_REFRESHED;
        } else if (stage == PREMIUM_STAGE_YEARLY_PURCHASE) {
            stage = PREMIUM_STAGE_YEARLY_REFRESHED;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        RemoteLogger.getInstance().log(this, getPageName() + StringDecryptor.a("", "") + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.premium_subscribe_month_view://月度会员
                updateStage(PREMIUM_STAGE_MONTHLY_PURCHASE);
                billingHelper.startPurchaseFlow(this, StringDecryptor.a("", ""));
                AnalyticsHelper.logEvent(this, StringDecryptor.a("", ""), StringDecryptor.a("", ""));
                break;
            case R.id.premium_subscribe_year_view://年度会员
                updateStage(PREMIUM_STAGE_YEARLY_PURCHASE);
                billingHelper.startPurchaseFlow(this, StringDecryptor.a("", ""));
                AnalyticsHelper.logEvent(this, StringDecryptor.a("", ""), StringDecryptor.a("", ""));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        LanguageUtils.applyLanguage(this);

        setContentView(R.layout.activity_premium_regular);
        findViews();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shareOnExit();
        AnalyticsHelper.logEvent(this, StringDecryptor.a("", ""), StringDecryptor.a("", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    static class PremiumPagerAdapter extends PagerAdapter {
        private final List<View> pages;

        public PremiumPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
