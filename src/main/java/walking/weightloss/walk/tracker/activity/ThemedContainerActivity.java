package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.StatusBarUtil;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import walking.weightloss.walk.tracker.R;

public class ThemedContainerActivity extends ContainerActivity {

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    public static void start(Context context) {
        StepUtils.startActivitySafely(context, createIntent(context));
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ThemedContainerActivity.class);
        intent.setPackage(StringDecoder.decode("", ""));
        ContainerActivity.buildIntent(context, intent, 4, null);
        return intent;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_themed_container;
    }

    @Override
    protected boolean useLightToolbar() {
        return true;
    }

    @Override
    public boolean isTransparentEnabled() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.toolbar != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.toolbar.getLayoutParams();
            params.topMargin = StatusBarUtil.getStatusBarHeight(this);
            this.toolbar.setLayoutParams(params);
        }

    }
}
