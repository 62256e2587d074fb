package walking.weightloss.walk.tracker.iap.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import unnamed.FunnelTracker;
import unnamed.LanguageUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.StatusBarUtil;
import unnamed.BillingManager;
import unnamed.StepUtils;
import unnamed.NetworkUtil;
import unnamed.ScreenSetup;
import unnamed.EventType;
import unnamed.PaywallTier;
import unnamed.EmojiTextHelper;
import unnamed.StringDecoder;
import unnamed.AnalyticsHelper;
import unnamed.MessageHelper;
import walking.weightloss.walk.tracker.R;

public class PremiumCasePersuadeActivity extends PremiumBaseActivity implements View.OnClickListener {

    private TextView subscribeYearViewTop;
    private TextView subscribeYearViewBottom;
    private TextView moneyPerYearTv;
    private View closeView;
    private View standardChooseView;
    private TextView case2ContentTv;
    private TextView case3ContentTv;
    private TextView part3Tv;
    private TextView part6Tv;
    private Group standardHeaderGroup;
    private ConstraintLayout rootLayout;
    private boolean isOfferActive;
    private boolean useAltVariant;
    private boolean useNewLayout;
    //new
    private View startView;
    private TextView subscribeYearViewNew;
    private TextView moneyPerYearTvNew;
    private ImageView closeLeftIcon;
    public static int funnelStep = 0;

    public static void launchWithSource(Context context, int stage, String source){
        Intent intent = new Intent(context, PremiumCasePersuadeActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), stage);
        intent.putExtra(StringDecoder.decode("", ""), source);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return StringDecoder.decode("", "");
    }


    @Override
    protected boolean hasBottomBar() {
        return false;
    }

    @Override
    public void onDone() {
        String yearlyPrice = getString(R.string.premium_monthly_per_year2,StringDecoder.decode("", ""), BillingManager.getCachedStringB(this));
        String price = yearlyPrice + "\n" + getString(R.string.premium_no_payment_due_now);
        if(useNewLayout){
            moneyPerYearTvNew.setText(price);
        }else{
            moneyPerYearTv.setText(price);
        }
    }

    @Override
    public int getScrollViewId() {
        return R.id.scrollview;
    }

    @Override
    public void onInstalled() {
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent(StringDecoder.decode("", "")));
        stage = 11;
        MessageHelper.logEvent(this, StringDecoder.decode("", ""));
        finish();
    }

    @Override
    public void onRefreshed() {
        stage = 10;
    }

    @Override
    public boolean isNewLayout() {
        return useNewLayout;
    }

    @Override
    public void onFailed() {
        stage = 10;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_start:
                updateStage(3);
                AnalyticsHelper.logEvent(this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                billingHelper.startPurchaseFlow(PremiumCasePersuadeActivity.this,
                        StringDecoder.decode("", ""));
                if(source == 1 && funnelStep == 1){
                    funnelStep = 2;
                    if(useAltVariant){
                        FunnelTracker.track(PremiumCasePersuadeActivity.this, PaywallTier.ALT, EventType.BUY_CLICKED);
                    }else{
                        FunnelTracker.track(PremiumCasePersuadeActivity.this, PaywallTier.BASE, EventType.BUY_CLICKED);
                    }
                }
                if(source == 1){
                    FunnelTracker.track(this, PaywallTier.ALL, EventType.NEW_BUY_CLICKED);
                }
                break;
            case R.id.premium_subscribe_year_view_top:
            case R.id.premium_subscribe_year_view_bottom:
                updateStage(3);
                AnalyticsHelper.logEvent(this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                billingHelper.startPurchaseFlow(PremiumCasePersuadeActivity.this,
                        StringDecoder.decode("", ""));
                if(source == 1 && funnelStep == 1){
                    funnelStep = 2;
                    if(useAltVariant){
                        FunnelTracker.track(PremiumCasePersuadeActivity.this, PaywallTier.ALT, EventType.BUY_CLICKED);
                    }else{
                        FunnelTracker.track(PremiumCasePersuadeActivity.this, PaywallTier.BASE, EventType.BUY_CLICKED);
                    }
                }
                if(source == 1){
                    FunnelTracker.track(this, PaywallTier.ALL, EventType.OLD_BUY_CLICKED);
                }
                break;
            case R.id.premium_standard_choose_tv:
                AnalyticsHelper.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                );
                updateStage(2);
                finish();
                openResultIfPending();
                break;
            case R.id.close_left:
            case R.id.close_view:
                if(source == 1 && funnelStep == 1){
                    funnelStep = 2;
                    if(useAltVariant){
                        FunnelTracker.track(PremiumCasePersuadeActivity.this, PaywallTier.ALT, EventType.CLOSE_CLICKED);
                    }else{
                        FunnelTracker.track(PremiumCasePersuadeActivity.this, PaywallTier.BASE, EventType.CLOSE_CLICKED);
                    }
                }
                if(source == 1){
                    if(useNewLayout){
                        FunnelTracker.track(this, PaywallTier.ALL, EventType.NEW_CLOSE_CLICKED);
                    }else{
                        FunnelTracker.track(this, PaywallTier.ALL, EventType.OLD_CLOSE_CLICKED);
                    }
                }
                updateStage(1);
                finish();
                openResultIfPending();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        LanguageUtils.applyLanguage(this);
        isOfferActive = NetworkUtil.isOfferEnabled(this);
        useAltVariant = NetworkUtil.isAltVariantEnabled(this);
        useNewLayout = NetworkUtil.isNewLayoutEnabled(this);
        setContentView(R.layout.activity_premium_case_persuade);
        if(source == 1){
            funnelStep = 1;
            if(useNewLayout){
                FunnelTracker.track(this, PaywallTier.ALL, EventType.NEW_PAGE_OPENED);
            }else{
                FunnelTracker.track(this, PaywallTier.ALL, EventType.OLD_PAGE_OPENED);
            }
            if(useAltVariant){
                FunnelTracker.track(this, PaywallTier.ALT, EventType.PAGE_OPENED);
            }else{
                FunnelTracker.track(this, PaywallTier.BASE, EventType.PAGE_OPENED);
            }
        }
        initViews();
        bindContent();
    }

    private void initViews() {
        ScrollView scrollview = findViewById(R.id.scrollview);
        if(useNewLayout){
            StatusBarUtil.setSystemBarsAppearance(this, true, false);
            ViewStub viewStubNew = findViewById(R.id.viewStubNew);
            if (viewStubNew.getParent() != null) {
                View viewPart1 = viewStubNew.inflate();
                closeLeftIcon = viewPart1.findViewById(R.id.close_left);
                moneyPerYearTvNew = viewPart1.findViewById(R.id.money_per_year_tv_new);
                subscribeYearViewNew = viewPart1.findViewById(R.id.premium_subscribe_year_view_new);
                if(LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) || LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) || LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) || LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", ""))
                    || LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) ||LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) ||LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) ||LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) ||LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) ||LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) || LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", "")) ||LanguageUtils.getLanguageCode(this).equalsIgnoreCase(StringDecoder.decode("", ""))){
                    subscribeYearViewNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }
                startView = viewPart1.findViewById(R.id.view_start);
                //top iv.
                final ImageView topDescIv = viewPart1.findViewById(R.id.iv_top_pic);
                if(StepUtils.getGender(this) == 0){
                    topDescIv.setImageResource(R.drawable.iv_payment_men);
                }else{
                    topDescIv.setImageResource(R.drawable.iv_payment_women);
                }
                if(closeLeftIcon != null){
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) closeLeftIcon.getLayoutParams();
                    int topMargin = getResources().getDimensionPixelSize(R.dimen.cm_dp_15);
                    lp.topMargin = topMargin + StatusBarUtil.getStatusBarHeight(this);
                    closeLeftIcon.setLayoutParams(lp);
                }
            }
        }else{
            StatusBarUtil.setSystemBarsAppearance(this, true, true);
            ViewStub viewStub = findViewById(R.id.viewStub);
            if (viewStub.getParent() != null) {
                View viewPart1 = viewStub.inflate();
                closeView = viewPart1.findViewById(R.id.close_view);
                standardChooseView = viewPart1.findViewById(R.id.premium_standard_choose_tv);
                moneyPerYearTv = viewPart1.findViewById(R.id.money_per_year_tv);
                subscribeYearViewTop = viewPart1.findViewById(R.id.premium_subscribe_year_view_top);
                subscribeYearViewBottom = viewPart1.findViewById(R.id.premium_subscribe_year_view_bottom);
                case2ContentTv = viewPart1.findViewById(R.id.case_2_content_tv);
                case3ContentTv = viewPart1.findViewById(R.id.case_3_content_tv);
                part3Tv = viewPart1.findViewById(R.id.part_3_tv1);
                standardHeaderGroup = viewPart1.findViewById(R.id.g_standard_header);
                rootLayout = viewPart1.findViewById(R.id.root);
                part6Tv = viewPart1.findViewById(R.id.part_6_tv1);
            }
        }
        if(useNewLayout){
            scrollview.setBackgroundColor(Color.WHITE);
        }else{
            scrollview.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        }
    }

    private void logExitEvent(){
        String stageActionName = "";
        switch (stage){
            case 0:
                stageActionName = StringDecoder.decode("", "");
                break;
            case 1:
                stageActionName = StringDecoder.decode("", "");
                break;
            case 2:
                stageActionName = StringDecoder.decode("", "");
                break;
            case 3:
                stageActionName = StringDecoder.decode("", "");
                break;
            case 11:
                stageActionName = StringDecoder.decode("", "");
                break;
            case 10:
                stageActionName = StringDecoder.decode("", "");
                break;
        }
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "")+stage);
        String abTestName = "";
        if(isOfferActive){
            abTestName = StringDecoder.decode("", "");
        }
        if(source == 1){
            MessageHelper.logEvent(this, abTestName + StringDecoder.decode("", ""), stageActionName, "");
            MessageHelper.logEvent(this, StringDecoder.decode("", ""), abTestName + stageActionName, "");

            if(funnelStep == 2 && stage == 11){
                funnelStep = 3;
                if (useAltVariant && useNewLayout) {
                    FunnelTracker.track(this, PaywallTier.ALT, EventType.NEW_PURCHASED);
                }else if(!useAltVariant && !useNewLayout) {
                    FunnelTracker.track(this, PaywallTier.BASE, EventType.OLD_PURCHASED);
                }else {
                    if(useAltVariant){
                        FunnelTracker.track(this, PaywallTier.ALT, EventType.OLD_PURCHASED);
                    }else{
                        FunnelTracker.track(this, PaywallTier.BASE, EventType.NEW_PURCHASED);
                    }
                }
            }
            if(stage == 11){
                FunnelTracker.track(this, PaywallTier.ALL, EventType.PURCHASED);
                if(useNewLayout){
                    FunnelTracker.track(this, PaywallTier.ALL, EventType.NEW_PURCHASED);
                }else{
                    FunnelTracker.track(this, PaywallTier.ALL, EventType.OLD_PURCHASED);
                }
            }
        }else{
            MessageHelper.logEvent(this, abTestName + StringDecoder.decode("", ""), stageActionName, "");
        }
    }

    @Override
    protected void onDestroy() {
        AnalyticsHelper.logEvent(this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            logExitEvent();
        }
    }

    private void bindContent() {
        String yearlyPrice = getString(R.string.premium_monthly_per_year2,StringDecoder.decode("", ""), BillingManager.getCachedStringB(this));
        String price = yearlyPrice + "\n" + getString(R.string.premium_no_payment_due_now);
        if(useNewLayout){
            moneyPerYearTvNew.setText(price);
            closeLeftIcon.setOnClickListener(this);
            startView.setOnClickListener(this);
            subscribeYearViewNew.setText(getString(R.string.premium_guarantee_content,String.valueOf(30)));
        }else{
            if(isOfferActive){
                setStandardHeaderVisible(false);
            } else{
                setStandardHeaderVisible(true);
            }
            closeView.setOnClickListener(this);
            standardChooseView.setOnClickListener(this);
            subscribeYearViewTop.setOnClickListener(this);
            subscribeYearViewBottom.setOnClickListener(this);
            subscribeYearViewTop.setText(getString(R.string.premium_guarantee_content,String.valueOf(30)));
            subscribeYearViewBottom.setText(getString(R.string.premium_guarantee_content,String.valueOf(30)));
            part3Tv.setText(getString(R.string.premium_case_part_3,String.valueOf(30)));
            moneyPerYearTv.setText(price);
            if(part6Tv != null){
                part6Tv.setText(price);
            }
            Drawable emoji_smail = getResources().getDrawable(R.drawable.emoji_smail);
            Drawable emoji_thumb_up = getResources().getDrawable(R.drawable.emoji_thumb_up);
            Drawable[] case2Drawables = {emoji_smail, emoji_thumb_up};
            Drawable emoji_strong = getResources().getDrawable(R.drawable.emoji_strong);
            Drawable emoji_bra = getResources().getDrawable(R.drawable.emoji_bra);
            Drawable[] case3Drawables = {emoji_strong, emoji_bra};
            case2ContentTv.setText(EmojiTextHelper.buildText(this, R.string.premium_case_2_content, case2Drawables, 18));
            case3ContentTv.setText(EmojiTextHelper.buildText(this, R.string.premium_case_3_content, case3Drawables, 18));
        }
    }

    private void setStandardHeaderVisible(boolean visible) {
        if (standardHeaderGroup != null) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            if (standardHeaderGroup.getVisibility() != visibility) {
                standardHeaderGroup.setVisibility(visibility);
                standardHeaderGroup.updatePreLayout(rootLayout);
            }
        }
    }

}
