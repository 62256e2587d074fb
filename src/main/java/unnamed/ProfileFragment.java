package unnamed;




import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import static unnamed.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.MainActivity;
import walking.weightloss.walk.tracker.activity.ReminderActivity;
import walking.weightloss.walk.tracker.activity.SelectTrainingPlanActivity;
import walking.weightloss.walk.tracker.activity.SettingListActivity;
import walking.weightloss.walk.tracker.activity.TTSConfigActivity;
import walking.weightloss.walk.tracker.iap.ui.PremiumRegularActivity;

public class ProfileFragment extends WorkoutStepBase implements ItemAdapter.ItemClickListener, WeakReceiver.ReceiverCallback{
    private List<ListItem> items;
    private RecyclerView recyclerView;
    private ProfileAdapter adapter;
    WeakReceiver<ProfileFragment> localReceiver;
    WorkoutPlanAdapter.StatusHolder headerHolder;

    private int levelIconRes;
    private String[] titles = null;
    private int activeDays = 0;
    private int totalDays = 0;
    private int progressPercent = 0;
    private boolean permissionDialogShown = false;

    private boolean pendingPermissionCheck = false;
    private boolean showPermissionRationale = false;
    private long lastPermissionRequestTime = 0;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (!isReady() || headerHolder == null || headerHolder.progressBar == null) {
                return;
            }
            headerHolder.progressBar.setProgress(progressPercent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Be tidy..
        releaseViews();

        if (getContext() != null) {
            if (localReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(localReceiver);
            }
            ExerciseManager.getInstance(getContext()).release();
        }
    }

    private void releaseViews() {
        if (headerHolder != null && headerHolder.progressBar != null) {
            headerHolder.progressBar.removeCallbacks(progressUpdater);
        }
        headerHolder = null;
        headerContainer = null;

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
            recyclerView = null;
        }

        if (adapter != null) {
            adapter.setItemClickListener(null);
            adapter = null;
        }
    }
    private ViewGroup headerContainer;

    private void bindViews(View v) {
        headerContainer = v.findViewById(R.id.l_head);
        recyclerView = v.findViewById(R.id.setting_list);
    }

    private int getPlanNameRes() {
        Context context = getContext();

        int storedPlan = ReminderHelper.getStoredPlanType(context);
        switch (storedPlan) {
            case 2:
                return R.string.intermediate;
            case 3:
                return R.string.advanced;
            default:
                return R.string.beginner;
        }
    }

    private void computeStats() {
        Context context = getContext();
        activeDays = 0;
        totalDays = 0;
        int storedPlan = ReminderHelper.getStoredPlanType(context);
        levelIconRes = WorkoutPlanAdapter.levelDrawable(storedPlan);
        List<DayRecord> plans = ReminderHelper.getCurrentPlans(context);
        for (int i = 0; i < plans.size(); i += 7) {
            for (int j = 0; j < 7; j++) {
                DayRecord record = plans.get(i+j);
                if (record.completed) {
                    activeDays++;
                }
                totalDays++;
            }
        }
        if (totalDays > 0) {
            progressPercent = (activeDays * 100) / totalDays;
        }
    }

    private void setupList() {
        headerHolder = new WorkoutPlanAdapter.StatusHolder(headerContainer);
        updateHeader();
        titles = getResources().getStringArray(R.array.week_days_short);
        items = new ArrayList<>();
        fillItems(items);
        adapter = new ProfileAdapter(getContext(), items);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private boolean isReady() {
        return isAdded()
                && !isRemoving()
                && headerContainer != null;
    }

    private void showResetDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        MaterialDialog.Builder builder = MenuDialogs.createBaseDialog(context);
        builder.title(R.string.reset_plan)
                .negativeText(R.string.dialog_cancel)
                .positiveText(R.string.dialog_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ReminderHelper.refreshPlansAsync(dialog.getContext());
                    }
                });

        builder.show();
    }

    private void updateHeader() {
        if (headerHolder == null || !isReady()) {
            return;
        }

        headerHolder.completeText.setText(String.valueOf(activeDays));
        headerHolder.levelImage.setImageResource(levelIconRes);
        headerHolder.progressText.setText(String.format(Locale.ENGLISH, decode("", ""), progressPercent));
        if (headerHolder.progressBar != null ) {
            headerHolder.progressBar.removeCallbacks(progressUpdater);
            headerHolder.progressBar.post(progressUpdater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        bindViews(v);
        computeStats();
        setupList();

        // Register our local broadcasts.
        localReceiver = new WeakReceiver<>(this);
        IntentFilter filter = new IntentFilter(decode("", ""));
        filter.addAction(decode("", ""));
        filter.addAction(decode("", ""));
        filter.addAction(decode("", ""));
        filter.addAction(decode("", ""));
        filter.addAction(decode("", ""));

        filter.addAction(decode("", ""));

        LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(localReceiver, filter);
        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentActivity context = getActivity();
        if (context == null) {
            return;
        }

        if (requestCode == 512) {
            MenuDialogs.createEmptyInputDialog(context).show();
        } else if (requestCode == 768) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!DeviceRomHelper.areNotificationsEnabled(context)) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(context, decode("", ""))) {
                        long dt = Math.abs(System.currentTimeMillis() - lastPermissionRequestTime);
                        // Denied within 400 ms of the request, with no rationale due before it: offer our own dialog.
                        if (!showPermissionRationale && dt < 400) {
                            pendingPermissionCheck = true;
                            if (context instanceof MainActivity) {
                                MainActivity ma = (MainActivity) context;

                                if (ma.permissionDialog != null && ma.permissionDialog.isShowing()) {
                                    return;
                                }

                                PermissionDialog2 dialog = new PermissionDialog2(context, true);
                                ma.permissionDialog = dialog;
                                dialog.setCallback(new PermissionDialog2.Callback() {
                                    @Override
                                    public void onCloseClicked() {
                                        ReminderDialogHelper.onEnter(this);
                                    }

                                    @Override
                                    public void onDismissed() {
                                        ReminderDialogHelper.onExit(this);
                                    }

                                    @Override
                                    public void onAllowClicked() {
                                        ProfileFragment.this.requestPermissions(new String[]{decode("", "")}, 768);
                                    }

                                });
                                ma.permissionDialog.show();
                            }
                        }
                    }
                }
                else {
                    StepUtils.refreshCounterNotify(getContext());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pendingPermissionCheck && DeviceRomHelper.areNotificationsEnabled(getContext())) {
            pendingPermissionCheck = false;
            StepUtils.refreshCounterNotify(getContext());
        }

        refreshItems();
    }

    @Override
    public int getTotalSteps() {
        return R.drawable.ic_wp_profile;
    }

    @Override
    public int getCurrentStep() {
        return R.string.profile;
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        Context ctx = ProfileFragment.this.getActivity();
        if (ctx == null) {
            return;
        }

        if (decode("", "").equals(action)
                || decode("", "").equals(action)) {
            if (items != null && adapter != null && isReady()) {
                fillItems(items);
                adapter.notifyDataSetChanged();
            }
        }
        else if (decode("", "").equals(action)
                || decode("", "").equals(action)) {
            if (isReady()) {
                computeStats();
                updateHeader();
            }
        }
        else if (decode("", "").equals(action)
                || decode("", "").equals(action)) {
            if (items != null && adapter != null && isReady()) {
                fillItems(items);
                adapter.notifyDataSetChanged();
            }
        }
        else if (decode("", "").equals(action)) {
            ExerciseManager.reset();
            if (items != null && adapter != null && isReady()) {
                fillItems(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    void fillItems(List<ListItem> items) {
        Context context = getActivity();
        items.clear();
        ListItem item;

        // Settings
        item = new ListItem();
        item.setViewType(0);
        item.setIconRes(R.drawable.ic_profile_settings);
        item.setTitle(getContext().getString(R.string.setting));
        item.setDescription(getContext().getString(R.string.option_off));
        item.setItemType(ItemType.C.ordinal());
        items.add(item);

        // Line
        item = new ListItem();
        item.setViewType(8);
        items.add(item);

        // Premium
        if (!CacheStore.getInstance(getActivity()).isPremium()) {
            item = new ListItem();
            item.setViewType(0);
            item.setIconRes(R.drawable.vector_ic_crown);
            item.setTitle(context.getString(R.string.premium_title).toUpperCase());
            item.setDescription(context.getString(R.string.option_off));
            item.setItemType(ItemType.B.ordinal());
            items.add(item);

            // Line
            item = new ListItem();
            item.setViewType(15);
            items.add(item);
        }

        // Workout plan
        item = new ListItem();
        item.setViewType(6);
        item.setIconRes(R.drawable.ic_level);
        item.setTitle(context.getString(R.string.plan_level));
        item.setDescription(context.getString(getPlanNameRes()));
        item.setItemType(ItemType.F.ordinal());
        items.add(item);

        // Line
        item = new ListItem();
        item.setViewType(15);
        items.add(item);

        if (ExerciseManager.getInstance(context).hasIssue(context, true)) {
            // Fix issue
            item = new ListItem();
            item.setViewType(0);
            item.setIconRes(R.drawable.ic_wp_fix_issue);
            item.setTitle(context.getString(R.string.fix_issue));
            item.setItemType(ItemType.n.ordinal());
            items.add(item);

            // Line
            item = new ListItem();
            item.setViewType(15);
            items.add(item);
        }

        // Reminder
        item = new ListItem();
        item.setViewType(6);
        item.setIconRes(R.drawable.ic_reminder);
        item.setTitle(context.getString(R.string.reminder));
        item.setItemType(ItemType.k.ordinal());
        item.setSecondaryText(StepUtils.getWeekDaysText(context, decode("", ""), titles));

        if (StepUtils.getBoolPref(context, decode("", ""), false)
                && DeviceRomHelper.canScheduleNotifications(context)) {
            item.setDescription(StepUtils.formatTime(context, (int) StepUtils.getLongPref(getActivity(), decode("", ""), 1830L)));
        } else {
            item.setDescription(context.getString(R.string.option_off));
        }

        items.add(item);

        // Line
        item = new ListItem();
        item.setViewType(15);
        items.add(item);

        // Reset plan
        item = new ListItem();
        item.setViewType(0);
        item.setIconRes(R.drawable.ic_restart);
        item.setTitle(context.getString(R.string.reset_plan));
        item.setItemType(ItemType.j0.ordinal());
        items.add(item);

        if (StepSensorState.check(context) == 0) {
            // Line
            item = new ListItem();
            item.setViewType(15);
            items.add(item);

            // Step counter
            item = new ListItem();
            item.setViewType(2);
            item.setIconRes(R.drawable.vector_ic_step_counter);
            item.setTitle(getString(R.string.step_counter));
            item.setHeight(56);
            item.setChecked(StepUtils.shouldAlive(context));
            item.setItemType(ItemType.g0.ordinal());
            items.add(item);
        }

        // Line
        item = new ListItem();
        item.setViewType(15);
        items.add(item);

        // Language
        item = new ListItem();
        item.setViewType(10);
        item.setIconRes(R.drawable.ic_language);
        item.setTitle(context.getString(R.string.set_language));
        item.setOptions(LanguageUtils.getLanguageNames());
        int langIndex = LanguageUtils.getSavedLanguageIndex(getActivity());
        if (langIndex != -1) {
            item.setSelectedIndex(langIndex);
            item.setExplicitSelection(true);
        }
        else {
            item.setSelectedIndex(LanguageUtils.detectDefaultLanguageIndex(getActivity()));
            item.setExplicitSelection(false);
        }
        item.setItemType(ItemType.v.ordinal());
        items.add(item);

        // Line
        item = new ListItem();
        item.setViewType(15);
        items.add(item);

        // Text-to-speech settings
        item = new ListItem();
        item.setViewType(0);
        item.setIconRes(R.drawable.icon_12);
        item.setTitle(context.getString(R.string.voice_settings));
        item.setItemType(ItemType.N.ordinal());
        items.add(item);

        // Line
        item = new ListItem();
        item.setViewType(8);
        items.add(item);

        // Feedback
        item = new ListItem();
        item.setViewType(0);
        item.setIconRes(R.drawable.ic_feedback);
        item.setTitle(context.getString(R.string.feedback));
        item.setItemType(ItemType.q.ordinal());
        items.add(item);

        // Line
        item = new ListItem();
        item.setViewType(15);
        items.add(item);

        item = new ListItem();
        item.setViewType(0);
        item.setIconRes(R.drawable.ic_privacy);
        item.setTitle(context.getString(R.string.privacy_policy));
        item.setItemType(ItemType.s.ordinal());
        items.add(item);

        // Version
        String version = "";
        try {
            Properties p = new Properties();

            try {
                p.load(getActivity().getAssets().open(decode("", "")));
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (p.containsKey(decode("", ""))) {
                version = p.getProperty(decode("", ""));
            }

            version = decode("", "") +
                    getActivity().getApplicationContext().getPackageManager().
                            getPackageInfo(getActivity().getPackageName(), 0).versionName +
                    version;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        item = new ListItem();
        item.setViewType(12);
        item.setItemType(ItemType.UNTRACKED.ordinal());
        item.setTitle(version);
        items.add(item);
    }

    @Override
    public void onItemClick(ItemAdapter adapter, int index, Object data) {
        if (index < 0) {
            return;
        }

        ListItem item = items.get(index);
        ItemType type = ItemType.fromOrdinal(item.getItemType());
        final Context context = getActivity();
        if (type != ItemType.UNTRACKED) {
            MessageHelper.logEvent(getActivity(),
                    decode("", ""),
                    decode("", ""),
                    type.name(),
                    null);
        }

        switch (type) {
            case n:
                // Fix issue
                ExerciseManager.getInstance(context).showFix(context, true);

                if (!StepUtils.getBoolPrefOrFalse(context, decode("", ""))) {
                    StepUtils.putBooleanPref(context, decode("", ""), true);
                }
                break;

            case C:
                SettingListActivity.launch(context, true);
                break;

            case F:
                SelectTrainingPlanActivity.start(context);
                break;

            case s:
                // Privacy Policy
                try {
                    DebugConfig.openPage(context,
                            getString(R.string.privacy_policy),
                            ContextCompat.getColor(context, R.color.white),
                            decode("", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case g0:
                FragmentActivity f = getActivity();
                if (f == null) {
                    // Do nothing
                    break;
                }
                if (!(data instanceof Boolean)) {
                    break;
                }

                boolean prevAlive = ((Boolean) data);
                boolean alive = !prevAlive;

                // Switch to a new alive state.
                if (alive) {
                    // Start the counter service with alive state
                    StepUtils.startCounterService(getActivity());
                }
                else {
                    // Stop the counter service with alive state
                    StepUtils.stopCounter(getActivity());
                }
                item.setChecked(alive);

                AlarmScheduler.refresh(getActivity());

                // Log the change
                MessageHelper.logEvent(getActivity(),
                        decode("", ""),
                        decode("", ""),
                        alive ? decode("", "") : decode("", ""),
                        null);

                // Update item
                adapter.notifyItemChanged(index);

                if (getActivity() != null && !prevAlive) {
                    if (!DeviceRomHelper.areNotificationsEnabled(getActivity())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            lastPermissionRequestTime = System.currentTimeMillis();
                            showPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                    getActivity(),
                                    decode("", ""));
                            requestPermissions(new String[]{decode("", "")}, 768);
                        }
                    }
                }
                break;

            case j0:
                showResetDialog();
                break;

            case N:
                // Text-to-speech settings
                TTSConfigActivity.start(context, false);
                break;

            case B:
               PremiumRegularActivity.start(context, 0);
                break;

            case k: {
                ReminderActivity.start(context, 0);
                break;
            }

            case v: {
                MenuDialogs.showDropDownMenu(context,
                        (View)data,
                        // options
                       item.getOptions(),
                        //currently selected position
                       item.getSelectedIndex(),
                        picked -> {
                            // Apply only if it's different from the current
                            if (picked == item.getSelectedIndex() && item.isExplicitSelection()) {
                                // Do nothing.
                                return;
                            }

                            // Change the preferred language
                            LanguageUtils.saveLanguage(context, picked);

                            // Log the change
                            MessageHelper.logEvent(getActivity(),
                                    decode("", ""),
                                    decode("", ""),
                                    LanguageUtils.getLanguageName(context),
                                    null);

                            // Mark the new selection.
                            item.setSelectedIndex(picked);
                            item.setExplicitSelection(true);

                            // Apply and broadcast.
                            LanguageUtils.applyLanguage(context);
                            context.sendBroadcast(
                                    new Intent(decode("", ""))
                                            .setPackage(decode("", "")));

                            // Reset the cached string.
                            item.setDescription(null);

                            // Update item
                            adapter.notifyItemChanged(index);

                            LanguageChangeNotifier.getInstance().notifyChanged(context);
                            TtsManager.resetPreferences(context);

                            // Restart everything
                            Activity activity = (MainActivity) getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                            StepUtils.startActivitySafely(activity, new Intent(activity, MainActivity.class));
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        });
                break;
            }


            case UNTRACKED:
                if (BuildChecker.isBlocked()) {
                    break;
                }

                boolean granted = AccessCheck.check(this, 1);

                // Skip while the dialog is showing.
                if (permissionDialogShown) {
                    break;
                }

                if (granted) {
                    // Show a toast once
                    if (!EncodedConstants.debugMode) {
                        EncodedConstants.debugMode = true;
                        Toast.makeText(context, decode("", ""), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (EncodedConstants.debugMode){
                    MenuDialogs
                            .createDebugMenuDialog(context)
                            .dismissListener(dialogInterface -> {
                                // Flip the state.
                                permissionDialogShown = false;
                            }).show();
                    permissionDialogShown = true;
                }
                break;

            case q:
                if (EncodedConstants.debugMode) {
                    if (!FileUtils.canAccess(getActivity())) {
                        requestPermissions(new String[]{decode("", "")},
                                512);
                        break;
                    }
                }

                MenuDialogs.createEmptyInputDialog(getActivity()).show();
                break;
        }
    }

    public void refreshItems() {
        FragmentActivity f = getActivity();
        if (f == null) {
            // Do nothing
            return;
        }

        if (items == null || adapter == null || !isReady()) {
            return;
        }

        fillItems(items);
        adapter.notifyDataSetChanged();
    }

}
