package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Base of every screen. Subclasses answer the hooks below; ScreenSetup.apply(activity) turns them into the window's
 * style, and the base pads the root view with the system bars when the page draws behind them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** True between onPause and onResume. */
    public boolean isPaused = false;

    /** The page's banner slot, bound by a page that has one (onBasicLayout fills it). */
    protected LinearLayout adLayout;

    /** Name of the page in analytics events. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Id of the view that takes the system bars' insets as padding (0: none). */
    public int getRootViewId() {
        return 0;
    }

    /** The task's first screen (back leaves the app). */
    public boolean isRootActivity() {
        return false;
    }

    /** The page draws behind the status and navigation bars. */
    protected boolean isFullScreen() {
        return false;
    }

    /** The status bar is transparent. */
    public boolean isTransparentEnabled() {
        return false;
    }

    /** The page keeps the status bar's height as top padding although it draws behind it. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /** The action bar shows a back arrow that closes the page. */
    protected boolean isBackArrowVisible() {
        return false;
    }

    protected boolean hasBottomBar() {
        return false;
    }

    public boolean isRefreshable() {
        return false;
    }

    public boolean isDismissible() {
        return false;
    }

    /** Dark status bar icons on a light page. */
    public boolean isLightStatusBar() {
        return false;
    }

    /** The root view takes the system bars' insets as padding although the page does not draw behind them. */
    public boolean applyWindowInsets() {
        return false;
    }

    /** Back closes the page. */
    public boolean isBackEnabled() {
        return true;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isTitleVisible() {
        return true;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isNewLayout() {
        return false;
    }

    public int getScrollViewId() {
        return 0;
    }

    /** The page shows the default (light) style with dark status bar icons. */
    protected boolean usesDefaultPageStyle() {
        // By default the page style follows isLightStatusBar, so a subclass that overrides only
        // that hook gets dark icons too.
        return isLightStatusBar();
    }

    /** Status bar icons dark on a light page, light on a dark one. */
    public void applyPageStyle(boolean light) {
        // Without a window there is nothing to style, so the call does nothing.
        Window window = getWindow();
        if (window != null) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        }
    }

    /** Window style from the hooks above (called by ScreenSetup.apply). */
    void applyScreenStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Content is drawn behind the bars only here. The padding in onPostCreate then keeps the
        // views clear of them.
        if (isFullScreen()) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        if (isTransparentEnabled()) {
            // The status bar is made transparent independently of full screen. Whether the top
            // inset becomes padding is decided by padTop in onPostCreate.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // This runs after the other window flags, so the icon colour is set against the final
        // status bar style.
        applyPageStyle(usesDefaultPageStyle());
    }

    /** Puts the banner into the page's slot (the ad stand-ins load none: the slot stays empty). */
    public void onBasicLayout() {
        // Nothing is shown until a page binds its slot. The banner is addressed by the slot's view
        // id.
        if (adLayout != null) {
            AdHelper.showBanner(this, adLayout.getId());
        }
    }

    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    public boolean isVisible() {
        // Visible means resumed, not finishing and not destroyed.
        return !isPaused && isActivityAlive();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null when the theme has no action bar, so the back arrow needs
        // both.
        if (actionBar != null && isBackArrowVisible()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // An id of 0 means no padded root. findViewById is null when the layout lacks the id, and
        // then no listener is set.
        View root = getRootViewId() == 0 ? null : findViewById(getRootViewId());
        if (root != null && (isFullScreen() || applyWindowInsets())) {
            // A transparent status bar gives up its top padding so the page shows beneath it,
            // unless isStatusBarEnabled asks to keep it.
            final boolean padTop = !isTransparentEnabled() || isStatusBarEnabled();
            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(bars.left, padTop ? bars.top : 0, bars.right, bars.bottom);
                // The insets are returned unconsumed, so children still receive them.
                return insets;
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is cleared after super.onResume, so isVisible turns true only once the activity is
        // resumed.
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onBackPressed() {
        // A disabled back does nothing, and the press is not passed on.
        if (!isBackEnabled()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the page only when this page asked for it. Otherwise the item goes
        // to the default handling.
        if (item.getItemId() == android.R.id.home && isBackArrowVisible()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
