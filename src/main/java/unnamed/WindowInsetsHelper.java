package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

public final class WindowInsetsHelper {

    public static void applyEdgeToEdge(EdgeToEdgeScreen baseActivity) {
        if (baseActivity instanceof ComponentActivity) {
            ComponentActivity activity = (ComponentActivity) baseActivity;
            EdgeToEdgeHelper.enable(activity);
            StatusBarUtil.setSystemBarsAppearance(activity, baseActivity.getStatusBarAppearance(), baseActivity.getNavigationBarAppearance());
        }
    }

    public static void applyInsetsListener(EdgeToEdgeScreen baseActivity) {
        if (baseActivity instanceof Activity) {
            Activity activity = (Activity) baseActivity;
            View root = activity.findViewById(baseActivity.getRootViewId());
            if (root != null) {
                Context appContext = activity.getApplicationContext();
                ViewInsets.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> applyInsets(baseActivity, appContext, activity, v, windowInsets));
            }
        }
    }

    public static InsetsSnapshot applyInsets(
        EdgeToEdgeScreen baseActivity,
        Context appContext,
        Activity activity,
        View v,
        InsetsSnapshot windowInsets
    ) {
        SystemInsets bars = windowInsets.getInsets(InsetsSnapshot.InsetTypes.systemBars());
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
            View statusSpace = activity.findViewById(SpacerIds.statusBarSpacer);
            if (statusSpace != null && baseActivity.usesStatusBarSpacer()) {
                statusSpace.getLayoutParams().height = StatusBarUtil.statusBarHeight;
                statusSpace.requestLayout();
            }

            View navSpace = activity.findViewById(SpacerIds.navigationBarSpacer);
            if (navSpace != null && baseActivity.usesNavigationBarSpacer()) {
                navSpace.getLayoutParams().height = StatusBarUtil.navigationBarHeight;
                navSpace.requestLayout();
                if (baseActivity.getNavigationBarColor() != 0) {
                    navSpace.setBackgroundColor(baseActivity.getNavigationBarColor());
                }
            }
        }

        v.setPadding(bars.left, topPadding, bars.right, bottomPadding);
        return InsetsSnapshot.CONSUMED;
    }
}
