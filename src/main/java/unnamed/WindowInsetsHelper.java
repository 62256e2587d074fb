package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import walking.weightloss.walk.tracker.R;

public final class WindowInsetsHelper {

    public static void applyEdgeToEdge(EdgeToEdgeScreen baseActivity) {
        if (baseActivity instanceof ComponentActivity) {
            ComponentActivity activity = (ComponentActivity) baseActivity;
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
            StatusBarUtil.setSystemBarsAppearance(activity, baseActivity.getStatusBarAppearance(), baseActivity.getNavigationBarAppearance());
        }
    }

    public static void applyInsetsListener(EdgeToEdgeScreen baseActivity) {
        if (baseActivity instanceof Activity) {
            Activity activity = (Activity) baseActivity;
            View root = activity.findViewById(baseActivity.getRootViewId());
            if (root != null) {
                Context appContext = activity.getApplicationContext();
                ViewCompat.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> applyInsets(baseActivity, appContext, activity, v, windowInsets));
            }
        }
    }

    public static WindowInsetsCompat applyInsets(
        EdgeToEdgeScreen baseActivity,
        Context appContext,
        Activity activity,
        View v,
        WindowInsetsCompat windowInsets
    ) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        int topPadding = baseActivity.usesStatusBarSpacer() ? 0 : bars.top;
        int bottomPadding = baseActivity.usesNavigationBarSpacer() ? 0 : bars.bottom;

        if (StatusBarUtil.statusBarHeight <= 0 && bars.top > 0) {
            StatusBarUtil.statusBarHeight = bars.top;
            StatusBarUtil.saveStatusBarHeight(appContext, StatusBarUtil.statusBarHeight);
        }

        if (bars.bottom >= 0) {
            StatusBarUtil.navigationBarHeight = bars.bottom;
        }

        if (!activity.isFinishing() && !activity.isDestroyed()) {
            View statusSpace = activity.findViewById(R.id.status_bar_spacer);
            if (statusSpace != null && baseActivity.usesStatusBarSpacer()) {
                statusSpace.getLayoutParams().height = StatusBarUtil.statusBarHeight;
                statusSpace.requestLayout();
            }

            View navSpace = activity.findViewById(R.id.navigation_bar_spacer);
            if (navSpace != null && baseActivity.usesNavigationBarSpacer()) {
                navSpace.getLayoutParams().height = StatusBarUtil.navigationBarHeight;
                navSpace.requestLayout();
                if (baseActivity.getNavigationBarColor() != 0) {
                    navSpace.setBackgroundColor(baseActivity.getNavigationBarColor());
                }
            }
        }

        v.setPadding(bars.left, topPadding, bars.right, bottomPadding);
        return WindowInsetsCompat.CONSUMED;
    }
}
