package walking.weightloss.walk.tracker.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Calendar;

import androidx.appcompat.app.ActionBar;
import unnamed.ScreenSetup;
import unnamed.AlarmScheduler;
import unnamed.StepUtils;
import unnamed.BaseActivity;
import unnamed.DayAdapter;
import unnamed.DayItem;
import unnamed.DeviceRomHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.MenuDialogs;
import unnamed.MessageHelper;
import unnamed.PermissionDialog2;
import androidx.core.app.ActivityCompat;
import unnamed.ReminderDialogHelper;
import unnamed.SettingsDialog;
import unnamed.StringDecryptor;
import unnamed.LanguageUtils;
import walking.weightloss.walk.tracker.R;

public class ReminderActivity extends BaseActivity implements View.OnClickListener, DayAdapter.Listener, TimePickerDialog.OnTimeSetListener {
    public static final String EXTRA_TYPE = StringDecryptor.decrypt("", "");
    public static final String EXTRA_TIME = StringDecryptor.decrypt("", "");
    private final int requestCode = 400;
    private Toolbar toolbar;
    private ActionBar actionBar;
    private RelativeLayout timeAreaLayout;
    private RelativeLayout dayListLayout;
    private TextView timeContentText;
    private TextView saveButton;
    private TextView dayListText;
    private TextView timeTitleText;

    private MaterialDialog dialog = null;
    private ArrayList<DayItem> dayItems;
    private DayAdapter dayAdapter;
    private SwitchCompat reminderSwitch;
    //key
    private String enabledPrefKey = StringDecryptor.decrypt("", "");
    private String dayMaskPrefKey = StringDecryptor.decrypt("", "");
    private String timePrefKey = StringDecryptor.decrypt("", "");
    private int defaultTime = 1830;
    private boolean useDefaults = false;
    private String[] weekDayNames;
    private String[] weekDayLabels;
    private long dayMask;
    private long savedDayMask;
    private long pickedTime;
    private long savedTime;
    private boolean reminderEnabled;
    private boolean initialEnabled;
    private String title = "";
    private String analyticsKey = StringDecryptor.decrypt("", "");
    private long lastSwitchClick = 0;
    PermissionDialog2 permissionDialog;

    private boolean checkReminderPermission() {
        return ensureReminderPermission(false);
    }

    private boolean ensureReminderPermission(boolean requestNow) {
        if (!DeviceRomHelper.areNotificationsEnabled(this)) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (requestNow) {
                    ActivityCompat.requestPermissions(this, new String[]{StringDecryptor.decrypt("", "")}, requestCode);
                } else {
                    showPermissionDialog(!ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecryptor.decrypt("", "")));
                }
            } else {
                showPermissionDialog(true);
            }
            return false;
        }
        boolean granted = DeviceRomHelper.canScheduleExactAlarms(this);
        if (!granted) {
            new SettingsDialog(this).show();
        }
        return granted;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public boolean applyWindowInsets() {
        return true;
    }

    @Override
    public String getPageName() {
        return StringDecryptor.decrypt("", "");
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        timeTitleText = (TextView) findViewById(R.id.iv_reminder_time_title);
        reminderSwitch = (SwitchCompat) findViewById(R.id.sc_button);
        timeAreaLayout = (RelativeLayout) findViewById(R.id.rl_reminder_time_area);
        dayListLayout = (RelativeLayout) findViewById(R.id.rl_day_list);
        timeContentText = (TextView) findViewById(R.id.iv_reminder_time_content);
        saveButton = (TextView) findViewById(R.id.tv_save_button);
        dayListText = (TextView) findViewById(R.id.tv_day_list);
    }

    private int getDayMask() {
        int dayMask = 0;
        for (int i = 0; i < 7; i++) {
            DayItem dayItem = dayItems.get(i);
            if (dayItem.checked) {
                dayMask |= (1 << i);
            }
        }
        return dayMask;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        LanguageUtils.applyLanguage(this);
        setContentView(R.layout.activity_reminder);
        bindViews();
        readIntent();
        setupViews();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        long mills = intent.getLongExtra(EXTRA_TIME, 0);
        if (type != 1) {
            title = getString(R.string.reminder_workout);
        } else {
            enabledPrefKey = StringDecryptor.decrypt("", "");
            dayMaskPrefKey = StringDecryptor.decrypt("", "");
            timePrefKey = StringDecryptor.decrypt("", "");
            useDefaults = true;
            title = getString(R.string.app_name);
            defaultTime = 900;
            analyticsKey = StringDecryptor.decrypt("", "");
        }
        if (mills > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mills);
            // Time is kept as hour * 100 + minute, rounded down to half an hour
            defaultTime = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE) / 30 * 30;
        }
    }

    private void fillDayItems(ArrayList<DayItem> dayItems, long daymask) {
        dayItems.clear();
        DayItem item;
        for (int i = 0; i < 7; ++i) {
            item = new DayItem(weekDayLabels[i], 0L != ((1 << i) & daymask));
            item.setIcons(R.drawable.vector_ic_checkbox_rect_checked, R.drawable.vector_ic_checkbox_rect_uncheck);
            dayItems.add(item);
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(StepUtils.makeTypefaceSpan(getString(R.string.time_reminder).toUpperCase(), getString(R.string.change_reminder)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow);
        }
        timeTitleText.setText(title);
        timeAreaLayout.setOnClickListener(this);
        dayListLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        weekDayNames = getResources().getStringArray(R.array.daynames);
        weekDayLabels = getResources().getStringArray(R.array.weekdays_abrv);
        initialEnabled = StepUtils.getBoolPref(this, enabledPrefKey, useDefaults);
        savedTime = StepUtils.getLongPref(this, timePrefKey, -1);
        savedDayMask = StepUtils.getLongPref(this, dayMaskPrefKey, -1);
        pickedTime = savedTime < 0 ? defaultTime : savedTime;
        dayMask = savedDayMask < 0 ? 0x0000007F : savedDayMask;
        boolean needSave = false;
        if (!DeviceRomHelper.areNotificationsEnabled(this)) {
            needSave = true;
            initialEnabled = false;
        }
        if (DeviceRomHelper.isAtLeastS() && !DeviceRomHelper.canScheduleExactAlarms(this)) {
            needSave = true;
            initialEnabled = false;
        }
        if (needSave) {
            StepUtils.putBooleanPref(this, enabledPrefKey, initialEnabled);
        }
        reminderEnabled = initialEnabled;
        savedTime = pickedTime;
        savedDayMask = dayMask;
        reminderSwitch.setChecked(reminderEnabled);
        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Revert toggles that come within 500 ms of the previous one
                if (lastSwitchClick > 0 && Math.abs(System.currentTimeMillis() - lastSwitchClick) < 500) {
                    buttonView.setChecked(!isChecked);
                    return;
                }
                lastSwitchClick = System.currentTimeMillis();
                if (isChecked && !reminderEnabled && !ensureReminderPermission(true)) {
                    reminderSwitch.setChecked(false);
                    return;
                }
                reminderEnabled = isChecked;
            }
        });
        timeContentText.setText(StepUtils.formatTime(this, (int) pickedTime));
        dayItems = new ArrayList<>();
        fillDayItems(dayItems, dayMask);
        dayListText.setText(StepUtils.joinWeekDays(dayMask, weekDayNames));
        dayAdapter = new DayAdapter(this, dayItems);
        dayAdapter.setOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!confirmDiscard()) {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!confirmDiscard()) {
            super.onBackPressed();
        }
    }

    private boolean confirmDiscard() {
        if (pickedTime == savedTime && dayMask == savedDayMask && initialEnabled == reminderEnabled) {
            MessageHelper.logEvent(this, analyticsKey, StringDecryptor.decrypt("", ""), null);
            return false;
        }
        if (dialog == null || !dialog.isShowing()) {
            dialog = MenuDialogs.createBaseDialog(this)
                    .content(R.string.discard_changes)
                    .positiveText(R.string.save)
                    .negativeText(R.string.no)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            saveReminder();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            MessageHelper.logEvent(ReminderActivity.this, analyticsKey, StringDecryptor.decrypt("", ""), null);
                            finish();
                        }
                    })
                    .build();
            dialog.show();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode && Build.VERSION.SDK_INT >= 33) {
            if (DeviceRomHelper.areNotificationsEnabled(this)) {
                StepUtils.refreshCounterNotify(this);
                SettingsDialog.needRecheck = true;
                refreshPermissionState();
            } else {
                showPermissionDialog(!ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecryptor.decrypt("", "")));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPermissionState();
    }

    private void refreshPermissionState() {
        if (PermissionDialog2.needRecheck) {
            PermissionDialog2.needRecheck = false;
            reminderEnabled = checkReminderPermission();
        } else if (DeviceRomHelper.isAtLeastS() && SettingsDialog.needRecheck) {
            SettingsDialog.needRecheck = false;
            reminderEnabled = checkReminderPermission();
        }
        if (reminderSwitch != null) {
            reminderSwitch.setChecked(reminderEnabled);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_reminder_time_area:
                showTimePicker();
                break;
            case R.id.rl_day_list:
                showDayPicker();
                break;
            case R.id.tv_save_button:
                saveReminder();
                break;
            default:
                break;
        }
    }

    private void saveReminder() {
        StepUtils.putBooleanPref(this, enabledPrefKey, reminderEnabled);
        StepUtils.putLongPref(this, dayMaskPrefKey, dayMask);
        StepUtils.putLongPref(this, timePrefKey, pickedTime);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecryptor.decrypt("", "")));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecryptor.decrypt("", "")));
        AlarmScheduler.cancelAlarm(this);
        finish();
        String daymask = String.format(StringDecryptor.decrypt("", ""), Long.toBinaryString(dayMask)).replace(" ", StringDecryptor.decrypt("", ""));
        MessageHelper.logEvent(this, analyticsKey, StringDecryptor.decrypt("", "") + daymask + StringDecryptor.decrypt("", "") + reminderEnabled, String.valueOf(pickedTime));
    }

    private void showDayPicker() {
        fillDayItems(dayItems, dayMask);
        MaterialDialog.Builder builder = MenuDialogs.createBaseDialog(this)
                .positiveText(R.string.done)
                .negativeText(R.string.no)
                .title(R.string.which_day_int_week)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        dayMask = getDayMask();
                        dayListText.setText(StepUtils.joinWeekDays(dayMask, weekDayNames));
                    }
                })
                .cancelable(false)
                .adapter(dayAdapter, null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = builder.show();
    }

    public static void start(Context context, int type) {
        launch(context, type, 0);
    }

    public static void launch(Context context, int type, long time) {
        Intent intent = new Intent(context, ReminderActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TIME, time);
        StepUtils.startActivitySafely(context, intent);
    }

    private void showPermissionDialog(boolean toSetting) {
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            permissionDialog = new PermissionDialog2(this, toSetting);
            permissionDialog.setCallback(new PermissionDialog2.Callback() {
                @Override
                public void onAllowClicked() {
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(ReminderActivity.this, new String[]{StringDecryptor.decrypt("", "")}, requestCode);
                    }
                }

                @Override
                public void onCloseClicked() {
                    ReminderDialogHelper.onEnter(this);
                }

                @Override
                public void onDismissed() {
                    PermissionDialog2.needRecheck = true;
                }
            });
            permissionDialog.show();
        }
    }

    private void showTimePicker() {
        int hour = (int) (pickedTime / 100);
        int minutes = (int) (pickedTime % 100);
        TimePickerDialog dialog = new TimePickerDialog(this, R.style.timePicker, this, hour, minutes, DateFormat.is24HourFormat(this));
        dialog.show();
    }

    @Override
    public void onItemClick(DayAdapter adapter, int index, Object data) {
        if (index < 0) {
            return;
        }
        DayItem dayItem = dayItems.get(index);
        dayItem.checked = !dayItem.checked;
        adapter.notifyItemChanged(index);
        if (getDayMask() == 0) {
            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        } else {
            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        pickedTime = hourOfDay * 100 + minute;
        timeContentText.setText(StepUtils.formatTime(this, (int) pickedTime));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reminderSwitch != null) {
            reminderSwitch.setOnCheckedChangeListener(null);
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
