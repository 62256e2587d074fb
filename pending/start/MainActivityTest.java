package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.HomeFragment;
import unnamed.LanguageUtils;
import unnamed.PlanFragment;
import unnamed.ProfileFragment;
import walking.weightloss.walk.tracker.MyApp;
import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static String tabTitle(TabLayout.Tab tab) {
        return ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).getText().toString();
    }

    @Test
    public void startsFromMyAppWithHomePlanAndProfileTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            ViewPager pager = activity.findViewById(R.id.vp_tab_list);
            TabLayout tabs = activity.findViewById(R.id.tl_tabs);
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals(3, tabs.getTabCount());
            assertEquals(activity.getString(R.string.home), tabTitle(tabs.getTabAt(0)));
            assertEquals(activity.getString(R.string.plan), tabTitle(tabs.getTabAt(1)));
            assertEquals(activity.getString(2131952058), tabTitle(tabs.getTabAt(2)));
            assertTrue(tabs.getTabAt(0).getCustomView().isSelected());
            assertEquals(0, pager.getCurrentItem());
        }
    }

    @Test
    public void selectingEachTabShowsItsPageAndBackReturnsHome() {
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            ViewPager pager = activity.findViewById(R.id.vp_tab_list);
            TabLayout tabs = activity.findViewById(R.id.tl_tabs);
            Class<?>[] pages = {HomeFragment.class, PlanFragment.class, ProfileFragment.class};
            for (int i = 0; i < pages.length; i++) {
                tabs.getTabAt(i).select();
                idle();
                assertEquals(i, pager.getCurrentItem());
                assertTrue(tabs.getTabAt(i).getCustomView().isSelected());
                Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
                assertTrue(pages[i].isInstance(page));
                assertTrue(page.isResumed());
                assertNotNull(page.getView());
            }

            activity.onBackPressed();
            idle();
            assertEquals(0, pager.getCurrentItem());
            assertTrue(!activity.isFinishing());
        }
    }

    @Test
    public void profileRowsOpenTheirScreens() {
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            TabLayout tabs = activity.findViewById(R.id.tl_tabs);
            tabs.getTabAt(2).select();
            idle();
            RecyclerView list = activity.findViewById(R.id.setting_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);

            clickRow(activity, list, activity.getString(2131952073));
            assertEquals(ReminderActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

            clickRow(activity, list, activity.getString(2131951767));
            assertEquals(SettingListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

            clickRow(activity, list, activity.getString(2131951844));
            assertEquals(SelectTrainingPlanActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    private static Intent nextStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent;
    }

    private static void clickRow(MainActivity activity, RecyclerView list, String title) {
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            list.layout(0, 0, 1080, 20000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && showsText(holder.itemView, title)) {
                assertTrue(holder.itemView.performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theSavedLanguageIsAppliedWhenTheScreenStarts() {
        Context app = RuntimeEnvironment.getApplication();
        LanguageUtils.saveLanguage(app, 1);
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }
}
