/*
 * Drives MainActivity through Robolectric and checks the tabs and their pages, and the screens,
 * dialogs, menus and mails the profile rows open. It also covers the rating prompt's count of app
 * opens, a plan week tap, the home counters fed by a status broadcast, and the saved language.
 * Static state that outlives a test is reset around each test: the cached step preferences, the
 * plan list and the default locale. Helpers start the activity and drain the main looper, lay the
 * profile list out tall, find a row by its shown text, and take the next started intent from the
 * activity or else from the application.
 */
package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.time.Duration;

import unnamed.DayRecord;
import unnamed.HomeFragment;
import unnamed.LanguageUtils;
import unnamed.PlanFragment;
import unnamed.ProfileFragment;
import unnamed.ReminderHelper;
import unnamed.StepUtils;
import unnamed.StepUtilsCache;
import walking.weightloss.walk.tracker.MyApp;
import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.provider.WorkOutProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Captured when the test instance is built, before any test changes the default, so the After
     * method can put it back.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @Before
    public void dropTheCachedPreferencesOfEarlierTests() throws Exception {
        // Without this, a preference cache tied to an earlier test's application would be reused
        // here.
        StepUtilsCache.drop();
    }

    // A language change sets the default locale, which outlives the test too.
    @After
    public void restoreTheDefaultLocale() {
        Locale.setDefault(defaultLocale);
    }

    // The plan list is a static cache (tests give it days: the plan file's name is hidden).
    @Before
    @After
    public void dropThePlan() {
        // Running both before and after each test keeps plan days that one test adds from reaching
        // another.
        ReminderHelper.update(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> start() {
        // setup() runs create, start, resume and makes the window visible; the idle then runs work
        // the activity posted during those steps.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static String tabTitle(TabLayout.Tab tab) {
        // Tabs use a custom view, so the title is read from its text view rather than from the tab
        // itself.
        return ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).getText().toString();
    }

    @Test
    public void startsFromMyAppWithHomePlanAndProfileTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            ViewPager pager = activity.findViewById(R.id.vp_tab_list);
            TabLayout tabs = activity.findViewById(R.id.tl_tabs);
            // The pager and the tab strip must both hold three pages.
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals(3, tabs.getTabCount());
            assertEquals(activity.getString(R.string.home), tabTitle(tabs.getTabAt(0)));
            assertEquals(activity.getString(R.string.plan), tabTitle(tabs.getTabAt(1)));
            // A numeric resource id is resolved through getString just like a named one.
            assertEquals(activity.getString(2131952058), tabTitle(tabs.getTabAt(2)));
            // Selection shows on the custom view's selected state, so the first tab's view must be
            // marked selected at start.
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
                // instantiateItem returns the fragment already created for a position, so this is
                // the page being shown.
                Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
                assertTrue(pages[i].isInstance(page));
                // Checked after the idle, because the pager moves pages through the fragment
                // manager.
                assertTrue(page.isResumed());
                assertNotNull(page.getView());
            }

            // Back from another tab returns to tab 0 and the activity stays open.
            activity.onBackPressed();
            idle();
            assertEquals(0, pager.getCurrentItem());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void profileRowsOpenTheirScreens() {
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            RecyclerView list = profileList(activity);

            // Rows are found by their shown title, so the checks follow the text, not a row's
            // position.
            clickRow(activity, list, activity.getString(2131952073));
            // nextStarted takes the intent off the queue, so each later click is checked against
            // its own start.
            assertEquals(ReminderActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

            clickRow(activity, list, activity.getString(2131951767));
            assertEquals(SettingListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

            clickRow(activity, list, activity.getString(2131951844));
            assertEquals(SelectTrainingPlanActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

            // The language row drops down the app's languages; picking one would restart the process, so none is picked.
            clickRow(activity, list, activity.getString(2131952112));
            PopupMenu languages = ShadowPopupMenu.getLatestPopupMenu();
            assertNotNull(languages);
            // The popup must hold one item per language name the app knows.
            assertEquals(LanguageUtils.getLanguageNames().length, languages.getMenu().size());
            languages.dismiss();

            // Reset plan asks first.
            clickRow(activity, list, activity.getString(2131952081));
            // The confirmation is dismissed without confirming, so no plan is reset in this test.
            Dialog reset = ShadowDialog.getLatestDialog();
            assertNotNull(reset);
            assertTrue(reset.isShowing());
            reset.dismiss();

            // The app is not let run in the background yet: the trouble-shooting row leads to the system page.
            clickRow(activity, list, activity.getString(2131952177));
            // The shadow power manager does not report the app as exempt by default, which is why
            // this row is present here.
            assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, nextStarted(activity).getAction());
        }
    }

    @Test
    public void theFixIssueRowIsGoneOnceTheAppMayRunInTheBackground() {
        Context app = RuntimeEnvironment.getApplication();
        // Marking the package as ignoring battery optimizations must remove the trouble-shooting
        // row while other rows, such as the one checked next, stay.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            RecyclerView list = profileList(activity);
            assertFalse(showsText(list, activity.getString(2131952177)));
            assertTrue(showsText(list, activity.getString(2131952073)));
        }
    }

    @Test
    public void theRatingDialogComesOnTheThirdOpenOnceNothingElseIsPending() {
        Context app = RuntimeEnvironment.getApplication();
        // The activity-recognition step comes first in the queue; with the permission held it passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // With two opens stored, this start is the third: the count becomes 3 and the rating
        // dialog shows.
        StepUtils.setOpenTimes(app, 2);
        try (ActivityController<MainActivity> controller = start()) {
            // idleFor advances the looper clock one second, so work posted with a delay of up to
            // one second runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(3, StepUtils.getOpenTimes(app));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertTrue(showsText(dialog.getWindow().getDecorView(), app.getString(R.string.rate_title)));
        }
    }

    @Test
    public void aLanguageChangeSkipsTheRatingDialogOnce() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        StepUtils.setOpenTimes(app, 2);
        StepUtils.setLanguageChanged(app, true);
        try (ActivityController<MainActivity> controller = start()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The language change skips counting this open: the count stays 2 and the flag is
            // cleared, so the skip happens once.
            assertEquals(2, StepUtils.getOpenTimes(app));
            assertFalse(StepUtils.isLanguageChanged(app));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog == null || !dialog.isShowing());
        }
    }

    @Test
    public void aWeekTapOnThePlanTabOpensTheTrainingInfoOfItsFirstDayNotYetCompleted() {
        Context app = RuntimeEnvironment.getApplication();
        // The returned list is filled in place; dropThePlan clears it before and after the test.
        List<DayRecord> plan = ReminderHelper.getCurrentPlans(app);
        for (int day = 1; day <= 7; day++) {
            plan.add(DayRecord.create(1, 1, day));
        }
        // The first day of week 1 is marked done, so the first day not yet completed is day 2,
        // index 1.
        plan.get(0).completed = true;
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            ((TabLayout) activity.findViewById(R.id.tl_tabs)).getTabAt(1).select();
            idle();
            RecyclerView weeks = activity.findViewById(R.id.rv_plan);
            // measure(0, 0) passes unspecified specs, and the explicit layout gives the list a
            // size so position 1 gets a bound holder.
            weeks.measure(0, 0);
            weeks.layout(0, 0, 1080, 1920);
            // performClick returns true only when a click listener is attached to the row.
            assertTrue(weeks.findViewHolderForAdapterPosition(1).itemView.performClick());

            Intent opened = nextStarted(activity);
            assertEquals(ContainerActivity.class.getName(), opened.getComponent().getClassName());
            // The type and the day index share one (hidden) extra key; with day index 1 it reads as type 1 too.
            assertEquals(1, opened.getIntExtra(ContainerActivity.EXTRA_TYPE, -1));
            // Day index 1 is the second day, the first one not completed.
            assertEquals(1, opened.getIntExtra(ContainerActivity.EXTRA_ARG, -1));
        }
    }

    /** The Profile tab's list, laid out tall enough to hold every row. */
    private static RecyclerView profileList(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tl_tabs)).getTabAt(2).select();
        // The list is measured and laid out 20000 px tall so every row gets bound and
        // findViewHolderForAdapterPosition finds each one.
        idle();
        RecyclerView list = activity.findViewById(R.id.setting_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void feedbacksOkSendsTheTypedTextByMail() {
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            clickRow(activity, profileList(activity), activity.getString(2131951791));
            // The dialog's custom view is the text field itself, so it is cast and filled before
            // confirming.
            MaterialDialog feedback = (MaterialDialog) ShadowDialog.getLatestDialog();
            ((EditText) feedback.getCustomView()).setText("Steps stop counting at night");
            PrintStream out = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            // System.out is swapped for a buffer so the printed body can be searched; the finally
            // block restores it even if the click throws.
            System.setOut(new PrintStream(printed, true));
            try {
                feedback.getActionButton(DialogAction.POSITIVE).performClick();
            } finally {
                System.setOut(out);
            }

            Intent mail = nextStarted(activity);
            // The mail intent must carry FLAG_ACTIVITY_NEW_TASK.
            assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // The mail's extras all have one hidden key (the attachment list, put last, holds it): the body it was
            // given is seen where FeedbackMailer prints it.
            assertTrue(printed.toString().contains("Steps stop counting at night"));
        }
    }

    /** Takes the workout provider's updates instead of running them. */
    public static class RecordingWorkOutProvider extends WorkOutProvider {
        /**
         * Each update's selection arguments are kept in call order.
         */
        final List<String[]> updates = new ArrayList<>();

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Returns 0, reporting no rows changed; nothing is written.
            updates.add(selectionArgs);
            return 0;
        }
    }

    @Test
    public void resetPlansOkResetsTheStoredPlansRows() {
        Context app = RuntimeEnvironment.getApplication();
        ReminderHelper.setStoredPlanType(app, 2);
        // Registering the recording provider under the app provider's authority makes resolver
        // calls to that URI reach it.
        RecordingWorkOutProvider provider = Robolectric.setupContentProvider(RecordingWorkOutProvider.class,
                WorkOutProvider.CONTENT_URI.getAuthority());
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            clickRow(activity, profileList(activity), activity.getString(2131952081));
            MaterialDialog reset = (MaterialDialog) ShadowDialog.getLatestDialog();
            reset.getActionButton(DialogAction.POSITIVE).performClick();

            // Confirming the reset must send exactly one update, with the stored plan type 2 as
            // its first selection argument.
            assertEquals(1, provider.updates.size());
            assertEquals("2", provider.updates.get(0)[0]);
        }
    }

    @Test
    public void theProfileTabsLastRowShowsTheVersion() {
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            RecyclerView list = profileList(activity);
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            // Laying out again after the scroll binds the last row's holder.
            list.layout(0, 0, 1080, 20000);
            // The last row must show the version text "1.0" in one of its text views.
            assertTrue(showsText(list.findViewHolderForAdapterPosition(last).itemView, "1.0"));
        }
    }

    private static Intent nextStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Intents started through the application context are recorded on the application's
        // shadow, so it is checked when the activity has none.
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent;
    }

    /**
     * Each position is scrolled to and laid out before its holder is looked up; the first row
     * showing the title is clicked and the looper drained, and no match raises an AssertionError
     * naming the title.
     */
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
        // contentEquals compares by characters against any CharSequence, including styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Otherwise the search goes depth-first through the child views and stops at the first
        // match.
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
    public void theHomeTabShowsTheCountersStatusInTheChosenUnits() {
        Context app = RuntimeEnvironment.getApplication();
        // Metric, a 70 cm stride set by hand, a goal of 8000 (first-use defaults already done).
        StepUtils.getCachedPrefs(app).edit().putLong("key_first_date", 1L).putInt("key_unit_type", 0)
                .putBoolean("key_stride_from_height", false).putFloat("key_step_stride", 70f).putInt("key_goal", 8000)
                .commit();
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            // The broadcast is limited to this package and carries 2000 steps, 3720 seconds and
            // 45.6 calories.
            Intent status = new Intent("walking.weightloss.walk.tracker.BROADCAST_STATUS").setPackage(app.getPackageName())
                    .putExtra("bundle_key_steps", 2000).putExtra("bundle_key_seconds", 3720)
                    .putExtra("bundle_key_calorie", 45.6d);
            app.sendBroadcast(status);
            idle();
            assertEquals("2000", text(activity, R.id.tv_steps));
            assertEquals(activity.getString(R.string.home_steps_goal, 8000), text(activity, R.id.tv_goal));
            // 2000 steps of a goal of 8000 is 25 percent.
            assertEquals(25, ((android.widget.ProgressBar) activity.findViewById(R.id.pb_steps)).getProgress());
            // 3720 s is 62 minutes, shown in hours and minutes as 1:02.
            assertEquals("1:02", text(activity, R.id.tv_time));
            // 2000 steps of 70 cm make 140000 cm, shown as 1.40 km with two decimals.
            assertEquals("1.40", text(activity, R.id.tv_distance));
            assertEquals(activity.getString(R.string.unit_km), text(activity, R.id.tv_distance_unit));
            // 45.6 is rounded to 46.
            assertEquals("46", text(activity, R.id.tv_calories));

            // Imperial keeps the stride in inches: 2000 steps of 28 in are 0.88 mi.
            StepUtils.getCachedPrefs(app).edit().putInt("key_unit_type", 1).putFloat("key_step_stride", 28f).commit();
            // The same status is sent again so the display is redrawn in the new units.
            app.sendBroadcast(status);
            idle();
            // 2000 × 28 in = 56000 in; at 63360 in per mile that is 0.884, shown as 0.88.
            assertEquals("0.88", text(activity, R.id.tv_distance));
            assertEquals(activity.getString(R.string.unit_mile), text(activity, R.id.tv_distance_unit));
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSavedLanguageIsAppliedWhenTheScreenStarts() {
        Context app = RuntimeEnvironment.getApplication();
        // Language index 1 is stored; at start the activity applies it to its resources, whose
        // locale language must then be "de".
        LanguageUtils.saveLanguage(app, 1);
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }
}
