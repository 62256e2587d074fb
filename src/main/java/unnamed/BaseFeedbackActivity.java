package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import walking.weightloss.walk.tracker.R;

/**
 * A panel at the bottom of a translucent screen: the subclass names its layout, the panel height
 * (getHeightRatio, in pixels through calcHeight), finds its views and loads its data; a tap on the
 * space above the panel (R.id.space_one) goes to the subclass when it listens for clicks.
 */
public abstract class BaseFeedbackActivity extends BaseActivity {

    public abstract int getLayoutId();

    public abstract float getHeightRatio();

    public abstract void loadData();

    public abstract void findContentViews(View parent);

    /** Height in pixels of the given share of the screen height. */
    public static float calcHeight(Activity activity, float ratio) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // For example, a ratio of 0.6 on a 2000 px tall screen gives 1200 px.
        return metrics.heightPixels * ratio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        View parent = findViewById(android.R.id.content);

        View panel = findViewById(R.id.ll_feedback_panel);
        if (panel != null) {
            ViewGroup.LayoutParams params = panel.getLayoutParams();
            // The value is used as a pixel height, rounded. A subclass returns calcHeight(this,
            // ratio), not the bare ratio.
            params.height = Math.round(getHeightRatio());
            panel.setLayoutParams(params);
        }
        View space = findViewById(R.id.space_one);
        // The space gets a listener only when the subclass itself implements View.OnClickListener.
        if (space != null && this instanceof View.OnClickListener) {
            space.setOnClickListener((View.OnClickListener) this);
        }

        // Views are found before loadData so the data can be put into them.
        findContentViews(parent);
        loadData();
    }

    /** Closes the panel without a window animation. */
    public void onBackRequested() {
        finish();
        // This comes right after finish so the closing runs without a window animation.
        overridePendingTransition(0, 0);
    }
}
