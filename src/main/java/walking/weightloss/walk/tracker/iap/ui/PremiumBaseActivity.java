package walking.weightloss.walk.tracker.iap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.LogUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.StringDecryptor;

import walking.weightloss.walk.tracker.activity.ResultActivity;

public abstract class PremiumBaseActivity extends BaseActivity implements BillingManager.StateListener {

    protected static final int PREMIUM_STAGE_NONE = 0;
    protected static final int PREMIUM_STAGE_MONTHLY_PURCHASE = 5;
    protected static final int PREMIUM_STAGE_MONTHLY_REFRESHED = 15;
    protected static final int PREMIUM_STAGE_YEARLY_PURCHASE = 6;
    protected static final int PREMIUM_STAGE_YEARLY_REFRESHED = 16;
    protected static final int PREMIUM_STAGE_IAP_MONTHLY_PURCHASE = 25;
    protected static final int PREMIUM_STAGE_IAP_YEARLY_PURCHASE = 26;

    protected static final String EXTRA_SOURCE = StringDecryptor.a("", "");
    protected static final String EXTRA_ACTION = StringDecryptor.a("", "");

    protected BillingManager billingHelper;

    protected int stage = PREMIUM_STAGE_NONE;

    protected int source = 0;

    protected String pendingAction;

    protected void openResultIfPending(){
        if(!TextUtils.isEmpty(pendingAction) && TextUtils.equals(pendingAction, ResultActivity.adPlacementKey)){
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecryptor.a("", "")));
        }
    }

    protected void updateStage(int newStage) {
        if (this.stage < newStage) {
            this.stage = newStage;
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingManager(this);
        billingHelper.setListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getIntExtra(EXTRA_SOURCE, 0);
            pendingAction = intent.getStringExtra(EXTRA_ACTION);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            billingHelper.setListener(null);
            billingHelper.release();
        } catch (Exception e) {
            LogUtils.d(StringDecryptor.a("", "") + e.toString());
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            billingHelper.onResume();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(StringDecryptor.a("", "") + e.toString());
        }
    }
}
