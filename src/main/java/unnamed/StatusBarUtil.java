package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarUtil {
    public static int statusBarHeight;
    public static int navigationBarHeight = -1;
    public static String statusBarHeightKey = "sp_key_status_bar_height";

    public static final void setSystemBarsAppearance(Activity activity, boolean lightStatusBar, boolean lightNavigationBar) {
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            controller.setAppearanceLightNavigationBars(lightNavigationBar);
            controller.setAppearanceLightStatusBars(lightStatusBar);
            if (Build.VERSION.SDK_INT >= 29) {
                window.setNavigationBarContrastEnforced(false);
                window.setStatusBarContrastEnforced(false);
            }
        }
    }

    public static final void applyEdgeToEdge(Window window, View view, boolean lightBars) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> applyWindowInsets(view, v, insets));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        controller.setAppearanceLightStatusBars(lightBars);
        controller.setAppearanceLightNavigationBars(lightBars);
    }

    // Pads the decor view with the system bar insets and sizes the given view to the keyboard or bottom bar height.
    private static final WindowInsetsCompat applyWindowInsets(View view, View v, WindowInsetsCompat insets) {
        Preconditions.checkNotNullParameter(v, "v");
        Preconditions.checkNotNullParameter(insets, "insets");
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        v.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, 0);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = imeInsets.bottom;
            if (height <= 0) {
                height = systemBarInsets.bottom;
            }
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
        return WindowInsetsCompat.CONSUMED;
    }

    public static final int getStatusBarHeight(Context context) {
        int height = statusBarHeight;
        if (height > 0) {
            return height;
        }
        if (context == null) {
            return 0;
        }
        return PreferenceStore.Companion.getInstance().getInt(context, statusBarHeightKey, 0);
    }


    public static final int getNavigationBarHeight(Context context) {
        int height = navigationBarHeight;
        if (height >= 0) {
            return height;
        }
        if (context == null) {
            return 0;
        }
        try {
            Resources resources = context.getResources();
            return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static final void saveStatusBarHeight(Context context, int height) {
        if (context == null) {
            return;
        }
        PreferenceStore.Companion.getInstance().putInt(context, statusBarHeightKey, height);
    }
}
