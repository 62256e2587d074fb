/*
 * Shows one day's walking workout as a list of timed segments, lets the user choose treadmill or
 * outdoor mode, and launches the workout screen. onCreate picks the day from the stored list by
 * the "workout_data_pos" argument and fills segments, which the adapter bound in onCreateView
 * renders. startWorkout runs a chain of gates (access check, then location permission and a GPS
 * prompt in outdoor mode, then a music player check), and several of them re-enter it later
 * through the permission result, onResume or message 10 on the weak handler. requestUnlock reacts
 * to ad and dialog callbacks by marking the user unlocked and posting message 10.
 */
package walking.weightloss.walk.tracker.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.a.AdCallback;
import walking.weightloss.walk.tracker.a.AdManager;
import walking.weightloss.walk.tracker.activity.ContainerActivity;
import walking.weightloss.walk.tracker.activity.WorkoutActivity;
import walking.weightloss.walk.tracker.adapter.SegmentAdapter;
import walking.weightloss.walk.tracker.e.WorkOutDay;
import walking.weightloss.walk.tracker.e.WorkoutSegment;
import walking.weightloss.walk.tracker.helpers.WeakHandler;
import walking.weightloss.walk.tracker.iap.BillingHelper;
import walking.weightloss.walk.tracker.iap.debug.DebugLog;
import walking.weightloss.walk.tracker.iap.ui.UnlockAdDialog;
import walking.weightloss.walk.tracker.iap.ui.UnlockPrompt;
import walking.weightloss.walk.tracker.utils.AppPrefs2;
import unnamed.ContentFragment;
import unnamed.MessageHelper;

public class TrainingInfoFragment extends ContentFragment implements View.OnClickListener, WeakHandler.Callback, UnlockPrompt.UnlockHost {
    TextView descriptionView;
    RadioGroup trainingTypeGroup;
    RecyclerView trainingList;
    FloatingActionButton musicButton;
    FloatingActionButton settingsButton;
    ImageView startButton;

    /**
     * One entry per non-zero workout phase; this same list instance is handed to the adapter in
     * setupList, so it is cleared and refilled in place rather than replaced.
     */
    ArrayList<WorkoutSegment> segments = new ArrayList<>();
    WorkOutDay workoutInfo;
    int weekIndex;
    int dayIndex;
    /**
     * Stays -1 unless the argument index is valid; it is passed unchanged to
     * WorkoutActivity.start.
     */
    int workoutPosition = -1;

    /**
     * Created in onCreate; message 10 posted here comes back to handleMessage, which calls
     * startWorkout again.
     */
    private WeakHandler<TrainingInfoFragment> handler = null;
    /**
     * Lets handleMessage drop messages that arrive after onDestroy.
     */
    private boolean destroyed = false;
    /**
     * Set once the GPS dialog is shown, so startWorkout does not show it twice and onResume knows
     * to retry the start.
     */
    private boolean gpsDialogShown = false;
    private UnlockAdDialog unlockDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new WeakHandler<>(this);

        destroyed = false;
        Context context = getContext();
        Bundle arguments = getArguments();
        List<WorkOutDay> workoutDataList = AppPrefs2.getWorkoutDays(context);
        segments.clear();
        // An empty stored list, missing arguments or an index outside the list leaves workoutInfo
        // null, segments empty and weekIndex and dayIndex at 0.
        if (workoutDataList.size() > 0 && arguments != null) {
            int workoutDataPosition = arguments.getInt("workout_data_pos", -1);
            if (workoutDataPosition >= 0 && workoutDataPosition < workoutDataList.size()) {
                workoutInfo = workoutDataList.get(workoutDataPosition);
                weekIndex = workoutInfo.getWeek();
                dayIndex = workoutInfo.getDay();
                buildSegments();
                workoutPosition = workoutDataPosition;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_training_info, container, false);
        bindViews(root);
        setupList();

        return root;
    }

    @Override
    public void onDestroy() {
        // Marked before the handler is cleared so any message already being dispatched is ignored
        // as well.
        destroyed = true;
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public CharSequence getTitle(Context context) {
        // With weekIndex 2 and dayIndex 3 this joins the formatted week string for "2" and day
        // string for "3" with " - ".
        return String.format(Locale.getDefault(), "%s - %s", getString(R.string.week_index, String.valueOf(weekIndex)), getString(R.string.day_index, String.valueOf(dayIndex)));
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        AdManager.getInstance().pause(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        updateTrainingType(context);

        AdManager.getInstance().resume(context);

        // If the GPS dialog was shown before this resume, the start is retried once here and the
        // flag cleared, so later resumes do not start again.
        if (gpsDialogShown) {
            FragmentActivity a = getActivity();
            if (a != null) {
                startWorkout(a);
            }
            gpsDialogShown = false;
        }
    }

    private void bindViews(View root) {
        descriptionView = (TextView) root.findViewById(R.id.tv_description);
        trainingTypeGroup = (RadioGroup) root.findViewById(R.id.rg_training_type);
        trainingList = (RecyclerView) root.findViewById(R.id.rv_training_list);
        startButton = (ImageView) root.findViewById(R.id.fab_start);
        settingsButton = (FloatingActionButton) root.findViewById(R.id.fab_settings);
        musicButton = (FloatingActionButton) root.findViewById(R.id.fab_music);
    }

    private void setupList() {
        Context c = getContext();
        SegmentAdapter segmentAdapter = new SegmentAdapter(c, segments);
        trainingList.setAdapter(segmentAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(c, LinearLayoutManager.VERTICAL, false);
        trainingList.setLayoutManager(layoutManager);
        trainingTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Any checked id other than the treadmill button counts as outdoor mode.
                boolean isTreadmill = (id == R.id.rb_training_treadmill);
                Context context = group.getContext();
                AppPrefs2.setTreadmillMode(context, isTreadmill);
                descriptionView.setText(getString(isTreadmill ? R.string.training_type_treadmill_desc : R.string.training_type_outdoor_desc));
                // Logs an analytics event whose label differs for treadmill and outdoor.
                MessageHelper.logEvent(context,"用户统计","切换到"+(isTreadmill ? "室内" : "室外"),"",null);
            }
        });

        updateTrainingType(c);
        startButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
    }

    private void updateTrainingType(Context c) {
        boolean isTreadmill = AppPrefs2.isTreadmillMode(c);
        // The change listener is registered before setupList calls this, so checking a different
        // button fires it, writing the same mode back and logging a switch event.
        trainingTypeGroup.check(isTreadmill ? R.id.rb_training_treadmill : R.id.rb_training_outdoor);
        descriptionView.setText(getString(isTreadmill ? R.string.training_type_treadmill_desc : R.string.training_type_outdoor_desc));
    }

    private void buildSegments() {
        segments.clear();
        // The array order fixes which switch case below handles each phase: index 0 warm-up, 1
        // normal walk, 2 fast walk, 3 cool-down.
        int[] times = new int[]{workoutInfo.getWarmUpTime(), workoutInfo.getNormalWalkTime(), workoutInfo.getFastWalkTime(), workoutInfo.getCoolDownTime()};
        for (int i = 0; i < times.length; i++) {
            // Phases with zero time get no row; for times {5, 0, 20, 5} the list holds warm-up 5,
            // fast walk 20 and cool-down 5.
            if (times[i] == 0) {
                continue;
            }
            WorkoutSegment segment = new WorkoutSegment();
            segment.setDuration(times[i]);
            segment.setHasNext(true);
            switch (i) {
                case 0:
                    segment.setIconRes(R.drawable.ic_wp_warm_up);
                    segment.setTitleRes(R.string.warm_up);
                    break;
                case 1:
                    segment.setIconRes(R.drawable.ic_wp_walk_normal);
                    segment.setTitleRes(R.string.walk_normal);
                    break;
                case 2:
                    segment.setIconRes(R.drawable.ic_wp_walk_fast);
                    segment.setTitleRes(R.string.walk_fast);
                    break;
                case 3:
                    segment.setIconRes(R.drawable.ic_wp_cool_down);
                    segment.setTitleRes(R.string.cool_down);
                    // Only the cool-down row clears hasNext; if the cool-down time is 0, the last
                    // row shown keeps hasNext true.
                    segment.setHasNext(false);
                    break;
            }
            segments.add(segment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the location request made in startWorkout.
            case 1: {
                FragmentActivity a = getActivity();
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0

                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startWorkout(a);
                } else {
                    // A refused or cancelled request switches to treadmill mode, so the next start
                    // skips the location steps; the radio buttons pick this up on the next
                    // onResume.
                    AppPrefs2.setTreadmillMode(a, true);

                }
                break;
            }

            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onPremiumRequired() {
        requestUnlock();
    }

    private void startWorkout(FragmentActivity a) {
        // The fragment is passed as both arguments; onPremiumRequired, its UnlockHost callback,
        // leads to requestUnlock.
        if (!BillingHelper.getInstance(a).checkAccess(this, this)) {
            return;
        }
        boolean isTreadmill = AppPrefs2.isTreadmillMode(a);
        if (!isTreadmill) {
            if (ContextCompat.checkSelfPermission(a,

                    Manifest.permission.ACCESS_FINE_LOCATION)

                    != PackageManager.PERMISSION_GRANTED) {

                // The start continues from onRequestPermissionsResult once the user answers.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
                return;
            }
            // A static flag on AppPrefs2, so once either dialog button or cancel sets it, every
            // later start skips the GPS check.
            if (!AppPrefs2.gpsDialogHandled) {
                LocationManager manager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
                if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (!gpsDialogShown) {
                        AppPrefs2.showGpsDialog(a, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppPrefs2.gpsDialogHandled = true;
                                // Posting instead of calling directly runs the retry after the
                                // click returns; with the flag now set, the GPS branch is skipped.
                                handler.sendEmptyMessage(10);
                            }
                        }, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                AppPrefs2.gpsDialogHandled = true;
                                handler.sendEmptyMessage(10);
                            }
                        });
                        gpsDialogShown = true;
                    }
                    // Returns whether the dialog was just shown or was already showing, leaving
                    // the start to the dialog callbacks or onResume.
                    return;
                }
            }
        }

        String packageName = AppPrefs2.getMusicPlayerPackage(a);
        // An empty package name means no music player is configured, so the installed check is
        // skipped.
        boolean musicEnabled = packageName.length() > 0;
        if (musicEnabled && !AppPrefs2.isPackageInstalled(a, packageName)) {
            AppPrefs2.handleMissingMusicPlayer(a);
            return;
        }

        WorkoutActivity.start(a, workoutPosition, isTreadmill);
        // The host activity is closed once the workout screen is launched.
        a.finish();
    }

    @Override
    public void onClick(View v) {
        FragmentActivity a = getActivity();
        switch (v.getId()) {
            case R.id.fab_music: {
                AppPrefs2.openMusicPlayer(a);
                MessageHelper.logEvent(a,"点击","训练信息页","音乐播放器",null);
                break;
            }

            case R.id.fab_settings: {
                ContainerActivity.open(a, 2, Boolean.FALSE);
                MessageHelper.logEvent(a,"点击","训练信息页","锻炼设置",null);
                break;
            }
            case R.id.fab_start: {
                startWorkout(a);
                MessageHelper.logEvent(a,"点击","训练信息页","开始锻炼",null);
                break;
            }
        }
    }

    @Override
    public boolean isTitleEnabled() {
        return true;
    }

    private void requestUnlock() {
        // Replaces the ad manager's callback on each call, so only the latest unlock request
        // receives ad events.
        AdManager.getInstance().setCallback(new AdCallback() {
            @Override
            public void onAdLoaded() {

                // Ad-loaded events with no unlock dialog showing are ignored.
                if (unlockDialog != null && unlockDialog.isShowing()) {
                    DebugLog.log("mUnlockAdLoadingDialog != null && mUnlockAdLoadingDialog.isShowing()");
                    unlockDialog.dismissLoading();
                } else {
                    return;
                }

                // After the loading state is dismissed, a manager that reports no loaded ad leads
                // to unlocking and retrying the start.
                if (!AdManager.getInstance().isAdLoaded()) {
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        BillingHelper.setUnlocked(activity, true);
                        // The hasMessages check keeps only one pending start request when several
                        // callbacks fire close together.
                        if (!handler.hasMessages(10)) {
                            handler.sendEmptyMessage(10);
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Closing the ad only marks the user unlocked; it posts no start message.
                    BillingHelper.setUnlocked(activity, true);
                }
            }

            @Override
            public void onAdFailed() {

                if (!handler.hasMessages(10)) {
                    handler.sendEmptyMessage(10);
                }
            }
        });

        final FragmentActivity activity = getActivity();
        // When an ad is already loaded the callback is left in place and no dialog is shown.
        if (AdManager.getInstance().isAdLoaded()) {

            return;
        }

        if (activity != null) {
            // Pressing unlock in the dialog marks the user unlocked and queues a start, unless one
            // is already pending.
            unlockDialog = new UnlockAdDialog(activity, new UnlockAdDialog.UnlockDialogListener() {
                @Override
                public void onUnlockClicked() {
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        BillingHelper.setUnlocked(activity, true);
                        if (!handler.hasMessages(10)) {
                            handler.sendEmptyMessage(10);
                        }
                    }
                }
            });
            unlockDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with result 102 starts the unlock flow; every result is still
        // forwarded to super.
        if (requestCode == 100) {
            switch (resultCode) {
                case 102: {
                    DebugLog.log("Premium7DayActivity.CODE_RESULT_CLICK_WATCH_VIDEO:");

                    requestUnlock();
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleMessage(Message msg) {
        // Both guards stop a late message from starting a workout without a live activity or after
        // onDestroy.
        FragmentActivity a = getActivity();
        if (a == null) {
            return;
        }
        if (destroyed) {
            return;
        }
        switch (msg.what) {
            case 10:
                startWorkout(a);
                break;
        }
    }
}
