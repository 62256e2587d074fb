package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ReminderHelper;
import unnamed.PermissionCallback;
import unnamed.ListItem;
import unnamed.WeakReceiver;
import unnamed.AdManager;
import unnamed.ScreenSetup;
import unnamed.DayRecord;
import unnamed.PrefsUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.BaseActivity;
import unnamed.UnitConverter;
import unnamed.ExerciseManager;
import unnamed.ItemType;
import androidx.core.content.ContextCompat;
import unnamed.StatusBarUtil;
import unnamed.ShareListAdapter;
import unnamed.DeviceRomHelper;
import unnamed.StepUtils;
import unnamed.AdCallback;
import unnamed.MotionData;
import unnamed.RatingHelper;
import unnamed.LanguageUtils;
import unnamed.PickerDialog;
import unnamed.ItemAdapter;
import unnamed.MapHelper;
import unnamed.StringDecoder;
import unnamed.PromptDialog;
import unnamed.WorkoutPlanStore;
import unnamed.WeakHandler;
import unnamed.AdChecker;
import unnamed.MessageHelper;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.view.LocationTrackerView;

public class ShareActivity extends BaseActivity implements View.OnClickListener, WeakHandler.Callback, ItemAdapter.ItemClickListener, WeakReceiver.ReceiverCallback {

    public static final String EXTRA_MODE = StringDecoder.decode("", "");
    public static final String EXTRA_WEEK = StringDecoder.decode("", "");
    public static final String EXTRA_YEAR = StringDecoder.decode("", "");
    public static final String EXTRA_TIME = StringDecoder.decode("", "");
    public static final String EXTRA_RESULT_FLAG = StringDecoder.decode("", "");
    public static final String EXTRA_FROM_RESULT = StringDecoder.decode("", "");

    String distanceUnit;
    String paceUnit;

    private ImageView closeButton;
    private ViewStub gpsStub;
    private LocationTrackerView locationView;
    private ImageView mapCenterButton;
    private RecyclerView listView;

    private boolean detailExpanded = false;
    private boolean fastWalk = false;
    private int unitMode = 0;
    private int goalMode = 0;
    private float[] chartValues = new float[10];
    private String[] tabTitles = null;

    private List<DayRecord> records;
    private DayRecord dayRecord;
    private MotionData stats;
    private int weekNum;
    private int dayNum;
    private int dayMask;
    private Boolean resultFlag = null;

    private ArrayList<ListItem> items = new ArrayList<>(5);
    private ShareListAdapter adapter;
    private WeakHandler<ShareActivity> handler;
    private boolean pendingPrompt = false;
    private int dialogFlag = 0;
    private int lastFlags = 0;
    private WeakReceiver<ShareActivity> receiver;
    private int feedbackChoice = 0;

    // Tries the dialog flags from the lowest bit upwards and keeps the first one that was shown.
    private void pickDialogFlag(int flags) {
        int mask;
        if (flags > 0) {
            mask = flags | (flags - 1);
        } else {
            mask = -1;
        }

        lastFlags = 0;
        if (dialogFlag > 0) {
            return;
        }

        boolean picked = false;
        for (int i = 0; i < 31; i++) {
            int flag = 1 << i;
            if (flag > mask) {
                break;
            }

            switch (flag) {
                case 4:
                    picked = tryRequestPermission();
                    break;
                case 2:
                    picked = showPromptIfNeeded();
                    break;
                default:
                    picked = false;
                    break;
            }

            if (picked) {
                dialogFlag = flag;
                break;
            }
        }
    }

    private void showInterstitial() {
        if (!isVisible() || isPaused) {
            return;
        }

        if (handler != null) {
            handler.removeMessages(3);
        }

        AdManager adManager = AdManager.getInstance(this);
        if (adManager.isReady()) {
            adManager.show(this, new AdManager.AdListener2() {
                @Override
                public void onFailed() {
                    AdCallback callback = adManager;
                    if (callback != null) {
                        callback.onAdFailed(ShareActivity.this);
                    }
                }

                @Override
                public void onClosed() {
                    AdCallback callback = adManager;
                    if (callback != null) {
                        callback.onAdClosed(ShareActivity.this);
                        adManager.reload();
                    }
                }
            });
            return;
        }

        if (handler != null) {
            handler.sendEmptyMessageDelayed(3, 200L);
        }
    }

    private boolean tryRequestPermission() {
        if (isPaused) {
            return false;
        }

        if (resultFlag == null) {
            return false;
        }

        ExerciseManager manager = ExerciseManager.getInstance(this);
        if (manager.isActive()) {
            return false;
        }

        if (StepUtils.getBoolPrefOrFalse(this, StringDecoder.decode("", ""))) {
            return false;
        }

        int rule = StepUtils.getIntPrefWithDefault(this, StringDecoder.decode("", ""), 0);
        if (rule != 1 || !manager.canRequest(this, false)) {
            return false;
        }

        manager.request(this, new PermissionCallback(this), true, true, false);

        StepUtils.putBooleanPref(this, StringDecoder.decode("", ""), true);
        StepUtils.putIntPref(this, StringDecoder.decode("", ""), 2);
        return true;
    }

    private boolean showPromptIfNeeded() {
        if (isPaused) {
            return false;
        }

        if (!pendingPrompt) {
            return false;
        }

        pendingPrompt = false;
        if (StepUtils.getBoolPref(this, StringDecoder.decode("", ""), false)) {
            return false;
        }

        StepUtils.putBooleanPref(this, StringDecoder.decode("", ""), true);
        boolean gpsEnabled = StepUtils.getBoolPref(this, StringDecoder.decode("", ""), false);
        long planId = 0L;
        if (gpsEnabled && DeviceRomHelper.areNotificationsEnabled(this)) {
            long lastPrompt = StepUtils.getLongPref(this, StringDecoder.decode("", ""), 0L);
            if (0L != lastPrompt) {
                return false;
            }
        }

        if (dayRecord != null) {
            planId = dayRecord.getTime();
        }

        PromptDialog dialog = new PromptDialog(this, planId);
        dialog.show();
        return true;
    }

    private void clearReferences() {
        if (items != null) {
            items.clear();
            items = null;
        }
        dayRecord = null;
        stats = null;
    }

    private void releaseViews() {
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }

        if (mapCenterButton != null) {
            mapCenterButton.setOnClickListener(null);
            mapCenterButton = null;
        }

        gpsStub = null;
    }

    private void findViews() {
        closeButton = findViewById(R.id.iv_share_close);
        listView = findViewById(R.id.rv_data);
        gpsStub = findViewById(R.id.mapView);
        mapCenterButton = findViewById(R.id.iv_center_map);
    }

    private String[] buildRowValues(int index) {
        String[] values = new String[6];
        float meters = stats.getDistance(index);
        float calorie = stats.getHeight(index);
        float duration = stats.getTime(index);
        float speed = 0.0f;
        if (duration > 0.0f) {
            speed = meters / duration;
        } else {
            duration = 0.0f;
        }

        float distance = ReminderHelper.roundTo2(unitMode != 0 ? UnitConverter.kmToMiles(meters / 1000.0f) : meters / 1000.0f);
        float pace = ReminderHelper.computePace(speed, unitMode);
        float calValue = new BigDecimal((double) calorie).setScale(1, RoundingMode.HALF_UP).floatValue();

        // Slots (index + 1) * 2 and the one after hold distance and calories for the edit dialog.
        chartValues[(index + 1) * 2] = distance;
        chartValues[(index + 1) * 2 + 1] = calValue;

        Locale locale = ReminderHelper.getLocale();

        String distanceText = String.format(locale, StringDecoder.decode("", ""), distance);
        if (distance == (int) distance) {
            distanceText = String.format(locale, StringDecoder.decode("", ""), distance);
        }
        values[0] = distanceText;
        values[1] = distanceUnit;
        values[2] = ReminderHelper.formatDuration((int) pace, false);
        values[3] = paceUnit;
        values[4] = ReminderHelper.formatDuration((int) duration, false);
        values[5] = String.format(locale, StringDecoder.decode("", ""), calValue);
        return values;
    }

    private void readIntent(Bundle args) {
        records = ReminderHelper.getCurrentPlans(this);
        Intent intent = getIntent();

        int mode = 1;
        int week = 1;
        int year = 1;
        long time = 0L;
        boolean fromResult = false;
        if (intent != null) {
            mode = intent.getIntExtra(EXTRA_MODE, 1);
            week = intent.getIntExtra(EXTRA_WEEK, 1);
            year = intent.getIntExtra(EXTRA_YEAR, 1);
            time = intent.getLongExtra(EXTRA_TIME, 0L);
            if (intent.hasExtra(EXTRA_RESULT_FLAG)) {
                resultFlag = intent.getBooleanExtra(EXTRA_RESULT_FLAG, false);
            }
            fromResult = intent.getBooleanExtra(EXTRA_FROM_RESULT, false);
        }

        tabTitles = new String[] {
            getString(R.string.common_all),
            getString(R.string.share_walk),
            getString(R.string.share_walking),
            getString(R.string.cm_stat)
        };

        dayRecord = ReminderHelper.findPlan(this, mode, week, year, time);
        stats = MotionData.fromState(dayRecord.getDetails());
        goalMode = stats.getMode();
        setPageIndexes(week, year);

        if (resultFlag != null && resultFlag.booleanValue() && args == null) {
            ResultActivity.startResult(this, week, year, fromResult);
            boolean prompted = StepUtils.getBoolPref(this, StringDecoder.decode("", ""), false);
            if (!prompted) {
                pendingPrompt = true;
            }
            return;
        }

        if (fromResult && args != null) {
            AdChecker.getInstance(this).check(this, "");
        }
    }

    private void buildItems(ArrayList<ListItem> list) {
        list.clear();
        ListItem header = new ListItem();
        header.setViewType(19);
        String weekText = getString(R.string.cm_week, String.valueOf(weekNum));
        String dayText = getString(R.string.cm_day, String.valueOf(dayNum));
        header.setDescription(String.format(ReminderHelper.getLocale(), StringDecoder.decode("", ""), weekText, dayText));
        String titleText;
        if (detailExpanded) {
            if (fastWalk) {
                titleText = getString(R.string.share_title_fast_walk);
            } else {
                titleText = getString(R.string.share_title_workout);
            }
        } else {
            titleText = getString(R.string.share_title_workout);
        }
        header.setTitle(titleText);
        header.setItemType(ItemType.X.ordinal());
        list.add(header);

        if (detailExpanded && stats.hasDetail()) {
            ListItem tabs = new ListItem();
            tabs.setViewType(24);
            tabs.setOptions(tabTitles);
            tabs.setChecked(false);
            tabs.setItemType(ItemType.c0.ordinal());
            list.add(tabs);

            ListItem total = new ListItem();
            total.setViewType(21);
            total.setOptions(buildRowValues(-1));
            total.setChecked(false);
            total.setIconRes(R.drawable.ic_wp_total_time);
            total.setItemType(ItemType.Z.ordinal());
            list.add(total);

            ListItem walk = new ListItem();
            walk.setViewType(21);
            walk.setOptions(buildRowValues(1));
            walk.setChecked(fastWalk);
            walk.setIconRes(R.drawable.ic_wp_walk_normal);
            walk.setItemType(ItemType.b0.ordinal());
            list.add(walk);

            ListItem fast = new ListItem();
            fast.setViewType(21);
            fast.setOptions(buildRowValues(2));
            fast.setChecked(fastWalk);
            fast.setIconRes(R.drawable.ic_wp_walk_fast);
            fast.setItemType(ItemType.a0.ordinal());
            list.add(fast);
        } else {
            ListItem summary = new ListItem();
            summary.setViewType(20);
            summary.setOptions(buildRowValues(-1));
            summary.setItemType(ItemType.Y.ordinal());
            list.add(summary);
        }

        if (stats.hasDetail()) {
            ListItem statsTitle = new ListItem();
            statsTitle.setViewType(23);
            statsTitle.setDescription(detailExpanded ? getString(R.string.share_brief) : getString(R.string.share_details));
            statsTitle.setItemType(ItemType.d0.ordinal());
            list.add(statsTitle);
        } else {
            ListItem space = new ListItem();
            space.setViewType(8);
            space.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            list.add(space);
        }

        if (resultFlag != null) {
            ListItem feedback = new ListItem();
            feedback.setViewType(25);
            feedback.setItemType(ItemType.e0.ordinal());
            feedback.setSelectedIndex(feedbackChoice);
            list.add(feedback);
        }

        ListItem footerSpace = new ListItem();
        footerSpace.setViewType(8);
        list.add(footerSpace);

        ListItem footer = new ListItem();
        footer.setViewType(22);
        footer.setDescription(stats.getLabel());
        footer.setItemType(ItemType.f0.ordinal());
        list.add(footer);
    }

    private void setupViews() {
        buildItems(items);
        adapter = new ShareListAdapter(this, items);
        adapter.setItemClickListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.ItemAnimator animator = listView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        closeButton.setOnClickListener(this);
        mapCenterButton.setOnClickListener(this);

        if (closeButton != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
            lp.topMargin = StatusBarUtil.getStatusBarHeight(this) + getResources().getDimensionPixelSize(R.dimen.cm_dp_12);
            closeButton.setLayoutParams(lp);
        }
    }

    private void scheduleRefresh() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    private void sendCloseBroadcast() {
        Context context = this;
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode("", "")));
    }

    private void saveAndBroadcast(Context context) {
        dayRecord.setDetails(stats.toState());
        WorkoutPlanStore.updateDayValue(context, dayRecord.getPlanId(), dayRecord.getWeek(), dayRecord.getDay(), dayRecord.getTime(), dayRecord.getValue());
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode("", "")));
    }

    private void editTime(final int index) {
        PickerDialog dialog = PickerDialog.newInstance(
            chartValues[(index + 1) * 2],
            chartValues[(index + 1) * 2 + 1]);
        dialog.setListener(new PickerDialog.Listener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSave(float distance, float calories, int unit) {
                Context appContext = ShareActivity.this.getApplicationContext();
                if (unit != 0) {
                    stats.addDistance(index, UnitConverter.milesToKm(distance) * 1000.0f);
                    StepUtils.setUnitType(appContext, 1, true);
                } else {
                    stats.addDistance(index, distance * 1000.0f);
                    StepUtils.setUnitType(appContext, 0, true);
                }
                stats.addHeight(index, calories);
                refreshData();
                scheduleRefresh();
            }
        });
        dialog.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
        MessageHelper.logEvent(this, StringDecoder.decode("", ""), getPageName(), StringDecoder.decode("", ""), null);
    }

    public static void start(Context context, int mode, int week, int year, long time, Boolean resultFlag, boolean fromResult) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_WEEK, week);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_TIME, time);
        if (resultFlag != null) {
            intent.putExtra(EXTRA_RESULT_FLAG, resultFlag);
        }
        intent.putExtra(EXTRA_FROM_RESULT, fromResult);
        StepUtils.startActivitySafely(context, intent);
    }

    private void refreshData() {
        unitMode = StepUtils.readUnitTypePref(this);
        if (unitMode == 0) {
            distanceUnit = getString(R.string.step_km);
            paceUnit = getString(R.string.cm_min_km);
        } else {
            distanceUnit = getString(R.string.cm_mi);
            paceUnit = getString(R.string.cm_min_mile);
        }

        if (goalMode != stats.getMode()) {
            goalMode = stats.getMode();
            scheduleRefresh();
        }

        buildItems(items);
        adapter.notifyDataSetChanged();
    }

    private void setPageIndexes(int week, int day) {
        int total = records.size();
        if (week <= 0) {
            this.weekNum = 1;
        } else {
            this.weekNum = week;
        }
        if (day <= 0) {
            this.dayNum = 1;
        } else {
            this.dayNum = day;
        }

        dayMask = 0;
        int bit = 0;
        for (int i = (this.weekNum - 1) * 7; i < this.weekNum * 7 && i < total; i++) {
            if (records.get(i).completed) {
                dayMask = dayMask | (1 << bit);
            }
            bit++;
        }
    }

    @Override
    public String getPageName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public void onItemClick(ItemAdapter itemAdapter, int position, Object tag) {
        if (position < 0) {
            return;
        }

        ListItem item = items.get(position);
        ItemType type = ItemType.fromOrdinal(item.getItemType());
        if (type != ItemType.UNTRACKED) {
            MessageHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), type.name(), null);
        }

        switch (type) {
            case X: {
                if (!detailExpanded) {
                    editTime(-1);
                    fastWalk = false;
                    return;
                }
                fastWalk = !fastWalk;
                buildItems(items);
                itemAdapter.notifyDataSetChanged();
                return;
            }
            case a0: {
                editTime(2);
                return;
            }
            case b0: {
                editTime(1);
                return;
            }
            case d0: {
                int id = (int) tag;
                if (id == R.id.v_detail) {
                    detailExpanded = !detailExpanded;
                    fastWalk = false;
                    buildItems(items);
                    itemAdapter.notifyDataSetChanged();
                    return;
                }
                if (id == R.id.v_share) {
                    ShareReportActivity.startWithData(this, dayRecord.getPlanId(), dayRecord.getWeek(), dayRecord.getDay(), dayRecord.getTime());
                    MessageHelper.logEvent(this, StringDecoder.decode("", ""), getPageName(), StringDecoder.decode("", ""), null);
                }
                return;
            }
            case e0: {
                int selected;
                int id = (int) tag;
                int current = item.getSelectedIndex();
                MessageHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                if (id == R.id.tv_notgood) {
                    selected = (current == 1) ? 0 : 1;
                } else if (id == R.id.tv_good) {
                    selected = (current == 2) ? 0 : 2;
                } else {
                    selected = current;
                }

                feedbackChoice = selected;
                item.setSelectedIndex(selected);
                itemAdapter.notifyItemChanged(position);

                if (selected == 1) {
                    MessageHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                    ResultFeedbackActivity.startFeedback(this, "");
                }
                if (selected == 2) {
                    MessageHelper.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                    if (!StepUtils.isRate2gpShown(this, null)) {
                        RatingHelper.show(this);
                    }
                }
                return;
            }
            case f0: {
                String selected = (String) tag;
                String current = stats.getLabel();
                if (!selected.equals(current)) {
                    stats.setLabel(selected);
                    dayRecord.setNote(selected);
                    scheduleRefresh();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                saveAndBroadcast(this);
                return;
            case 2:
                pickDialogFlag(1073741824);
                return;
            case 3:
                showInterstitial();
                return;
            default:
                return;
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isTitleVisible() {
        return true;
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        if (!TextUtils.isEmpty(action) && TextUtils.equals(StringDecoder.decode("", ""), action)) {
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdManager adManager = AdManager.getInstance(this);
            if (adManager.isReady() && handler != null) {
                handler.sendEmptyMessageDelayed(3, 200L);
            }
        }
    }

    @Override
    public void onBackPressed() {
        sendCloseBroadcast();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_center_map) {
            if (locationView != null) {
                locationView.recenter();
            }
            MessageHelper.logEvent(v.getContext(), StringDecoder.decode("", ""), getPageName(), StringDecoder.decode("", ""), null);
            return;
        }
        if (id != R.id.iv_share_close) {
            return;
        }

        sendCloseBroadcast();
        finish();
        MessageHelper.logEvent(v.getContext(), StringDecoder.decode("", ""), getPageName(), StringDecoder.decode("", ""), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.applyLanguage(this);
        ScreenSetup.apply(this);
        handler = new WeakHandler<>(this);
        setContentView(R.layout.activity_share);

        findViews();
        readIntent(savedInstanceState);
        setupViews();

        PrefsUtils.update(this, false, true);

        if (stats.getPathBuffer() != null) {
            gpsStub.setLayoutResource(R.layout.common_gps);
            locationView = (LocationTrackerView) gpsStub.inflate();
        } else {
            gpsStub.setLayoutResource(R.layout.common_no_gps);
            gpsStub.inflate();
        }

        if (locationView != null) {
            locationView.setCenterBtn(mapCenterButton);
            MapHelper.restoreState(locationView, savedInstanceState);
        }

        ReminderHelper.cancelNotification(this, 12);

        receiver = new WeakReceiver<>(this);
        IntentFilter filter = new IntentFilter(StringDecoder.decode(
            "",
            ""));
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        if (savedInstanceState != null) {
            pendingPrompt = savedInstanceState.getBoolean(StringDecoder.decode("", ""), pendingPrompt);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (locationView != null) {
            locationView.onDestroy();
            locationView.setCenterBtn(null);
        }

        if (listView != null) {
            listView.setAdapter(null);
            listView.setLayoutManager(null);
            listView = null;
        }

        if (adapter != null) {
            adapter.setItemClickListener(null);
            adapter = null;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("", ""));
        if (fragment instanceof PickerDialog) {
            ((PickerDialog) fragment).setListener(null);
        }

        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }

        releaseViews();
        clearReferences();

        PrefsUtils.update(this, false, true);
        ExerciseManager.getInstance(this).release();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (locationView != null) {
            locationView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationView != null) {
            locationView.onPause();
        }

        handler.removeMessages(2);
        if (handler.hasMessages(1)) {
            saveAndBroadcast(this);
            handler.removeMessages(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationView != null) {
            locationView.onResume();
        }
        handler.sendEmptyMessageDelayed(2, 500L);
        refreshData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (locationView != null) {
            MapHelper.saveState(locationView, outState);
        }
        outState.putBoolean(StringDecoder.decode("", ""), pendingPrompt);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationView != null) {
            locationView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationView != null) {
            locationView.onStop();
        }
    }
}
