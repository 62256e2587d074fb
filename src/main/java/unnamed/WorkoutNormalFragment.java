package unnamed;



import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.ContainerActivity;
import walking.weightloss.walk.tracker.view.LocationLiveTrackerView;
import walking.weightloss.walk.tracker.view.ProgressRectFrameLayout;
import walking.weightloss.walk.tracker.view.ProgressSegmentView;

public class WorkoutNormalFragment extends BaseFragment implements WeakHandler.Callback,
        WeakReceiver.ReceiverCallback, View.OnClickListener {

    private static final int MSG_UPDATE_TICK = 0;
    private static final int MSG_DELAY_INIT_MODEL = 1;
    private static final int MSG_TIMEOUT_DISABLE_LOCK = 2;

    private static final long INIT_MODEL_DELAY = 50L;
    private static final long timeoutDisableLockCount = 100L;

    ProgressSegmentView segmentProgress;
    ImageView gpsSignalIcon;
    TextView gpsText;
    TextView timeLeftText;
    ImageView settingsButton;

    ProgressRectFrameLayout progressFrame;
    TextView statusText;
    TextView timeText;
    TextView totalProgressText;
    ImageView preWorkoutButton;
    ImageView nextWorkoutButton;

    TextView speedText;
    TextView speedLabel;
    TextView distanceText;
    TextView distanceLabel;
    TextView calorieText;
    TextView calorieLabel;
    TextView durationText;
    TextView durationLabel;
    View separator1;
    View separator2;
    View separator3;

    ImageView pauseButton;
    ImageView lockButton;
    ImageView mapButton;
    ImageView mapLocateButton;
    ImageView mapCloseButton;
    ImageView mapSatelliteButton;
    ImageView mapPauseButton;
    ImageView mapLockButton;
    ImageView mapRippleView;
    TextView fakeTotalProgressText;
    TextView skipText;
    Group noMapGroup;
    ViewStub mapStub;

    int colorWhite50;
    int colorWhite;
    int colorWarmCool;
    int colorWalk;
    int colorWalkFast;
    int colorRed;
    int colorWhite20;
    String[] statusTexts;
    int[] workoutIcons;

    private WeakHandler<WorkoutNormalFragment> handler = null;

    private WeakReceiver<WorkoutNormalFragment> broadcastReceiver = null;
    private IntentFilter intentFilter;

    PulseDrawable rippleDrawable = null;
    LocationLiveTrackerView mapView = null;
    View emptyMapView = null;

    private SegmentTimer session = null;
    private boolean isLockEnabled = false;
    private boolean isMapExpanded = false;
    int gpsLevel = 0;
    int lastGpsLevel = -1;
    private long zeroSpeedSince = -1L;

    boolean isMapMode = false;
    private boolean isSatelliteView = false;
    private long lastUpdateTime = 0L;
    private Bundle savedMapState = null;
    private boolean canNotify = false;
    private boolean autoStart = false;
    private boolean isTimerRunning = false;
    int lastProgressIndex = -1;

    public void setSession(SegmentTimer session, boolean autoStartTimer, Bundle mapState) {
        this.session = session;
        autoStart = autoStartTimer;
        isTimerRunning = autoStartTimer;
        savedMapState = mapState;
    }

    private void stepWorkout(boolean forward) {
        sendResult(4102, forward);
        refreshUi();
    }

    private void bindViews(View rootView) {
        Context context = getContext();
        segmentProgress = rootView.findViewById(R.id.ps_progress);
        gpsSignalIcon = rootView.findViewById(R.id.iv_gps_signal);
        gpsText = rootView.findViewById(R.id.tv_gps);
        timeLeftText = rootView.findViewById(R.id.tv_time_left);
        settingsButton = rootView.findViewById(R.id.iv_settings);

        progressFrame = rootView.findViewById(R.id.prl_progress);
        statusText = rootView.findViewById(R.id.tv_workout_status);
        timeText = rootView.findViewById(R.id.tv_time);
        totalProgressText = progressFrame.findViewById(R.id.tv_total_progress);
        preWorkoutButton = progressFrame.findViewById(R.id.iv_pre_workout);
        nextWorkoutButton = progressFrame.findViewById(R.id.iv_nxt_workout);

        speedText = rootView.findViewById(R.id.data_speed);
        speedLabel = rootView.findViewById(R.id.tv_label_speed);
        distanceText = rootView.findViewById(R.id.data_distance);
        distanceLabel = rootView.findViewById(R.id.tv_label_distance);
        calorieText = rootView.findViewById(R.id.data_calorie);
        calorieLabel = rootView.findViewById(R.id.tv_label_kcal);
        durationText = rootView.findViewById(R.id.data_time);
        durationLabel = rootView.findViewById(R.id.tv_label_time);

        separator1 = rootView.findViewById(R.id.separator_1);
        separator2 = rootView.findViewById(R.id.separator_2);
        separator3 = rootView.findViewById(R.id.separator_3);
        pauseButton = rootView.findViewById(R.id.iv_pause);
        lockButton = rootView.findViewById(R.id.iv_lock);
        mapRippleView = rootView.findViewById(R.id.iv_map_ripple);
        mapButton = rootView.findViewById(R.id.iv_map);

        if (ReminderHelper.isCompactNotification(context)) {
            mapRippleView.setVisibility(View.GONE);
            mapButton.setVisibility(View.GONE);
            lockButton.getLayoutParams().width = DensityUtils.dpToPx(86f, context);
            lockButton.getLayoutParams().height = DensityUtils.dpToPx(86f, context);
            AdHelper.syncVisibility(mapRippleView, View.GONE, true);
            AdHelper.syncVisibility(mapButton, View.GONE, true);
        }

        skipText = rootView.findViewById(R.id.tv_skip);

        mapLocateButton = rootView.findViewById(R.id.iv_map_locate);
        mapCloseButton = rootView.findViewById(R.id.iv_map_close);
        mapPauseButton = rootView.findViewById(R.id.iv_map_pause);
        mapLockButton = rootView.findViewById(R.id.iv_map_lock);
        mapSatelliteButton = rootView.findViewById(R.id.iv_map_satellite);

        fakeTotalProgressText = rootView.findViewById(R.id.tv_fake_total_progress);
        noMapGroup = rootView.findViewById(R.id.cg_no_map);
        mapStub = rootView.findViewById(R.id.lt_map);
    }

    private void initMapView(Context context) {
        if (mapStub == null || mapView != null || emptyMapView != null) {
            return;
        }
        if (!ReminderHelper.isCompactNotification(context)) {
            mapStub.setLayoutResource(R.layout.common_gps_live);
            mapView = (LocationLiveTrackerView) mapStub.inflate();
            if (mapView != null) {
                mapView.setVisibility(View.GONE);
                MapHelper.restoreState(mapView, savedMapState);
                mapView.onResume();
                mapView.initRouteView(mapView.getContext());
            }
        } else {
            mapStub.setLayoutResource(R.layout.common_no_gps);
            emptyMapView = mapStub.inflate();
            if (emptyMapView != null) {
                emptyMapView.setVisibility(View.GONE);
            }
        }
    }

    private void loadResources(Context context) {
        colorWhite50 = ContextCompat.getColor(context, R.color.white_50);
        colorWhite = ContextCompat.getColor(context, R.color.white);
        colorWarmCool = ContextCompat.getColor(context, R.color.wp_lock_progress_warm_cool);
        colorWalk = ContextCompat.getColor(context, R.color.wp_lock_progress_walk);
        colorWalkFast = ContextCompat.getColor(context, R.color.wp_lock_progress_walk_fast);
        colorRed = ContextCompat.getColor(context, R.color.wp_red_1);
        colorWhite20 = ContextCompat.getColor(context, R.color.white_20);

        isMapMode = ReminderHelper.soundEnabled(context, null);
        isLockEnabled = PrefsUtils.lockEnabled(context, null);
        isMapExpanded = PrefsUtils.mapExpanded(context, null);
        statusTexts = new String[]{
                getString(R.string.wo_status_warming_up),
                getString(R.string.wo_status_walking),
                getString(R.string.wo_status_quick_walking),
                getString(R.string.cl_btn_cooling_down)
        };
        workoutIcons = new int[]{
                R.drawable.bg_workout,
                R.drawable.shape_workout_slow,
                R.drawable.shape_workout_fast,
                R.drawable.bg_workout
        };
    }

    private void initViewState(Context context) {
        settingsButton.setOnClickListener(this);
        preWorkoutButton.setOnClickListener(this);
        nextWorkoutButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);

        mapLocateButton.setOnClickListener(this);
        mapCloseButton.setOnClickListener(this);
        mapPauseButton.setOnClickListener(this);
        mapLockButton.setOnClickListener(this);
        mapSatelliteButton.setOnClickListener(this);
        skipText.setOnClickListener(this);

        if (mapRippleView != null && !ReminderHelper.soundEnabled(context, null)) {
            float width = DensityUtils.dpToPx(50f, context);
            float height = DensityUtils.dpToPx(30f, context);
            rippleDrawable = new PulseDrawable(width, height);
            mapRippleView.setBackground(rippleDrawable);
        }
        setLayoutState(false, false, false);
        ReminderHelper.applyTypeface(statusText, true);
        ReminderHelper.applyTypeface(timeText, false);
        ReminderHelper.applyTypeface(totalProgressText, false);
        ReminderHelper.applyTypeface(distanceText, false);
        ReminderHelper.applyTypeface(speedText, false);
        ReminderHelper.applyTypeface(calorieText, false);
        ReminderHelper.applyTypeface(durationText, false);

        if (session != null) {
            segmentProgress.setSegments(session.getDurations());
        }
        if (skipText != null) {
            skipText.setText(context.getString(R.string.btn_skip));
        }

        String zeroValue = String.format(ReminderHelper.getLocale(), StringDecryptor.decrypt("", ""), 0);
        distanceText.setText(zeroValue);
        speedText.setText(zeroValue);
        calorieText.setText(zeroValue);
        durationText.setText(ReminderHelper.formatDuration(0, false));
        gpsSignalIcon.setImageResource(R.drawable.gps_signal_0);
        gpsText.setTextColor(ContextCompat.getColor(context, R.color.white_20));
    }

    private boolean isSessionPaused() {
        return session.getActiveStage().isPaused();
    }

    private void updateProgressColor(boolean visible) {
        int color = -1;
        if (visible && session != null) {
            int index = session.getStageIndex();
            int weight = session.getWeight(index);
            if (weight != 0) {
                if (weight == 1) {
                    color = colorWalk;
                } else if (weight == 2) {
                    color = colorWalkFast;
                } else if (weight == 3) {
                    color = colorWarmCool;
                }
            } else {
                color = colorWarmCool;
            }
        }
        if (progressFrame != null) {
            progressFrame.setProgressColor(color);
        }
    }

    private void applyTextColors(int scheme) {
        int primary = colorWhite;
        int secondary = primary;
        if (scheme == 1) {
            primary = colorWhite50;
        } else if (scheme == 2) {
            primary = colorWhite50;
            secondary = colorWhite50;
        }
        distanceText.setTextColor(primary);
        if (primary == colorWhite50) {
            speedText.setText(ReminderHelper.formatDuration(0, false));
        }
        speedText.setTextColor(primary);
        distanceLabel.setTextColor(primary);
        speedLabel.setTextColor(primary);
        calorieText.setTextColor(secondary);
        calorieLabel.setTextColor(secondary);
    }

    private void setLayoutState(boolean expanded, boolean showMap, boolean keepState) {
        if (keepState) {
            isMapExpanded = expanded;
        }
        int mapGroupVisible;
        if (expanded) {
            mapGroupVisible = View.VISIBLE;
        } else if (mapView == null) {
            mapGroupVisible = View.GONE;
        } else {
            mapGroupVisible = View.INVISIBLE;
        }
        int mapViewVisible = showMap ? mapGroupVisible : View.INVISIBLE;
        int dataVisible = expanded ? View.VISIBLE : View.GONE;
        int controlsVisible = expanded ? View.GONE : View.VISIBLE;
        int fullscreenVisible = expanded ? View.GONE : View.INVISIBLE;
        Resources res = getResources();
        float timeSize = res.getDimension(expanded ? R.dimen.tv_time_text_size_small : R.dimen.tv_time_text_size);
        float dataSize = res.getDimension(expanded ? R.dimen.data_distance_text_size_big : R.dimen.data_distance_text_size);
        int separatorHeight = res.getDimensionPixelSize(expanded ? R.dimen.data_separator_height_small : R.dimen.data_separator_height);

        mapLocateButton.setVisibility(mapViewVisible);
        mapSatelliteButton.setVisibility(mapViewVisible);
        mapCloseButton.setVisibility(mapViewVisible);
        mapPauseButton.setVisibility(mapViewVisible);
        mapLockButton.setVisibility(mapViewVisible);
        if (mapView != null) {
            mapView.setVisibility(mapGroupVisible);
            separator1.setVisibility(controlsVisible);
            speedText.setVisibility(controlsVisible);
            speedLabel.setVisibility(controlsVisible);
            separator2.setVisibility(controlsVisible);
            calorieText.setVisibility(controlsVisible);
            calorieLabel.setVisibility(controlsVisible);
            if (showMap) {
                mapView.hideRouteView();
            } else {
                mapView.showRouteView();
            }
        } else if (emptyMapView != null) {
            emptyMapView.setVisibility(mapGroupVisible);
            mapLocateButton.setVisibility(View.GONE);
            mapSatelliteButton.setVisibility(View.GONE);
            distanceText.setVisibility(controlsVisible);
            distanceLabel.setVisibility(controlsVisible);
            separator1.setVisibility(controlsVisible);
            speedText.setVisibility(controlsVisible);
            speedLabel.setVisibility(controlsVisible);
            separator2.setVisibility(controlsVisible);
        }

        separator3.setVisibility(mapGroupVisible);
        durationText.setVisibility(dataVisible);
        durationLabel.setVisibility(dataVisible);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
        speedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
        distanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
        calorieText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
        durationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
        separator1.getLayoutParams().height = separatorHeight;
        separator2.getLayoutParams().height = separatorHeight;
        separator3.getLayoutParams().height = separatorHeight;
        fakeTotalProgressText.setVisibility(fullscreenVisible);

        if (AdHelper.syncVisibility(gpsSignalIcon, View.VISIBLE, false)) {
            gpsSignalIcon.setVisibility(controlsVisible);
        }
        if (AdHelper.syncVisibility(gpsText, View.VISIBLE, false)) {
            gpsText.setVisibility(controlsVisible);
        }
        timeLeftText.setVisibility(controlsVisible);
        settingsButton.setVisibility(controlsVisible);
        noMapGroup.setVisibility(controlsVisible);
        progressFrame.setVisibility(controlsVisible);
        if (AdHelper.syncVisibility(lockButton, View.VISIBLE, false)) {
            lockButton.setVisibility(controlsVisible);
        }
        pauseButton.setVisibility(controlsVisible);
        if (AdHelper.syncVisibility(mapButton, View.VISIBLE, false)) {
            mapButton.setVisibility(controlsVisible);
        }
        if (AdHelper.syncVisibility(mapRippleView, View.VISIBLE, false)) {
            mapRippleView.setVisibility(controlsVisible);
        }
        sendResult(4101, expanded);
    }

    private void refreshUi() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        TimerStage stage = session.getActiveStage();
        if (!stage.isReady()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        lastUpdateTime = now;
        stage.advance(now);

        int activeIndex = stage.getStageIndex();
        MotionData motion = MotionData.getInstance();
        int activeDurationSec;
        int elapsedSec;
        int timeLeftSec;
        float distanceKm;
        float speedValue;
        int speedType;
        long totalDuration;

        boolean isStageTimer = true;
        if (stage instanceof SegmentTimer) {
            SegmentTimer cardio = (SegmentTimer) stage;
            timeLeftSec = cardio.getRemainingTotal();
            if (timeLeftSec <= 0 && !session.isRepeating()) {
                sendResult(4099, null);
                return;
            }
            totalDuration = cardio.getTotalValue();
            activeDurationSec = cardio.getDurationSeconds(activeIndex);
            elapsedSec = cardio.getElapsed();
            distanceKm = motion.getTotalDistance() / 1000F;
            speedValue = motion.getSpeed();
            speedType = cardio.getWeight(activeIndex);
            if (speedType >= 0) {
                statusText.setText(statusTexts[speedType]);
                sendResult(4096, workoutIcons[speedType]);
            }
            String timeLeftText = String.format(ReminderHelper.getLocale(),
                    StringDecryptor.decrypt("", ""),
                    context.getString(R.string.wo_time_left),
                    ReminderHelper.formatDuration(timeLeftSec, false));
            this.timeLeftText.setText(timeLeftText);
            if (!AdHelper.syncVisibility(preWorkoutButton, activeIndex == 0 ? View.INVISIBLE : View.VISIBLE, false)) {
                AdHelper.syncVisibility(preWorkoutButton, activeIndex == 0 ? View.INVISIBLE : View.VISIBLE, true);
            }
            if (!AdHelper.syncVisibility(gpsSignalIcon, View.VISIBLE, false)) {
                AdHelper.syncVisibility(gpsSignalIcon, View.VISIBLE, true);
            }
            if (!AdHelper.syncVisibility(gpsText, View.VISIBLE, false)) {
                AdHelper.syncVisibility(gpsText, View.VISIBLE, true);
            }
        } else if (stage instanceof FreeWorkout) {
            FreeWorkout freeTimer = (FreeWorkout) stage;
            isStageTimer = false;
            statusText.setText(R.string.wo_status_free_workout);
            activeDurationSec = freeTimer.getDurationTotal();
            String timeLeftText = String.format(ReminderHelper.getLocale(),
                    StringDecryptor.decrypt("", ""),
                    context.getString(R.string.wo_status_warming_up), 4, 4);
            distanceKm = 0;
            speedValue = 0F;
            totalDuration = 0L;
            elapsedSec = 0;

            this.timeLeftText.setText(timeLeftText);
            if (!AdHelper.syncVisibility(gpsSignalIcon, View.INVISIBLE, false)) {
                AdHelper.syncVisibility(gpsSignalIcon, View.INVISIBLE, true);
            }
            if (!AdHelper.syncVisibility(gpsText, View.INVISIBLE, false)) {
                AdHelper.syncVisibility(gpsText, View.INVISIBLE, true);
            }
        } else {
            return;
        }

        updateProgressColor(isLockEnabled);
        float activeElapsedSec = stage.getElapsedMillis() * 0.001F;
        timeText.setText(ReminderHelper.formatDuration((int) (activeDurationSec - activeElapsedSec), false));
        int progressInset;
        int lockVisible;
        int overlayVisible;
        if (!isStageTimer) {
            segmentProgress.setVisibility(View.INVISIBLE);

            String freeTitle = context.getString(R.string.wo_title_workout);
            progressInset = progressFrame.getWidth() * 4 / 5;
            if (!freeTitle.equals(totalProgressText.getText().toString()) && progressInset != 0) {
                totalProgressText.setTextSize(20F);
                AdHelper.adjustText(totalProgressText, freeTitle, 4, progressInset, 0);
            }
            if (progressInset != 0) {
                totalProgressText.setText(R.string.wo_title_workout);
            } else {
                totalProgressText.setText("");
            }
            totalProgressText.setAllCaps(false);
            lockVisible = View.GONE;
            overlayVisible = View.VISIBLE;
        } else {
            progressInset = activeIndex + 1;
            int stageCount = session.stageCount;
            if (progressInset > stageCount) {
                progressInset = stageCount;
            }
            segmentProgress.setProgress(activeIndex, (int) activeElapsedSec);
            segmentProgress.setVisibility(View.VISIBLE);
            String progressText = String.format(ReminderHelper.getLocale(),
                    StringDecryptor.decrypt("", ""),
                    progressInset, stage.stageCount);
            totalProgressText.setAllCaps(true);
            totalProgressText.setText(progressText);
            lockVisible = View.VISIBLE;
            overlayVisible = View.GONE;
        }
        if (!AdHelper.syncVisibility(skipText, overlayVisible, false)) {
            AdHelper.syncVisibility(skipText, overlayVisible, true);
            if (overlayVisible == View.VISIBLE) {
                String skipTitle = getString(R.string.btn_skip);
                skipText.setTextSize(16);
                AdHelper.setAutoSizeText(skipText, skipTitle, 4, 80);
            }
        }
        if (!AdHelper.syncVisibility(lockButton, lockVisible, false)) {
            AdHelper.syncVisibility(lockButton, lockVisible, true);
        }
        if (!ReminderHelper.isCompactNotification(context)) {
            if (!AdHelper.syncVisibility(mapButton, lockVisible, false)) {
                AdHelper.syncVisibility(mapButton, lockVisible, true);
            }
            if (!AdHelper.syncVisibility(mapRippleView, lockVisible, false)) {
                AdHelper.syncVisibility(mapRippleView, lockVisible, true);
            }
        }
        if (activeDurationSec != 0) {
            progressFrame.setProgressPercent(activeElapsedSec * 1F / activeDurationSec);
        } else {
            progressFrame.setProgressPercent(1F);
        }

        int unitType = StepUtils.readUnitTypePref(context);
        // While the speed is zero, the last pace stays shown for up to 2 s before it is updated
        if (speedValue == 0F && (zeroSpeedSince <= 0L || now <= zeroSpeedSince + 2000L) && zeroSpeedSince >= 0L) {
            if (zeroSpeedSince == 0L) {
                zeroSpeedSince = SystemClock.elapsedRealtime();
            }
        } else {
            if (speedValue != 0F) {
                zeroSpeedSince = 0L;
            }
            String paceText = ReminderHelper.formatDuration((int) ReminderHelper.computePace(speedValue, unitType), false);
            speedText.setText(paceText);
        }

        String distanceUnit;
        String paceUnit;
        float calorieWeight = StepUtils.getWeightValue(context);
        if (unitType != 0) {
            distanceKm = UnitConverter.kmToMiles(distanceKm);
            calorieWeight = UnitConverter.kgToLb(calorieWeight);
            distanceUnit = context.getString(R.string.info_data_mi);
            paceUnit = context.getString(R.string.cm_min_mile);
        } else {
            distanceUnit = context.getString(R.string.info_data_km);
            paceUnit = context.getString(R.string.cm_min_km);
        }
        speedLabel.setText(paceUnit);
        distanceLabel.setText(distanceUnit);

        String distanceString = ReminderHelper.formatFloat(distanceKm);
        distanceText.setText(distanceString);
        if (!isStageTimer) {
            applyTextColors(2);
        } else if (ReminderHelper.isCompactNotification(context)) {
            applyTextColors(1);
        } else {
            applyTextColors(0);
        }
        float calories = ReminderHelper.calcDistance(totalDuration, calorieWeight);
        BigDecimal calorieRounded = new BigDecimal(calories).setScale(1, RoundingMode.HALF_UP);
        calorieText.setText(String.format(ReminderHelper.getLocale(), StringDecryptor.decrypt("", ""), calorieRounded.floatValue()));
        durationText.setText(ReminderHelper.formatDuration(elapsedSec, false));
        lastProgressIndex = activeIndex;
        if (isTimerRunning) {
            handler.sendEmptyMessageDelayed(MSG_UPDATE_TICK, 1000L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = getContext();
        View rootView = layoutInflater.inflate(R.layout.fragment_workout_normal, viewGroup, false);
        canNotify = ReminderHelper.canNotify(context, false);
        bindViews(rootView);
        loadResources(context);
        initViewState(context);

        broadcastReceiver = new WeakReceiver<>(this);
        intentFilter = new IntentFilter(StringDecryptor.decrypt("", ""));
        if (autoStart) {
            handler.sendEmptyMessage(MSG_UPDATE_TICK);
        }
        handler.sendEmptyMessageDelayed(MSG_DELAY_INIT_MODEL, INIT_MODEL_DELAY);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT_DISABLE_LOCK, timeoutDisableLockCount);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        if (context != null) {
            if (session != null && !session.isFinished()) {
                PrefsUtils.lockEnabled(context, isLockEnabled);
                PrefsUtils.mapExpanded(context, isMapExpanded);
            }
        }
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        refreshUi();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            MapHelper.saveState(mapView, outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = getContext();
        if (broadcastReceiver != null && intentFilter != null && context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);
        }
        if (mapView != null) {
            mapView.setShouldSkipDraw(false);
            mapView.refreshOverlay();
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Context context = getContext();
        if (broadcastReceiver != null && context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }
        if (mapView != null) {
            mapView.setShouldSkipDraw(true);
            mapView.onStop();
        }
    }

    @Override
    public boolean shouldHandleBack() {
        if (mapCloseButton != null && mapCloseButton.getVisibility() == View.VISIBLE) {
            setLayoutState(false, false, true);
            return true;
        }
        return super.shouldHandleBack();
    }

    @Override
    public void handleMessage(Message message) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int what = message.what;
        switch (what) {
            case MSG_UPDATE_TICK:
                refreshUi();
                break;
            case MSG_DELAY_INIT_MODEL:
                initMapView(context);
                break;
            case MSG_TIMEOUT_DISABLE_LOCK:
                if (session != null && session.getActiveStage().isPaused()) {
                    setPaused(true);
                } else if (isLockEnabled) {
                    showControls(true, false);
                    break;
                }
            default:
                break;
        }
    }

    public String getScreenName() {
        FragmentActivity fa = getActivity();
        if (fa instanceof BaseActivity) {
            return ((BaseActivity) fa).getPageName();
        }
        return StringDecryptor.decrypt("", "");
    }

    public float getOverlayOffset() {
        if (pauseButton != null && !isMapExpanded) {
            return pauseButton.getY() + (pauseButton.getHeight() / 2);
        }
        if (mapPauseButton != null && isMapExpanded) {
            int mapHeight = mapView != null ? mapView.getHeight() : 0;
            if (mapHeight == 0) {
                return 0.8F;
            }
            return mapPauseButton.getY() + (float) mapPauseButton.getHeight() * 0.4F;
        }
        return 0.75F;
    }

    @Override
    public void onReceive(Context context, String signal, Intent intent) {
        String blockAction = StringDecryptor.decrypt("", "");
        if (blockAction.equals(signal)) {
            if (isTimerRunning) {
                isTimerRunning = false;
                handler.removeMessages(MSG_UPDATE_TICK);
            }
            refreshUi();
        }
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        switch (view.getId()) {
            case R.id.iv_pause:
            case R.id.iv_map_pause:
                setPaused(true);
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
            case R.id.iv_lock:
            case R.id.iv_map_lock:
                showControls(true, true);
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
            case R.id.iv_pre_workout:
                stepWorkout(false);
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
            case R.id.iv_nxt_workout:
                stepWorkout(true);
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
            case R.id.tv_skip:
                stepWorkout(true);
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
            case R.id.iv_settings:
                ContainerActivity.start(context, 2, Boolean.TRUE);
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
            case R.id.iv_map:
                setLayoutState(true, true, true);
                isMapMode = true;
                ReminderHelper.soundEnabled(context, true);
                if (rippleDrawable != null) {
                    rippleDrawable.stop();
                }
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
            case R.id.iv_map_close:
                setLayoutState(false, false, true);
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
            case R.id.iv_map_satellite:
                if (mapView != null) {
                    mapView.setTerrainMode(isSatelliteView = !isSatelliteView);
                    int iconRes = isSatelliteView ? R.drawable.ic_workout_map_normal : R.drawable.ic_workout_map_satellite;
                    mapSatelliteButton.setImageResource(iconRes);
                }
                break;
            case R.id.iv_map_locate:
                if (mapView != null) {
                    mapView.recenterOnLocation();
                }
                MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""),
                        getScreenName(), StringDecryptor.decrypt("", ""), null);
                break;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    void updateGpsSignal(boolean hasSignal, int level) {
        int iconRes = R.drawable.gps_signal_0;
        int color = colorRed;
        if (level >= 0) {
            gpsLevel = level;
        } else {
            level = gpsLevel;
            if (level > 0) {
                level = 1;
            }
        }
        switch (level) {
            case 1:
                iconRes = R.drawable.gps_signal_1;
                color = colorRed;
                break;
            case 2:
                iconRes = R.drawable.gps_signal_2;
                color = colorWhite;
                break;
            case 3:
                iconRes = R.drawable.gps_signal_3;
                color = colorWhite;
                break;
        }
        lastGpsLevel = gpsLevel;
        if (hasSignal) {
            gpsSignalIcon.setImageResource(iconRes);
            gpsText.setTextColor(color);
        } else {
            gpsSignalIcon.setImageResource(R.drawable.gps_signal_0);
            gpsText.setTextColor(colorWhite20);
        }
    }

    public void setPaused(boolean paused) {
        boolean sessionPaused = !session.getActiveStage().isPaused();
        if (paused != sessionPaused) {
            Log.e(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + paused + StringDecryptor.decrypt("", "") + sessionPaused);
            sessionPaused = paused;
        }
        if (paused) {
            sendResult(4097, Boolean.TRUE);
        }
        if (!sessionPaused && isLockEnabled) {
            showControls(true, false);
        }
    }

    public void updateRipple(boolean paused, int speedLevel) {
        if (isAdded()) {
            if (paused) {
                if (speedLevel >= 0) {
                    updateGpsSignal(paused, speedLevel);
                }
                if (speedLevel > 0 && !isMapMode) {
                    if (rippleDrawable != null) {
                        rippleDrawable.start();
                    }
                } else {
                    if (rippleDrawable != null) {
                        rippleDrawable.reset();
                    }
                }
            } else {
                updateGpsSignal(paused, 0);
            }
        }
    }

    public void showControls(boolean showSecondaryControls, boolean keepLockState) {
        if (keepLockState) {
            isLockEnabled = showSecondaryControls;
        }
        int visibility = showSecondaryControls ? View.INVISIBLE : View.VISIBLE;
        setLayoutState(isMapExpanded, !showSecondaryControls, false);
        if (AdHelper.syncVisibility(preWorkoutButton, View.VISIBLE, false)) {
            preWorkoutButton.setVisibility(visibility);
        }
        nextWorkoutButton.setVisibility(visibility);
        if (isMapExpanded) {
            visibility = View.INVISIBLE;
        }
        settingsButton.setVisibility(visibility);
        if (isSessionPaused()) {
            pauseButton.setVisibility(View.INVISIBLE);
            if (AdHelper.syncVisibility(lockButton, View.VISIBLE, false)) {
                lockButton.setVisibility(View.INVISIBLE);
            }
            if (AdHelper.syncVisibility(mapButton, View.VISIBLE, false)) {
                mapButton.setVisibility(View.INVISIBLE);
            }
            if (AdHelper.syncVisibility(mapRippleView, View.VISIBLE, false)) {
                mapRippleView.setVisibility(View.INVISIBLE);
            }
            if (AdHelper.syncVisibility(mapCloseButton, View.VISIBLE, false)) {
                mapCloseButton.setVisibility(View.INVISIBLE);
            }
            if (AdHelper.syncVisibility(mapLockButton, View.VISIBLE, false)) {
                mapLockButton.setVisibility(View.INVISIBLE);
            }
        } else {
            pauseButton.setVisibility(visibility);
            if (AdHelper.syncVisibility(lockButton, View.VISIBLE, false)) {
                lockButton.setVisibility(visibility);
            }
            if (AdHelper.syncVisibility(mapButton, View.VISIBLE, false)) {
                mapButton.setVisibility(visibility);
            }
            if (AdHelper.syncVisibility(mapRippleView, View.VISIBLE, false)) {
                mapRippleView.setVisibility(visibility);
            }
            if (AdHelper.syncVisibility(mapCloseButton, View.VISIBLE, false)) {
                mapCloseButton.setVisibility(visibility);
            }
            if (AdHelper.syncVisibility(mapLockButton, View.VISIBLE, false)) {
                mapLockButton.setVisibility(visibility);
            }
        }
        updateProgressColor(showSecondaryControls);
        if (showSecondaryControls) {
            sendResult(4100, Boolean.TRUE);
        }
    }

    public void updateOverlay(boolean showPrimaryControls) {
        int visibility = showPrimaryControls ? View.INVISIBLE : View.VISIBLE;
        setLayoutState(isMapExpanded, !showPrimaryControls, false);
        pauseButton.setVisibility(isMapExpanded ? View.INVISIBLE : visibility);
        if (AdHelper.syncVisibility(lockButton, View.VISIBLE, false)) {
            lockButton.setVisibility(isMapExpanded ? View.INVISIBLE : visibility);
        }
        if (AdHelper.syncVisibility(mapButton, View.VISIBLE, false)) {
            mapButton.setVisibility(isMapExpanded ? View.INVISIBLE : visibility);
        }
        if (AdHelper.syncVisibility(mapRippleView, View.VISIBLE, false)) {
            mapRippleView.setVisibility(isMapExpanded ? View.INVISIBLE : visibility);
        }
        if (AdHelper.syncVisibility(skipText, View.VISIBLE, false)) {
            skipText.setVisibility(isMapExpanded ? View.INVISIBLE : visibility);
        }
        refreshUi();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handler = new WeakHandler<>(this);
    }
}
