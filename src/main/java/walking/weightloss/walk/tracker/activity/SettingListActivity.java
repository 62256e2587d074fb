package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;
import unnamed.IntegrityGuard;
import unnamed.BaseActivity;
import unnamed.DensityUtils;
import unnamed.DeviceRomHelper;
import unnamed.DrawableLoader;
import unnamed.MessageHelper;
import unnamed.ExerciseManager;
import unnamed.IntegrityChecker;
import unnamed.ItemAdapter;
import unnamed.ItemDivider;
import unnamed.ItemType;
import unnamed.ListItem;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MenuDialogs;
import unnamed.ProfileAdapter;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import unnamed.UnitConverter;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.WeakReceiver;
import unnamed.WeightPickerDialog;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.view.RippleView;

public class SettingListActivity extends BaseActivity implements ItemAdapter.ItemClickListener, WeakReceiver.ReceiverCallback {

    public static final String EXTRA_ALT_MODE = StringDecoder.decode("","");
    private static ItemType selectedType = ItemType.k0;

    private Toolbar toolbar;
    private ActionBar actionBar;
    RecyclerView recyclerView;

    ProfileAdapter adapter;

    List<ListItem> items;

    String[] stepValues;
    String[] entryValues;
    String[] entryLabels;


    String[] noticeLabels;
    String[] unitLabels;
    String[] valueLabels;

    WeakReceiver<SettingListActivity> receiver = null;

    private boolean refreshPending = false;

    boolean altMode = false;

    private static final String ACTION_HIGHLIGHT_ITEM = StringDecoder.decode("","");


    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public String getPageName() {
        return altMode ? StringDecoder.decode("","") : StringDecoder.decode("","");
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    protected boolean isBackArrowVisible() {
        return false;
    }


    void scheduleRefresh() {
        if(refreshPending || recyclerView == null){
            return;
        }

        refreshPending = true;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollToSelected();
                refreshPending = false;
            }
        });
    }

    int indexOfItem(int type) {
        if(items == null){
            return -1;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == type) {
                return i;
            }
        }

        return -1;
    }


    void scrollToSelected() {
        refreshPending = false;


        if (selectedType.ordinal() <= ItemType.a.ordinal() || selectedType.ordinal() >= ItemType.k0.ordinal()) {
            return;
        }

        if (recyclerView == null) {
            return;
        }

        final int position = indexOfItem(selectedType.ordinal());
        recyclerView.scrollToPosition(position);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                highlightItem(position);
            }
        });

        selectedType = ItemType.k0;

    }

    void highlightItem(int position){
        if(recyclerView == null){
            return;
        }

        View itemView = null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if(holder != null){
            itemView = holder.itemView;
        }
        if (itemView != null) {
            RippleView.addRipple(itemView);
        }
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public void onItemClick(final ItemAdapter adapter, final int position, Object p) {
        if(position<0){
            return;
        }

        final ListItem item = items.get(position);
        final ItemType type = ItemType.fromOrdinal(item.getItemType());

        if (type != ItemType.UNTRACKED) {
            MessageHelper.logEvent(this, StringDecoder.decode("",""), StringDecoder.decode("",""), type.name(), null);
        }

        final SettingListActivity activity = this;

        switch (type) {
            case j:
                if (p instanceof Boolean) {
                    boolean enable = (Boolean) p;
                    StepUtils.setNotificationEnabled(this, !enable);
                    item.setChecked(!enable);

                    MessageHelper.logEvent(activity, StringDecoder.decode("",""), StringDecoder.decode("",""), !enable ? StringDecoder.decode("","") : StringDecoder.decode("",""), null);
                    adapter.notifyItemChanged(position);
                }
                break;
            case k:
                ReminderActivity.start(activity, 1);
                break;
            case b:
                MenuDialogs.showDropDownMenu(this, (View) p, item.getOptions(), item.getSelectedIndex(), new MenuDialogs.OnItemPickListener() {
                    @Override
                    public void onItemPicked(int which) {
                        if (which != item.getSelectedIndex()) {
                            final int steps = 1000 * (which + 1);
                            StepUtils.setGoal(activity, steps);
                            MessageHelper.logEvent(activity, StringDecoder.decode("",""), StringDecoder.decode("",""), String.valueOf(steps), null);
                            item.setSelectedIndex(which);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });

                break;
            case o:

                MenuDialogs.showDropDownMenu(this, (View) p, item.getOptions(), item.getSelectedIndex(),
                        new MenuDialogs.OnItemPickListener() {
                            @Override
                            public void onItemPicked(int which) {
                                if (which != item.getSelectedIndex()) {
                                    StepUtils.setUnitType(activity, which, true);
                                    MessageHelper.logEvent(activity, StringDecoder.decode("",""), StringDecoder.decode("",""), which == 0 ? StringDecoder.decode("","") : StringDecoder.decode("",""), null);

                                    populateAltItems(SettingListActivity.this.items);
                                    item.setSelectedIndex(which);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                );

                break;

            case n:
                ExerciseManager.getInstance(this).show(this,true);
                if(!StepUtils.getBoolPrefOrFalse(this,StringDecoder.decode("",""))){
                    StepUtils.putBooleanPref(this,StringDecoder.decode("",""),true);
                }
                break;
            case f:
                final MaterialDialog.Builder builder = MenuDialogs.createNumberPickerDialog(this)
                        .positiveText(R.string.weight_new_title)
                        .negativeText(R.string.weight_new_message);
                builder.title(R.string.weight_title)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction action) {

                                WeightPickerDialog weightPicker = (WeightPickerDialog)dialog;
                                float weightRaw = weightPicker.getWeightValue();
                                int unit = weightPicker.getUnitIndex();

                                float displayWeight = UnitConverter.roundWeight(unit!=0 ? UnitConverter.lbToKg(weightRaw) : weightRaw);

                                final int oldUnit = StepUtils.readUnitTypePref(activity) ;
                                StepUtils.setWeight(activity, weightRaw, unit , true);
                                MessageHelper.logEvent(activity, StringDecoder.decode("",""), StringDecoder.decode("",""), String.valueOf(displayWeight), null);

                                if (oldUnit != unit) {
                                    populateAltItems(SettingListActivity.this.items);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    item.setDescription(StepUtils.getWeightDisplay(activity));

                                    adapter.notifyItemChanged(position);
                                }
                            }
                        });
                final WeightPickerDialog dialog = new WeightPickerDialog(this, builder, true);

                dialog.show();
                break;

            case c:
                MenuDialogs.showDropDownMenu(this, (View) p, item.getOptions(), item.getSelectedIndex(),
                        new MenuDialogs.OnItemPickListener() {
                            @Override
                            public void onItemPicked(int which) {
                                if (which != item.getSelectedIndex()) {
                                    StepUtils.setGender(activity, which, true);
                                    MessageHelper.logEvent(activity, StringDecoder.decode("",""), StringDecoder.decode("",""), which == 0 ? StringDecoder.decode("","") : StringDecoder.decode("",""), null);
                                    item.setSelectedIndex(which);
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        }
                );

                break;
            case e:
                StepUtils.startActivitySafely(this, new Intent(this, StepLengthActivity.class));
                break;

            case d:
                MenuDialogs.showDropDownMenu(this, (View) p, item.getOptions(), item.getSelectedIndex(),
                        new MenuDialogs.OnItemPickListener() {
                            @Override
                            public void onItemPicked(int which) {
                                if (which != item.getSelectedIndex()) {
                                    StepUtils.setStepDurationLevel(activity, which);
                                    item.setSelectedIndex(which);
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        }
                );
                break;

        }

    }

    private void initItems() {
        unitLabels = new String[]{getString(R.string.unit_distance_km), getString(R.string.unit_distance_mile)};
        valueLabels = new String[]{getString(R.string.add_weight_unit_kg) + StringDecoder.decode("","") + getString(R.string.units_kg), getString(R.string.lb) + StringDecoder.decode("","") + getString(R.string.units_lb)};

        noticeLabels = new String[]{getString(R.string.alarm_value_recommended)};
        entryLabels = getResources().getStringArray(R.array.alarm_days_of_week);
        entryValues = getResources().getStringArray(R.array.alarm_days_value);
        stepValues = new String[40];
        for (int i = 0; i < stepValues.length; i++) {
            stepValues[i] = String.valueOf(1000 * (i + 1));
        }


        items = new ArrayList<>();

        if (altMode) {
            populateAltItems(items);
        } else {
            populateItems(items);
        }


    }

    private void populateItems(List<ListItem> items) {
        items.clear();

        SettingListActivity activity = this;
        int goalValue = (StepUtils.getGoal(activity) / 1000) - 1;
        ListItem goal = new ListItem();
        goal.setViewType(10);
        goal.setTitle(getString(R.string.daily_goal_in_step));
        goal.setOptions(stepValues);
        goal.setSelectedIndex(goalValue);
        goal.setItemType(ItemType.b.ordinal());
        items.add(goal);

        ListItem reminder = new ListItem();
        reminder.setViewType(6);
        reminder.setTitle(getString(R.string.reminder_is_available));
        reminder.setItemType(ItemType.k.ordinal());

        boolean alarmOn =
                StepUtils.getBoolPref(activity, StringDecoder.decode("",""), true)
                        && DeviceRomHelper.areNotificationsEnabled(activity);

        reminder.setSecondaryText(StepUtils.getWeekDaysText(activity, StringDecoder.decode("",""), entryValues));
        reminder.setDescription(alarmOn ?
                StepUtils.formatTime(activity,
                        (int)StepUtils.getLongPref(activity, StringDecoder.decode("",""), 15 * 60L))
                : getString(R.string.not_set));
        items.add(reminder);

        if (Build.VERSION.SDK_INT < 25) {
            ListItem motivation = new ListItem();
            motivation.setViewType(2);
            motivation.setTitle(getString(R.string.notifications));
            motivation.setHeight(56);
            motivation.setChecked(StepUtils.isNotificationEnabled(activity));
            motivation.setItemType((ItemType.j).ordinal());
            items.add(motivation);
        }



        boolean exerciseVisible = ExerciseManager.getInstance(activity)
                .isAvailable(activity, true );
        if(exerciseVisible) {
                ListItem exercise = new ListItem();
                exercise.setViewType(0);
                exercise.setTitle(getString(R.string.exercise_helper));
                exercise.setItemType(ItemType.n.ordinal());
                items.add(exercise);

        }


    }

    private void populateAltItems(List<ListItem> items) {
        SettingListActivity activity = this;


        items.clear();

        int genderIndex = StepUtils.getGender(activity);
        ListItem gender = new ListItem();
        gender.setViewType(10);
        gender.setTitle(getString(R.string.pedometer_settings_gender));
        gender.setOptions(new String[]{getString(R.string.gender_male), getString(R.string.gender_female)});
        gender.setSelectedIndex(genderIndex);
        gender.setItemType(ItemType.c.ordinal());
        gender.setSecondaryText(getString(R.string.select_gender));
        items.add(gender);


        ListItem strideLength = new ListItem();
        strideLength.setViewType(6);
        strideLength.setTitle(getString(R.string.pedometer_settings_stride_length));
        strideLength.setDescription(StepUtils.getStrideDisplay(activity));

        strideLength.setItemType(ItemType.e.ordinal());
        strideLength.setSecondaryText(getString(R.string.stride_length_hint));
        items.add(strideLength);





        ListItem weight = new ListItem();
        weight.setViewType(6);
        weight.setTitle(getString(R.string.weight_title));
        weight.setDescription(StepUtils.getWeightDisplay(activity));
        weight.setItemType(ItemType.f.ordinal());
        weight.setSecondaryText(getString(R.string.weight_hint));

        items.add(weight);


        int unitIndex = StepUtils.readUnitTypePref(activity);
        ListItem unit = new ListItem();
        unit.setViewType(10);
        unit.setTitle(getString(R.string.pedometer_settings_distance_unit));
        unit.setOptions(valueLabels);
        unit.setSelectedIndex(unitIndex);
        unit.setItemType(ItemType.o.ordinal());
        items.add(unit);


    }

    private void setupList() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(altMode ? StepUtils.makeTypefaceSpan(getString(R.string.pedometer_settings_title).toUpperCase() ,getString(R.string.app_name)) : StepUtils.makeTypefaceSpan(getString(R.string.settings).toUpperCase() ,getString(R.string.app_name)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow);
        }

        adapter = new ProfileAdapter(this, items);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemDivider decoration = new ItemDivider(DrawableLoader.getDrawable(this, R.drawable.shape_list_divider), DensityUtils.dpToPx(16.0F, this));
        recyclerView.addItemDecoration(decoration);
    }


    private void handleAction(ItemType defaultType, String action) {
        if (ACTION_HIGHLIGHT_ITEM.equals(action)) {
            selectedType = defaultType;
            scheduleRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntegrityChecker.verifySignature(this);
        IntegrityGuard.verifyIntegrity(this);

        Intent intent = getIntent();
        if(intent != null){
            altMode = intent.getBooleanExtra(EXTRA_ALT_MODE, false);
        }
        setContentView(R.layout.activity_setting_list);
        bindViews();
        initItems();
        setupList();
        if(intent!=null){
            handleAction(ItemType.j, intent.getAction());
        }

        receiver = new WeakReceiver<SettingListActivity>(this);
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("",""));
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }

        ExerciseManager.getInstance(this).release();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAction(ItemType.j, intent.getAction());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static void launch(Context context, boolean alt) {
        Intent intent = new Intent(context, SettingListActivity.class);
        intent.putExtra(EXTRA_ALT_MODE, alt);
        StepUtils.startActivitySafely(context, intent);
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        if(StringDecoder.decode("","").equals(action)){
            if(items!=null) {
                if(altMode) {
                    populateAltItems(items);
                }else{
                    populateItems(items);
                }
                if(adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

}
