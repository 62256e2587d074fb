package unnamed;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.R;

public class ShareFragment extends ContentFragment implements ItemAdapter.ItemClickListener, WeakHandler.Callback, WeakReceiver.ReceiverCallback {

    boolean treadmillMode;

    WeakHandler<ShareFragment> messageHandler;

    WeakReceiver<ShareFragment> broadcastReceiver;

    List<ListItem> settingItems = new ArrayList<>();

    AudioManager audioManager;

    RecyclerView settingsList;

    ProfileAdapter settingsAdapter;

    private String[] countLabels;

    private String[] volumeLabels;

    private String[] unitLabels;

    private int selectedUnitIndex = -1;
    private boolean destroyed = false;


    private void bindViews(View rootView) {
        settingsList = (RecyclerView) rootView.findViewById(R.id.rv_setting_list);
    }

    private void buildSettingItems(List<ListItem> items) {
        Context ctx = getContext();
        items.clear();
        ListItem item;
        int pos;
        int currentUnit = StepUtils.readUnitTypePref(ctx);
        if (selectedUnitIndex != currentUnit) {
            selectedUnitIndex = currentUnit;
            pos = 1;
            while (pos < this.volumeLabels.length) {
                this.volumeLabels[pos] = String.valueOf(pos) + " " + this.unitLabels[selectedUnitIndex];
                ++pos;
            }
        }
        if (!treadmillMode) {
            item = new ListItem();
            item.setViewType(16);
            boolean compactNotify = ReminderHelper.isCompactNotification(ctx);
            pos = compactNotify ?
                    R.string.training_mode_treadmill : R.string.training_mode_outdoor;

            item.setId(compactNotify ? R.id.rb_training_treadmill : R.id.rb_training_outdoor);
            item.setItemType(ItemType.TRAINING_MODE.ordinal());
            item.setTitle(ctx.getString(pos));
            items.add(item);

            item = new ListItem();
            item.setViewType(8);
            items.add(item);
        } else {
            item = new ListItem();
            item.setViewType(15);
            items.add(item);
        }

        // Volume level
        item = new ListItem();
        item.setViewType(17);
        int progress = ReminderHelper.getTargetPercent(ctx);
        if (audioManager != null) {
            progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 /
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        item.setProgress(progress);
        item.setItemType(ItemType.VOLUME.ordinal());
        items.add(item);

        item = new ListItem();
        item.setViewType(15);
        items.add(item);

        item = new ListItem();
        item.setViewType(2);
        item.setItemType(ItemType.VIBRATE.ordinal());
        item.setTitle(ctx.getString(R.string.coach_vibrate));
        item.setChecked(ReminderHelper.vibrateEnabled(ctx, null));
        item.setHeight(59);
        items.add(item);


        item = new ListItem();
        item.setViewType(8);
        items.add(item);

        item = new ListItem();
        item.setViewType(5);
        item.setTitle(ctx.getString(R.string.coach_section_voice));
        items.add(item);


        int reminderMinutes = ReminderHelper.getReminderMinutes(ctx);
        item = new ListItem();
        item.setViewType(10);
        item.setTitle(getString(R.string.coach_reminder_minutes));
        item.setOptions(this.countLabels);
        item.setSelectedIndex(reminderMinutes);
        item.setItemType(ItemType.REMINDER_MINUTES.ordinal());
        items.add(item);


        pos = ReminderHelper.getRetryCount(ctx);
        item = new ListItem();
        item.setViewType(10);
        item.setTitle(getString(R.string.coach_speed_reminder));
        item.setOptions(this.volumeLabels);
        item.setSelectedIndex(pos);
        item.setItemType(ItemType.RETRY_COUNT.ordinal());
        items.add(item);


        item = new ListItem();
        item.setViewType(8);
        items.add(item);

        item = new ListItem();
        item.setViewType(5);
        item.setTitle(ctx.getString(R.string.coach_section_alerts));
        items.add(item);


        item = new ListItem();
        item.setViewType(2);
        item.setItemType(ItemType.TOP_SPEED_ALWAYS.ordinal());
        item.setTitle(ctx.getString(R.string.coach_reminder_minutes));
        item.setChecked(ReminderHelper.isFlagEnabled(ctx, 2));
        items.add(item);


        item = new ListItem();
        item.setViewType(2);
        item.setItemType(ItemType.SPEED_VIBRATION.ordinal());
        item.setTitle(ctx.getString(R.string.coach_speed_reminder));
        item.setChecked(ReminderHelper.isFlagEnabled(ctx, 0));
        items.add(item);

        item = new ListItem();
        item.setViewType(2);
        item.setItemType(ItemType.GOAL_VIBRATION.ordinal());
        item.setTitle(ctx.getString(R.string.coach_goal_vibration));
        item.setChecked(ReminderHelper.isFlagEnabled(ctx, 1));
        items.add(item);


        item = new ListItem();
        item.setViewType(2);
        item.setItemType(ItemType.BRIEFLY_CLICK.ordinal());
        item.setTitle(ctx.getString(R.string.coach_brief_click));
        item.setChecked(ReminderHelper.isFlagEnabled(ctx, 3));
        items.add(item);


        item = new ListItem();
        item.setViewType(8);
        items.add(item);
        item = new ListItem();
        item.setViewType(18);
        item.setIconDrawable(ReminderHelper.getPlayerIcon(ctx));
        item.setItemType(ItemType.FALLBACK_DIALOG.ordinal());
        items.add(item);


        item = new ListItem();
        item.setViewType(8);
        items.add(item);
        currentUnit = StepUtils.readUnitTypePref(ctx);
        item = new ListItem();
        item.setViewType(10);
        item.setTitle(getString(R.string.coach_distance_unit));
        String[] options = this.unitLabels;
        item.setOptions(options);
        item.setSelectedIndex(currentUnit);
        item.setItemType(ItemType.DISTANCE_UNIT.ordinal());
        items.add(item);
    }

    private void setupList() {

        Context ctx = getContext();
        this.countLabels = new String[31];
        String minuteSuffix = ctx.getString(R.string.minute_suffix);
        String noReminder = ctx.getString(R.string.option_off);
        this.countLabels[0] = noReminder;
        int i = 1;
        while (i < this.countLabels.length) {
            this.countLabels[i] = String.valueOf(i) + " " + minuteSuffix;
            ++i;
        }
        this.volumeLabels = new String[11];
        this.volumeLabels[0] = noReminder;
        this.unitLabels = new String[]{
                ctx.getString(R.string.unit_km_short),
                ctx.getString(R.string.unit_mile_short)
        };
        buildSettingItems(this.settingItems);
        this.settingsAdapter = new ProfileAdapter(ctx, this.settingItems);

        // Setup click handler for list items
        this.settingsAdapter.setItemClickListener(this);
        this.settingsList.setAdapter(this.settingsAdapter);
        this.settingsList.setLayoutManager(new LinearLayoutManager(ctx));
    }

    private void refreshSettings() {
        buildSettingItems(settingItems);
        settingsAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        bindViews(rootView);
        setupList();
        return rootView;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.broadcastReceiver);
        if (this.messageHandler != null) {
            this.messageHandler.removeCallbacksAndMessages(null);
            this.messageHandler = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            Activity activity = getActivity();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                activity.finish();
            } else {
                ReminderHelper.setStyleFlag(activity, true);
                refreshSettings();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onItemClick(ItemAdapter adapter, int position, final Object value) {
        if (position < 0) {
            return;
        }

        final ListItem item = settingItems.get(position);
        int itemType = item.getItemType();
        ItemType type = ItemType.fromOrdinal(itemType);
        final Context context = getActivity();
        if (type != ItemType.UNTRACKED) {
            MessageHelper.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), type.name(), null);
        }
        switch (type) {
            case VIBRATE:
                final boolean isVibrate = (boolean) value;
                ReminderHelper.vibrateEnabled(context, !isVibrate);
                item.setChecked(!isVibrate);
                MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), isVibrate ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), null);
                settingsAdapter.notifyItemChanged(position);
                break;
            case TRAINING_MODE:
                int newId = (Integer) value;
                final boolean isCompactNotification =  newId == R.id.rb_training_treadmill;
                int pos = isCompactNotification ? R.string.training_mode_treadmill : R.string.training_mode_outdoor;
                item.setId(newId);
                item.setTitle(context.getString(pos));
                if (isCompactNotification != ReminderHelper.isCompactNotification(context)) {
                    ReminderHelper.setStyleFlag(context, isCompactNotification);
                }
                MessageHelper.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", "") + (isCompactNotification ? StringDecoder.decode("", "5JCBhrat") : StringDecoder.decode("", "")), "", null);
                settingsAdapter.notifyItemChanged(position);
                break;
            case VOLUME:
                int currentProgress = (int) value;
                if(currentProgress != item.getProgress()) {
                    item.setProgress(currentProgress);
                    if(audioManager != null) {
                        int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int volume = maxMusicVolume * currentProgress / 100;
                        try {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                        } catch (Exception ex) {
                            MessageHelper.logError(context, StringDecoder.decode("", ""), ex, false);
                        }
                    }
                    ReminderHelper.setTargetPercent(context, currentProgress);
                }
                break;
            case FALLBACK_DIALOG:
                ReminderHelper.showFallbackDialog(context);
                break;
            case DISTANCE_UNIT:
                View anchor = (View) value;
                MenuDialogs.showDropDownMenu(context, anchor,
                        item.getOptions(),
                        item.getSelectedIndex(), new MenuDialogs.OnItemPickListener() {
                            @Override
                            public void onItemPicked(int index) {
                                if (index != item.getSelectedIndex()) {
                                    StepUtils.setUnitType(context, index, true);
                                    MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", index == 0 ? "" : ""), null);
                                    buildSettingItems(settingItems);
                                    item.setSelectedIndex(index);
                                    settingsAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                break;
            case SPEED_VIBRATION:
                boolean speedEnabled = (Boolean) value;
                ReminderHelper.setFlag(context, 0, !speedEnabled);
                item.setChecked(!speedEnabled);
                MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), (speedEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", "")), null);
                settingsAdapter.notifyItemChanged(position);
                break;
            case GOAL_VIBRATION:
                boolean goalEnabled = (Boolean) value;
                ReminderHelper.setFlag(context, 1, !goalEnabled);
                item.setChecked(!goalEnabled);
                MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), (goalEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", "")), null);
                settingsAdapter.notifyItemChanged(position);
                break;
            case TOP_SPEED_ALWAYS:
                boolean maxSpeed = (Boolean) value;
                ReminderHelper.setFlag(context, 2, !maxSpeed);
                item.setChecked(!maxSpeed);
                MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), (maxSpeed ? StringDecoder.decode("", "") : StringDecoder.decode("", "")), null);
                settingsAdapter.notifyItemChanged(position);
                break;
            case BRIEFLY_CLICK:
                boolean autoHide = (Boolean) value;
                ReminderHelper.setFlag(context, 3, !autoHide);
                item.setChecked(!autoHide);
                MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), (autoHide ? StringDecoder.decode("", "") : StringDecoder.decode("", "")), null);
                settingsAdapter.notifyItemChanged(position);
                break;
            case REMINDER_MINUTES:
                MenuDialogs.showDropDownMenu(context, (View) value,
                        item.getOptions(),
                        item.getSelectedIndex(), new MenuDialogs.OnItemPickListener() {
                            @Override
                            public void onItemPicked(int index) {
                                if (index != item.getSelectedIndex()) {
                                    ReminderHelper.setReminderMinutes(context, index);
                                    MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), String.valueOf(index), null);
                                    item.setSelectedIndex(index);
                                    settingsAdapter.notifyItemChanged(position);
                                }
                            }
                        });
                break;
            case RETRY_COUNT:
                MenuDialogs.showDropDownMenu(context, (View) value,
                        item.getOptions(),
                        item.getSelectedIndex(), new MenuDialogs.OnItemPickListener() {
                            @Override
                            public void onItemPicked(int index) {
                                if (index != item.getSelectedIndex()) {
                                    ReminderHelper.setRetryCount(context, index);
                                    MessageHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), String.valueOf(index), null);
                                    item.setSelectedIndex(index);
                                    settingsAdapter.notifyItemChanged(position);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (getActivity() == null) {
            return;
        }
        if (destroyed) {
            return;
        }
        int what = msg.what;
    }

    @Override
    public CharSequence getTitle(Context ctx) {
        return ctx.getString(R.string.coach_settings_title);
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        String broadcastReset = StringDecoder.decode("", "");
        if (broadcastReset.equals(action)) {
            refreshSettings();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.messageHandler = new WeakHandler<>(this);
        this.destroyed = false;
        Context context = getContext();
        if (context == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            this.treadmillMode = args.getBoolean(StringDecoder.decode("", ""), false);
        }
        this.broadcastReceiver = new WeakReceiver<>(this);
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
        IntentFilter filter = new IntentFilter(StringDecoder.decode("", ""));
        LocalBroadcastManager.getInstance(context).registerReceiver(this.broadcastReceiver, filter);
    }
}
