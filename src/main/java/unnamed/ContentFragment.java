package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** A page shown inside ContainerActivity: it hands its title to the host and may take back and menu presses. */
public class ContentFragment extends BaseFragment {

    /** The page's title (null: the host keeps its own). */
    public CharSequence getTitle(Context context) {
        return null;
    }

    /** The page sets the host's title itself. */
    public boolean isTitleEnabled() {
        return false;
    }

    /** The host shows a banner ad below the page. */
    public boolean showsBannerAd() {
        return false;
    }

    /** True when the page took the back press. */
    public boolean handleBackPressed() {
        return false;
    }

    /** True when the page took the menu item. */
    public boolean handleOptionsItemSelected() {
        return false;
    }

    /**
     * The title is asked for each time the view is created, so a recreated view sends it again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CharSequence title = getTitle(view.getContext());
        // Only a non-null title goes to the host. With null, the host keeps its current title.
        if (title != null) {
            sendResultText(title);
        }
    }
}
