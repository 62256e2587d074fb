/*
 * Keeps one list of page fragments and uses it for paging (getItem, getCount) and for building tab
 * views. The adapter also acts as the TabLayout selection listener, and applyState recolours the
 * custom view built by getTabView on each change. After release the list is gone and getCount
 * reports 0.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import walking.weightloss.walk.tracker.R;

/**
 * Pages of the main screen (home, plan, profile) and their tabs: each page gives its tab's title
 * (getCurrentStep) and icon (getTotalSteps); the selected tab is drawn in the accent colour.
 */
public class MainPagerAdapter extends FragmentPagerAdapter implements TabLayout.OnTabSelectedListener {
    private ArrayList<WorkoutStepBase> fragments;

    public MainPagerAdapter(FragmentManager fragmentManager, ArrayList<WorkoutStepBase> fragments) {
        // Only the page on screen is moved to the resumed state; the other pages stay at most
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    public View getTabView(Context context, int position) {
        // The view is inflated with no parent because it becomes a tab's custom view, which
        // onTabSelected later reads back through getCustomView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_tab, null);
        WorkoutStepBase fragment = fragments.get(position);
        ImageView icon = view.findViewById(R.id.iv_tab_icon);
        TextView title = view.findViewById(R.id.tv_tab_title);
        icon.setImageResource(fragment.getTotalSteps());
        title.setText(fragment.getCurrentStep());
        // A new tab view starts unselected; it only takes the selected colour when onTabSelected
        // runs for it.
        applyState(view, false);
        return view;
    }

    /**
     * Marks the view as selected and tints the title and icon with the same colour. The null
     * checks cover a tab without a custom view, or a layout that lacks either child.
     */
    private static void applyState(View view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setSelected(selected);
        TextView title = view.findViewById(R.id.tv_tab_title);
        ImageView icon = view.findViewById(R.id.iv_tab_icon);
        int color = ContextCompat.getColor(view.getContext(), selected ? R.color.tab_selected : R.color.tab_unselected);
        if (title != null) {
            title.setTextColor(color);
        }
        if (icon != null) {
            icon.setColorFilter(color);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        applyState(tab.getCustomView(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        applyState(tab.getCustomView(), false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Drops the fragment list so the adapter no longer holds the pages; getCount then returns 0.
     */
    public void release() {
        fragments = null;
    }
}
