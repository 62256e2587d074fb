package unnamed;



import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.ContainerActivity;
import walking.weightloss.walk.tracker.activity.WorkoutActivity;

public class TrainingInfoFragment extends ContentFragment implements View.OnClickListener, AdPrompt.Callback, WeakHandler.Callback, WeakReceiver.ReceiverCallback {

    public static int trainingStep;

    RecyclerView trainingList;
    ImageView startButton;
    FloatingActionButton settingsButton;
    FloatingActionButton musicButton;
    RadioGroup trainingTypeGroup;
    TextView descriptionView;
    TextView warmUpView;

    ArrayList<TrainingStep> items = new ArrayList<TrainingStep>();
    int selectedIndex = -1;

    DayRecord currentTraining;
    int durationMinutes;
    int calories;

    private WeakHandler<TrainingInfoFragment> handler = null;
    private WeakReceiver<TrainingInfoFragment> connectivityReceiver = null;
    private boolean destroyed = false;
    private boolean canRequestLocation = true;
    boolean treadmillMode = false;
    boolean forceStart = false;
    private UnlockAdDialog loadingDialog;
    long lastLocationPromptTime = 0;
    boolean locationDialogShown = false;

    private void startWorkout(FragmentActivity activity) {
        if (!AdChecker.getInstance(activity).canStart(this, this)) return;
        boolean skipChecks = ReminderHelper.isCompactNotification(activity);
        if (!skipChecks) {
            if (!StepUtils.hasLocationPermission(activity)) {
                if (!locationDialogShown) {
                    new LocationPermissionDialog(activity, (dialog, which) -> startWorkout(activity)).show();
                    locationDialogShown = true;
                    return;
                }
                StepUtils.requestLocationPermission(this, 1);
                lastLocationPromptTime = SystemClock.elapsedRealtime();
                return;
            }
            if (!ReminderHelper.gpsPromptHandled) {
                LocationManager locationManager = (LocationManager) activity.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
                if (locationManager != null && !locationManager.isProviderEnabled(
                        StringDecoder.decode("", ""))) {
                    if (canRequestLocation) {
                        ReminderHelper.checkLocationSettings(getActivity(), handler, 11);
                        canRequestLocation = false;
                    } else {
                        new LocationServiceDialog(
                                getActivity(),
                                false,
                                StringDecoder.decode("", ""),
                                true,
                                StringDecoder.decode("", "")
                        ).show();
                    }
                    return;
                }
            }
        }

        String player = ReminderHelper.getPlayerPackage(activity);
        if (player.length() > 0 && !ReminderHelper.isPlayerInstalled(activity, player)) {
            ReminderHelper.showFallbackDialog(activity);
            return;
        }

        MotionData.reset();

        WorkoutActivity.start(activity, selectedIndex, skipChecks, forceStart);
        activity.finish();
    }

    private void bindViews(View rootView) {
        descriptionView = (TextView) rootView.findViewById(R.id.tv_description);
        trainingTypeGroup = (RadioGroup) rootView.findViewById(R.id.rg_training_type);
        trainingList = (RecyclerView) rootView.findViewById(R.id.rv_training_list);
        startButton = (ImageView) rootView.findViewById(R.id.fab_start);
        settingsButton = (FloatingActionButton) rootView.findViewById(R.id.fab_settings);
        musicButton = (FloatingActionButton) rootView.findViewById(R.id.fab_music);
        warmUpView = rootView.findViewById(R.id.iv_warm_up);
        RadioButton outdoor = rootView.findViewById(R.id.rb_training_outdoor);
        RadioButton treadmill = rootView.findViewById(R.id.rb_training_treadmill);
        outdoor.setButtonDrawable(new BitmapDrawable(null, ""));
        treadmill.setButtonDrawable(new BitmapDrawable(null, ""));
    }

    private void buildItems() {
        items.clear();

        int[] durations = new int[]{
                currentTraining.getWarmUpMinutes(),
                currentTraining.getNormalWalkMinutes(),
                currentTraining.getFastWalkMinutes(),
                currentTraining.getCoolDownMinutes()
        };
        if(treadmillMode) {
            durations[0] = 4;
        }

        for (int i = 0; i < 4; i++) {
            if (durations[i] == 0) {
                continue;
            }
            TrainingStep item = new TrainingStep();
            item.setDuration(durations[i]);
            item.setActive(true);
            switch (i) {
                case 0:
                    item.setIcon(R.drawable.ic_wp_warm_up);
                    item.setTitle(R.string.warm_up);
                    break;
                case 1:
                    item.setIcon(R.drawable.ic_wp_walk_normal);
                    item.setTitle(R.string.walk_normal);
                    break;
                case 2:
                    item.setIcon(R.drawable.ic_wp_walk_fast);
                    item.setTitle(R.string.walk_fast);
                    break;
                case 3:
                    item.setIcon(R.drawable.ic_wp_cool_down);
                    item.setTitle(R.string.cool_down);
                    item.setActive(false);
                    break;
            }
            items.add(item);
        }
    }

    private void setupViews() {
        Context ctx = getContext();
        TrainingStepAdapter adapter = new TrainingStepAdapter(ctx, items);
        trainingList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                ctx, LinearLayoutManager.VERTICAL, false);
        trainingList.setLayoutManager(layoutManager);
        trainingTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean isCompact = checkedId == R.id.rb_training_treadmill;
                ReminderHelper.setStyleFlag(group.getContext(), isCompact);
                descriptionView.setText(getString(isCompact ? R.string.training_mode_treadmill : R.string.training_mode_outdoor));
                MessageHelper.logEvent(
                        group.getContext(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                                + (isCompact ? StringDecoder.decode("", "") : StringDecoder.decode("", "")),
                        "",
                        null
                );
            }
        });
        updateTrainingType(ctx);
        startButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        if (treadmillMode) {
            boolean localProp = StepUtils.getBoolPref(ctx,
                    StringDecoder.decode("", ""),
                    false
            );
            if (localProp) {
                settingsButton.setImageResource(R.drawable.vector_ic_warm_no_dot);
            } else {
                settingsButton.setImageResource(R.drawable.vector_ic_warm_with_dot);
            }
            warmUpView.setVisibility(View.VISIBLE);
        }
    }

    private void showExitDialog() {
        ReminderHelper.buildInstallPlayerDialog(
                getActivity(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReminderHelper.gpsPromptHandled = true;
                        handler.sendEmptyMessage(10);
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ReminderHelper.gpsPromptHandled = true;
                        handler.sendEmptyMessage(10);
                    }
                }
        );
    }

    private void updateTrainingType(Context context) {
        boolean compact = ReminderHelper.isCompactNotification(context);
        trainingTypeGroup.check(compact ? R.id.rb_training_treadmill : R.id.rb_training_outdoor);
        descriptionView.setText(getString(
                compact ? R.string.training_mode_treadmill : R.string.training_mode_outdoor
        ));
    }

    @Override
    public boolean isTitleEnabled() {
        return true;
    }

    @Override
    public CharSequence getTitle(Context ctx) {
        return String.format(
                ReminderHelper.getLocale(),
                StringDecoder.decode("", ""),
                getString(R.string.week_number, String.valueOf(durationMinutes)),
                getString(R.string.day_index, String.valueOf(calories))
        );
    }

    @Override
    public void onReceive(
            final Context context,
            final String action,
            final Intent intent
    ) {
        if (StringDecoder.decode("", "").equals(action)) {
            ReminderHelper.setStyleFlag(context, true);
            updateTrainingType(context);
            startWorkout(getActivity());
        } else if (StringDecoder.decode("", "").equals(action)) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            new PermissionDialog(
                    activity,
                    false,
                    StringDecoder.decode("", ""),
                    true,
                    StringDecoder.decode("", "")
            ).show();
        } else if (!StringDecoder.decode("", "").equals(action) &&
                !StringDecoder.decode("", "").equals(action)) {
            if (StringDecoder.decode("", "").equals(action)) {
                canRequestLocation = true;
                startWorkout(getActivity());
            } else if (StringDecoder.decode("", "").equals(action)) {
                ReminderHelper.gpsPromptHandled = true;
                handler.sendEmptyMessage(10);
                canRequestLocation = false;
            }
        } else {
            startWorkout(getActivity());
        }
    }

    private void showAd() {
        AdManager2.getInstance().setListener(new AdListener2() {
            @Override
            public void onAdShown() {
                FragmentActivity activity = getActivity();
                if (activity != null) AdChecker.setAdHandled(activity, true);
            }

            @Override
            public void onAdLoaded() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    LogUtils.d(StringDecoder.decode("", ""));
                    loadingDialog.dismissWithoutCallback();
                    if (!AdManager2.getInstance().showAd(getActivity())) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            AdChecker.setAdHandled(activity, true);
                            if (!handler.hasMessages(10))
                                handler.sendEmptyMessage(10);
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                if (!handler.hasMessages(10))
                    handler.sendEmptyMessage(10);
            }
        });
        FragmentActivity activity = getActivity();
        if (AdManager2.getInstance().showAd(getActivity())) {
            return;
        }

        if (activity == null) {
            return;
        }
        loadingDialog = new UnlockAdDialog(activity, new UnlockAdDialog.TimeoutListener() {
            @Override
            public void onTimeout() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AdChecker.setAdHandled(activity, true);
                    if (!handler.hasMessages(10))
                        handler.sendEmptyMessage(10);
                }
            }
        });

        loadingDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_training_settings, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_train_config) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ContainerActivity.start(activity, 2, Boolean.FALSE);
                MessageHelper.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View root = inflater.inflate(R.layout.fragment_training_info, container, false);

        bindViews(root);
        setupViews();

        return root;
    }

    @Override
    public void onShowAd() {
        showAd();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
        Context context = getContext();
        handler.removeCallbacksAndMessages(null);
        if (connectivityReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Context context = getContext();
        AdManager2.getInstance().pause(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        updateTrainingType(context);
        AdManager2.getInstance().resume(context);
        if (!canRequestLocation) {
            FragmentActivity activity = getActivity();
            if (activity != null)
                startWorkout(activity);
            canRequestLocation = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        locationDialogShown = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                if (StepUtils.hasLocationPermission(activity)) {
                    if (trainingStep == 2) {
                        MessageHelper.logEvent(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                        trainingStep = 3;
                    }
                    startWorkout(activity);
                } else {
                    if (trainingStep == 2) {
                        MessageHelper.logEvent(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                        trainingStep = 3;
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            StringDecoder.decode("", ""))) {
                        // Denied right after the request: send the user to the app settings
                        if (SystemClock.elapsedRealtime() < lastLocationPromptTime + 300) {
                            StepUtils.openAppSettings(activity);
                        } else {
                            new PermissionDialog(
                                    activity,
                                    true,
                                    StringDecoder.decode("", ""),
                                    true,
                                    StringDecoder.decode("", "")
                            ).show();
                        }
                    } else {
                        new PermissionDialog(
                                activity,
                                false,
                                StringDecoder.decode("", ""),
                                true,
                                StringDecoder.decode("", "")
                        ).show();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode == 102) {
                    LogUtils.d(StringDecoder.decode("", ""));
                    showAd();
                }
                break;
            case 12289:
                ReminderHelper.handleLocationResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        handler = new WeakHandler<TrainingInfoFragment>(this);
        destroyed = false;
        Context context = getContext();
        Bundle arguments = getArguments();
        List<DayRecord> trainings = ReminderHelper.getCurrentPlans(context);
        treadmillMode = ReminderHelper.canNotify(context, false);
        items.clear();
        if (trainings.size() > 0 && arguments != null) {
            int index = arguments.getInt(
                    StringDecoder.decode("", ""), -1);
            if (index >= 0 && index < trainings.size()) {
                currentTraining = trainings.get(index);
                durationMinutes = currentTraining.getWeek();
                calories = currentTraining.getDay();
                buildItems();
                selectedIndex = index;
            }
        }
        setHasOptionsMenu(treadmillMode);

        connectivityReceiver = new WeakReceiver<TrainingInfoFragment>(this);

        IntentFilter filter = new IntentFilter(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        filter.addAction(StringDecoder.decode("", ""));
        LocalBroadcastManager.getInstance(context).registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public void handleMessage(Message msg) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (destroyed) return;

        switch (msg.what) {
            case 10:
                canRequestLocation = true;
                startWorkout(activity);
                break;
            case 11:
                showExitDialog();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        switch (v.getId()) {
            case R.id.fab_settings:
                if (treadmillMode) {
                    boolean localProp = StepUtils.getBoolPref(
                            activity,
                            StringDecoder.decode("", ""),
                            false
                    );
                    if (!localProp) {
                        StepUtils.putBooleanPref(
                                activity, StringDecoder.decode("", ""), true);
                        settingsButton.setImageResource(R.drawable.vector_ic_warm_no_dot);
                    }
                    forceStart = true;
                    locationDialogShown = false;
                    startWorkout(activity);
                    MessageHelper.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
                } else {
                    ContainerActivity.start(activity, 2, Boolean.FALSE);
                    MessageHelper.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
                }
                break;
            case R.id.fab_music:
                ReminderHelper.launchPlayer(activity);
                MessageHelper.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), null);
                break;
            case R.id.fab_start:
                forceStart = false;
                locationDialogShown = false;
                startWorkout(activity);
                MessageHelper.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), null);
                break;
        }
    }
}
