package walking.weightloss.walk.tracker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.TimingLogger;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppConfig;
import unnamed.StepUtils;
import unnamed.AssetReader;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.CountDownFragment;
import unnamed.CountDownStage;
import unnamed.CountUpStage;
import unnamed.CoverLayerFragment;
import unnamed.DateUtils;
import unnamed.DayRecord;
import unnamed.DebugLog;
import unnamed.DebugSettings;
import unnamed.FragmentHelper;
import unnamed.FreeWorkout;
import unnamed.GpsTipDialog;
import unnamed.IntegrityGuard2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.WorkoutPauseFragment;
import unnamed.MessageHelper;
import unnamed.MotionData;
import unnamed.MusicControllerFragment;
import unnamed.LanguageUtils;
import unnamed.PauseTipDialog;
import unnamed.PrefsUtils;
import unnamed.PromptDialog;
import unnamed.RemoteLogger;
import unnamed.ReminderHelper;
import unnamed.SegmentTimer;
import unnamed.ServiceBinder;
import unnamed.StringDecryptor;
import unnamed.TimerStage;
import unnamed.WarmUpFragment;
import unnamed.WeakHandler;
import unnamed.WeakReceiver;
import unnamed.WorkoutNormalFragment;
import unnamed.WorkoutPlanStore;
import unnamed.CacheStore;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.service.WorkOutService;

public class WorkoutActivity extends BaseActivity implements View.OnClickListener, BaseFragment.TitleListener, WeakHandler.Callback, WeakReceiver.ReceiverCallback {
    
    public static final String EXTRA_WEEK = StringDecryptor.decode("", "");
    
    public static final String EXTRA_YEAR = StringDecryptor.decode("", "");
    
    public static final String EXTRA_TIME = StringDecryptor.decode("", "");
    
    public static final String EXTRA_RESULT_FLAG = StringDecryptor.decode("", "");
    
    public static final String EXTRA_FROM_RESULT = StringDecryptor.decode("", "");
    
    public static final String showInterstitial = StringDecryptor.decode("", "");
    WeakHandler<WorkoutActivity> handler;
    ViewGroup rootView;
    TextView ttsView;
    MusicControllerFragment musicFragment;
    CountDownFragment coverFragment;
    WorkoutNormalFragment mainFragment;
    WarmUpFragment playerFragment;
    WeakReceiver<WorkoutActivity> broadcastReceiver = null;
    WorkOutService workService = null;
    ServiceConnection serviceConnection = null;
    boolean binding = false;
    private DayRecord workoutRecord = null;
    SegmentTimer workoutSession = null;
    WeakReference<androidx.appcompat.app.AlertDialog> dialogRef = null;
    IntentFilter receiverFilter;
    View lockBackgroundView;
    CoverLayerFragment overlayFragment;
    WorkoutPauseFragment lockFragment;
    boolean finishedNormally = false;
    int spareCount = 0;
    int spareIndex = -1;
    private boolean exiting = false;
    private boolean initialized = false;
    private int stateFlags;
    private int lastStateFlags = -1;
    private long spareTime = -1L;
    private Bundle savedState = null;
    private boolean musicHidden = false;
    private int dialogState = 0;
    
    private void applyTimerPause(boolean paused) {
        if (workoutSession != null) {
            CountUpStage countUp = workoutSession.getCountUpStage(0);
            if (countUp != null) {
                countUp.setPaused(paused);
                if (countUp.getRemaining() <= 0) {
                    workoutSession.getPausedStage(SystemClock.elapsedRealtime());
                    refreshFragments();
                }
            }
        }
    }
    
    private void applyPauseState(boolean paused) {
        if (workoutSession != null) {
            TimerStage stage = workoutSession.getActiveStage();
            if (stage instanceof FreeWorkout) {
                FreeWorkout ft = (FreeWorkout) stage;
                if (paused) {
                    ft.setPaused(true);
                } else {
                    ft.resume();
                    long currentTime = SystemClock.elapsedRealtime();
                    long elapsed = workoutSession.getCountUpStage(0).getDuration();
                    workoutSession.getCountUpStage(currentTime - elapsed);
                }
            } else if (workoutSession.canStep(paused)) {
                workoutSession.step(paused);
            }
            WorkOutService service = workService;
            if (service != null) {
                service.refreshState();
            }
        }
    }
    
    private void syncService() {
        WorkOutService service = workService;
        if (service != null) {
            service.updateLocationSensors();
        }
    }
    
    private void ensureServiceBound() {
        if (!workoutSession.isReady() || workoutSession.isReady() && workoutSession.getRemainingTotal() > 0) {
            bindWorkService();
            if (workService != null) {
                try {
                    SegmentTimer bd = workService.getCurrentSession();
                    SegmentTimer session = workoutSession;
                    if (bd != session) {
                        workService.startWorkout(workoutRecord, session);
                    }
                } catch (Exception ex) {
                    RemoteLogger.getInstance().log(this, StringDecryptor.decode("", ""));
                    recordState(5, false);
                    workService = null;
                }
            }
            if (workService == null) {
                handler.removeMessages(3);
                handler.sendEmptyMessageDelayed(3, 500L);
            }
        }
    }
    
    private void showPauseDialog() {
        if (workoutSession != null && workoutSession.getActiveStage() instanceof CountUpStage) {
            syncServiceState(true);
            if (dialogRef != null) {
                androidx.appcompat.app.AlertDialog dlg = dialogRef.get();
                if (dlg != null) {
                    if (dlg.isShowing()) {
                        dlg.dismiss();
                    }
                    dialogRef = null;
                }
            }
            PauseTipDialog dlg = new PauseTipDialog(this, false, StringDecryptor.decode("", ""), false, StringDecryptor.decode("", ""));
            dlg.show();
            dialogRef = new WeakReference<>(dlg);
        }
    }
    
    private void launchExitActivity() {
        Intent intent;
        workoutSession.advance(SystemClock.elapsedRealtime());
        if (workoutSession.getRemainingTotal() <= 0) {
            intent = new Intent(this, ExitWorkoutActivity.class);
            intent.putExtra(StringDecryptor.decode("", ""), 1);
            startActivityForResult(intent, 100);
        } else {
            startActivityForResult(new Intent(this, ExitWorkoutActivity.class), 100);
        }
    }
    
    private void startWorkService() {
        Intent intent = new Intent(this, WorkOutService.class);
        startService(intent);
        ensureServiceBound();
        syncService();
        WorkOutService.updateLastLocation(this, (LocationManager) getSystemService(StringDecryptor.decode("", "")), null);
    }

    private boolean bindWorkService() {
        if (workService == null && !binding) {
            recordState(1, false);
            binding = true;
            serviceConnection = new ServiceConnection() {
                @Override
                public void onBindingDied(ComponentName name) {
                    recordState(4, false);
                    binding = false;
                    workService = null;
                    if (serviceConnection != null) {
                        unbindService(serviceConnection);
                        if (!handler.hasMessages(3)) {
                            handler.sendEmptyMessage(3);
                        }
                    }
                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    recordState(2, true);
                    binding = false;
                    ServiceBinder sb = (ServiceBinder) service;
                    workService = (WorkOutService) sb.getService();
                    syncService();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    recordState(3, false);
                    binding = false;
                    workService = null;
                    if (serviceConnection != null && !handler.hasMessages(3)) {
                        handler.sendEmptyMessage(3);
                    }
                }
            };
            Intent i = new Intent(this, WorkOutService.class);
            bindService(i, serviceConnection, BIND_AUTO_CREATE);
            return false;
        } else {
            return true;
        }
    }
    
    private void bindViews() {
        lockBackgroundView = findViewById(R.id.v_lock_bg);
        rootView = (ViewGroup) lockBackgroundView.getParent();
        adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        ttsView = (TextView) findViewById(R.id.iv_test_tts);
    }

    private void stopWorkout(boolean save) {
        finishWorkoutSession(save, false);
    }
    
    private void finishWorkoutSession(boolean save, boolean explicit) {
        DebugLog.d(StringDecryptor.decode("", "") + exiting + StringDecryptor.decode("", "") + isPaused + StringDecryptor.decode("", "") + save);
        if (!exiting) {
            boolean closeNow = !isPaused;
            if (explicit) {
                MotionData.setEnabled(true);
                closeNow = true;
            }
            if (workService != null) {
                workService.updateWorkout(save && explicit);
                if (explicit) {
                    workService.finishWorkout();
                }
            }
            Boolean v = false;
            PrefsUtils.setWorkoutRunning(this, v);
            PrefsUtils.setWorkoutPaused(this, v);
            if (!save || closeNow) {
                CacheStore.getInstance(this).flush(this);
                if (workoutRecord.getDetails() != null && workoutRecord.getDetails().totalTime != 0) {
                    ReminderHelper.prepareShare(this);
                    ShareActivity.start(this, workoutRecord.getPlanId(), workoutRecord.getWeek(), workoutRecord.getDay(), workoutRecord.getTime(), save, true);
                }
            }
            finishedNormally = true;
            if (closeNow) {
                finish();
            }
            exiting = true;
        }
    }
    
    private boolean initWorkout() {
        boolean fallbackStart = false;
        boolean startedFresh;
        Intent intent = getIntent();
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append(StringDecryptor.decode("", ""));
        long[] spare = PrefsUtils.getSavedSession(this);
        msgBuilder.append(StringDecryptor.decode("", ""));
        msgBuilder.append(spare != null);
        SegmentTimer session = MotionData.getInstance().getProvider();
        msgBuilder.append(StringDecryptor.decode("", ""));
        msgBuilder.append(session != null);
        if (StepUtils.isNotSpecialBuild() && session != null) {
            msgBuilder.append(StringDecryptor.decode("", ""));
            msgBuilder.append(session.isReady());
            if (!session.isReady()) {
                msgBuilder.append(StringDecryptor.decode("", ""));
                msgBuilder.append(session.getStartTime());
                msgBuilder.append(StringDecryptor.decode("", ""));
                msgBuilder.append(session.getBaseTime());
                msgBuilder.append(StringDecryptor.decode("", ""));
                msgBuilder.append(session.getEndTime());
                msgBuilder.append(StringDecryptor.decode("", ""));
            }
        }
        boolean saved = spare != null || session != null;
        int pos = -1;
        int type = 0;
        boolean autostart = false;
        if (intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                pos = args.getInt(EXTRA_WEEK, -1);
                type = args.getInt(EXTRA_TIME, 0);
                autostart = args.getBoolean(EXTRA_RESULT_FLAG, false);
                msgBuilder.append(StringDecryptor.decode("", ""));
                msgBuilder.append(pos);
                msgBuilder.append(StringDecryptor.decode("", ""));
                msgBuilder.append(type);
                msgBuilder.append(StringDecryptor.decode("", ""));
                msgBuilder.append(autostart);
            }
        }
        if (saved) {
            long activeId;
            if (spare != null) {
                activeId = spare[0];
                if (session != null) {
                    msgBuilder.append(StringDecryptor.decode("", ""));
                    if (session.getBaseTime() != activeId) {
                        session = null;
                    }
                    msgBuilder.append(session != null);
                }
            } else {
                activeId = session.getBaseTime();
            }
            DayRecord d = WorkoutPlanStore.loadDayById(this, activeId);
            msgBuilder.append(StringDecryptor.decode("", ""));
            msgBuilder.append(d != null);
            if (d != null) {
                boolean notFound = true;
                for (DayRecord ref : ReminderHelper.getPlansCached(this, d.getPlanId())) {
                    if (ref.getWeek() == d.getWeek() && ref.getDay() == d.getDay()) {
                        workoutRecord = ref.clone();
                        workoutRecord.setTime(activeId);
                        notFound = false;
                        break;
                    }
                }
                fallbackStart = notFound;
                startedFresh = notFound;
                msgBuilder.append(StringDecryptor.decode("", ""));
                msgBuilder.append(!notFound);
                if (workoutRecord != null && !notFound) {
                    if (session != null) {
                        workoutRecord.setDetails(MotionData.getInstance().toState());
                        workoutSession = session;
                    } else {
                        workoutRecord.setDetails(d.getDetails());
                        CountUpStage pause = new CountUpStage(ReminderHelper.loadWorkoutCatalog(this));
                        workoutSession = SegmentTimer.create(spare[0], spare[1], spare[2], spare[3], workoutRecord, pause);
                        workoutSession.setRepeating(ReminderHelper.vibrateEnabled(this, null));
                        workoutSession.pausedState(Boolean.TRUE);
                        TimerStage stage = workoutSession.getActiveStage();
                        if (stage == workoutSession) {
                            workoutSession.getCountDownStage(SystemClock.elapsedRealtime());
                        }
                        MotionData.fromState(workoutRecord.getDetails());
                    }
                }
            } else {
                PrefsUtils.clearSavedSession(this);
                fallbackStart = true;
                startedFresh = true;
            }
        } else {
            fallbackStart = true;
            startedFresh = true;
        }
        if (fallbackStart && pos >= 0) {
            List<DayRecord> plans = ReminderHelper.getCurrentPlans(this);
            if (pos < plans.size()) {
                workoutRecord = plans.get(pos).clone();
                workoutSession = new SegmentTimer(workoutRecord);
                CountUpStage pause = new CountUpStage(ReminderHelper.loadWorkoutCatalog(this));
                workoutSession.setRepeating(ReminderHelper.vibrateEnabled(this, null));
                workoutSession.initStages(pause);
                if (!autostart) {
                    workoutSession.updateModeFromCountDown();
                }
                ReminderHelper.shareWorkout(this, workoutRecord, StringDecryptor.decode("", ""));
                fallbackStart = false;
            }
        }
        msgBuilder.append(StringDecryptor.decode("", ""));
        msgBuilder.append(fallbackStart);
        RemoteLogger.getInstance().log(this, msgBuilder.toString());
        if (fallbackStart) {
            finish();
            return false;
        } else {
            if (PrefsUtils.isFirstWorkout(this)) {
                MessageHelper.sendEvent(this, StringDecryptor.decode("", ""), StringDecryptor.decode("", ""), ReminderHelper.dayKey(workoutRecord));
            }
            MotionData.getInstance().setProvider(workoutSession);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            List<Fragment> fs = fm.getFragments();
            for (Fragment f : fs) {
                if (f instanceof BaseFragment) {
                    String ifr = ((BaseFragment) f).getStringArg(EXTRA_FROM_RESULT);
                    if (showInterstitial.equals(ifr)) {
                        trans.remove(f);
                    }
                }
            }
            if (startedFresh || type == 1) {
                handler.sendEmptyMessage(6);
            } else {
                handler.sendEmptyMessage(4);
            }
            trans.commit();
            refreshFragments();
            ReminderHelper.cancelReminder(this);
            PrefsUtils.setLastWorkoutDay(this, (int) DateUtils.today());
            return true;
        }
    }
    
    private void initViewState() {
        ttsView.setOnClickListener(this);
        adLayout.setVisibility(View.GONE);
    }
    
    private boolean isSessionRunning() {
        SegmentTimer session = workoutSession;
        TimerStage active = null;
        if (session != null) {
            active = session.getActiveStage();
        }
        if (active != null) {
            return active.isRunning();
        }
        return false;
    }
    
    private void showStopConfirm() {
        dialogState = 3;
        PromptDialog dlg = ReminderHelper.buildInstallPlayerDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReminderHelper.gpsPromptHandled = true;
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ReminderHelper.gpsPromptHandled = true;
            }
        });
        dialogRef = new WeakReference<>(dlg);
    }

    private void toggleWorkout() {
        SegmentTimer session = workoutSession;
        TimerStage active = null;
        if (session != null) {
            active = session.getActiveStage();
        }
        if (active != null) {
            if (active.isRunning()) {
                active.pause();
                toggleLockFragment(false);
                ReminderHelper.sendMessage(this, AssetReader.getText(this, -1, 8), false, null);
            } else if (!active.isFinished()) {
                if (active instanceof CountUpStage) {
                    workoutSession.reset(SystemClock.elapsedRealtime(), System.currentTimeMillis());
                } else {
                    workoutSession.setBaseTime(System.currentTimeMillis());
                    workoutSession.syncStages();
                    active.start(SystemClock.elapsedRealtime());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecryptor.decode("", "")));
                }
            }
        }
    }
    
    private void setMusicHidden(boolean hidden) {
        musicHidden = hidden;
        int vis = hidden ? View.GONE : View.VISIBLE;
        if (musicFragment != null) {
            musicFragment.setContentVisibility(vis);
        }
    }
    
    private void showCoverLayer(boolean show) {
        int rootVis = show ? View.VISIBLE : View.INVISIBLE;
        int playerVis = musicHidden ? View.GONE : (show ? View.INVISIBLE : View.VISIBLE);
        int adVis = show ? (musicHidden ? View.GONE : View.INVISIBLE) : View.VISIBLE;
        if (musicFragment != null) {
            musicFragment.setContentVisibility(playerVis);
        }
        if (adLayout != null) {
            adLayout.setVisibility(adVis);
        }
        if (overlayFragment == null) {
            overlayFragment = new CoverLayerFragment();
            overlayFragment.putStringArg(EXTRA_FROM_RESULT, showInterstitial);
        }
        FragmentManager fmm = getSupportFragmentManager();
        FragmentTransaction trans = fmm.beginTransaction();
        if (show) {
            if (mainFragment != null) {
                float alpha = mainFragment.getOverlayOffset();
                overlayFragment.setBackgroundAlpha(alpha);
            }
            trans.replace(R.id.fl_cover, overlayFragment);
        } else {
            if (mainFragment != null) {
                mainFragment.showControls(false, true);
            }
            FragmentHelper.removeFragment(fmm, trans, R.id.fl_cover);
        }
        trans.commitAllowingStateLoss();
        lockBackgroundView.setVisibility(rootVis);
    }
    
    private void toggleLockFragment(boolean show) {
        FragmentTransaction trans;
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        handler.removeMessages(10);
        if (lockFragment == null) {
            lockFragment = new WorkoutPauseFragment();
            lockFragment.putStringArg(EXTRA_FROM_RESULT, showInterstitial);
        }
        trans = fm.beginTransaction();
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.updateOverlay(show);
            if (show) {
                float alpha = mainFragment.getOverlayOffset();
                lockFragment.setBackgroundAlpha(alpha);
            }
        }
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.setPauseVisible(show);
            if (show) {
                float alpha = playerFragment.getPauseAnchorY();
                lockFragment.setBackgroundAlpha(alpha);
            }
        }
        if (!show) {
            if (coverFragment != null && coverFragment.isAdded()) {
                coverFragment.restartTimer();
            }
        }
        if (show) {
            trans.replace(R.id.fl_cover, lockFragment);
        } else {
            FragmentHelper.removeFragment(fm, trans, R.id.fl_cover);
        }
        trans.commit();
    }
    
    // Negative flags stop recording; a "fresh" state replaces the earlier bits.
    private void recordState(int bit, boolean freeflag) {
        if (stateFlags >= 0) {
            if (freeflag) {
                stateFlags = 1 << bit;
            } else {
                stateFlags = (1 << bit) | stateFlags;
            }
        }
    }
    
    private void refreshFragments() {
        if (workoutSession == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        FragmentTransaction trans;
        TimerStage state = workoutSession.getActiveStage();
        // the upper bits of the mode select which screen is shown
        int mode = workoutSession.getMode() & 0xfffff000;
        boolean globalVisible = false;
        switch (mode) {
            case 16384:
                globalVisible = true;
            default:
                if (mainFragment == null) {
                    mainFragment = new WorkoutNormalFragment();
                    mainFragment.putStringArg(EXTRA_FROM_RESULT, showInterstitial);
                }
                if (musicFragment == null) {
                    musicFragment = new MusicControllerFragment();
                    musicFragment.putStringArg(EXTRA_FROM_RESULT, showInterstitial);
                }
                trans = null;
                if (mode == 0) {
                    if (!musicFragment.isAdded()) {
                        trans = FragmentHelper.begin(fm, trans);
                        trans.replace(R.id.fl_music_area, musicFragment);
                    }
                } else {
                    trans = FragmentHelper.removeFragment(fm, trans, R.id.fl_music_area);
                }
                if (!mainFragment.isAdded()) {
                    mainFragment.setSession(workoutSession, true, savedState);
                    trans = FragmentHelper.begin(fm, trans);
                    trans.replace(R.id.fl_container, mainFragment);
                    trans = FragmentHelper.removeFragment(fm, trans, R.id.fl_cover);
                    if (coverFragment != null) {
                        coverFragment = null;
                    }
                    if (mode != 0) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                if (trans != null) {
                    trans.commit();
                }
                break;
            case 32768:
                if (playerFragment == null) {
                    playerFragment = new WarmUpFragment();
                    playerFragment.putStringArg(EXTRA_FROM_RESULT, showInterstitial);
                }
                globalVisible = true;
                if (!playerFragment.isAdded()) {
                    trans = fm.beginTransaction();
                    playerFragment.attachController(this.workoutSession, true);
                    trans.replace(R.id.fl_container, playerFragment);
                    trans.commit();
                }
                break;
            case 8192:
                if (coverFragment == null) {
                    coverFragment = new CountDownFragment();
                    coverFragment.setCountdownTimer((CountDownStage) state);
                    coverFragment.putStringArg(EXTRA_FROM_RESULT, showInterstitial);
                }
                if (!coverFragment.isAdded()) {
                    trans = fm.beginTransaction();
                    trans.replace(R.id.fl_cover, coverFragment);
                    FragmentHelper.removeFragment(fm, trans, R.id.fl_container);
                    if (playerFragment != null) {
                        playerFragment = null;
                    }
                    if (mainFragment != null) {
                        mainFragment = null;
                    }
                    trans.commit();
                }
                break;
        }
        if (!globalVisible) {
            onBasicLayout();
        }
        Dialog exist = dialogRef == null ? null : dialogRef.get();
        if (exist == null || !exist.isShowing()) {
            if (state.isRunning() && !isPaused) {
                toggleLockFragment(true);
            }
        }
    }
    
    private void checkGpsEnabled() {
        boolean gpsRequired = !ReminderHelper.isCompactNotification(this);
        TimerStage state = this.workoutSession;
        if (state != null) {
            gpsRequired = gpsRequired && !state.isRunning();
        }
        int gpsLevel = 0;
        if (workService != null && gpsRequired) {
            gpsLevel = workService.getLastAccuracyLevel();
            if (gpsLevel < 0 && !isPaused) {
                if (ReminderHelper.gpsPromptHandled) {
                    dialogState = 0;
                    return;
                } else {
                    Dialog d;
                    if (dialogRef != null && (d = dialogRef.get()) != null) {
                        if (d.isShowing()) {
                            d.dismiss();
                        }
                        dialogRef = null;
                    }
                    LocationManager lm = (LocationManager) getSystemService(StringDecryptor.decode("", ""));
                    if (lm != null && !lm.isProviderEnabled(StringDecryptor.decode("", ""))) {
                        switch (dialogState) {
                            case 0:
                                dialogState = 1;
                                ReminderHelper.checkLocationSettings(this, handler, 9);
                                break;
                            case 2:
                                dialogState = 0;
                                GpsTipDialog dlg = new GpsTipDialog(this, false, StringDecryptor.decode("", ""), true,
                                        StringDecryptor.decode("", ""));
                                dlg.show();
                                dialogRef = new WeakReference<>(dlg);
                        }
                    }
                }
            } else {
                dialogState = 0;
            }
        }
        if (mainFragment != null) {
            mainFragment.updateRipple(gpsRequired, gpsLevel);
        }
    }
    
    private void setRunningAndNotify(boolean paused) {
        syncServiceState(paused);
        handler.obtainMessage(10, Boolean.valueOf(paused)).sendToTarget();
    }
    
    private void syncServiceState(boolean set) {
        boolean running = !isSessionRunning();
        if (workService != null) {
            SegmentTimer state = workoutSession;
            TimerStage active = state;
            if (state != null) {
                active = workoutSession.getActiveStage();
            }
            if (running == set) {
                workService.pauseOrResume(active, running);
            }
        }
    }
    
    private void resumeSession() {
        if (workoutSession != null && workoutSession.getActiveStage() instanceof CountUpStage) {
            this.workoutSession.getCountDownStage(SystemClock.elapsedRealtime());
            if (workService != null) {
                workService.refreshState();
            }
        }
    }
    
    public static void open(Context context, int week) {
        Intent intent = new Intent(context, WorkoutActivity.class);
        intent.putExtra(EXTRA_TIME, week);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        StepUtils.startActivitySafely(context, intent);
    }
    
    public static void start(Context context, int week, boolean year, boolean autoStart) {
        Intent intent = new Intent(context, WorkoutActivity.class);
        intent.putExtra(EXTRA_WEEK, week);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_RESULT_FLAG, autoStart);
        StepUtils.startActivitySafely(context, intent);
    }
    
    @Override
    public String getPageName() {
        return StringDecryptor.decode("", "");
    }
    
    @Override
    public int getRootViewId() {
        return R.id.root;
    }
    
    @Override
    public void onResult(BaseFragment.TitleEvent event) {
        switch (event.code) {
            case 4099:
                stopWorkout(true);
                break;
            case 4098:
                launchExitActivity();
                break;
            case 256:
                if (((Integer) event.data).intValue() <= 0) {
                    if (workService != null) {
                        workService.refreshState();
                        break;
                    }
                }
                break;
            case 4100:
                showCoverLayer((Boolean) event.data);
                break;
            case 4097:
                setRunningAndNotify((Boolean) event.data);
                break;
            case 4096:
                rootView.setBackgroundResource((Integer) event.data);
                break;
            case 4101:
                setMusicHidden((Boolean) event.data);
                break;
            case 4102:
                applyPauseState((Boolean) event.data);
                break;
            case 4103:
                applyTimerPause((Boolean) event.data);
                break;
            case 4104:
                showPauseDialog();
                break;
        }
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                startWorkService();
                break;
            case 11:
                if (adLayout != null && (overlayFragment == null || !overlayFragment.isAdded())) {
                    adLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                if (msg.obj instanceof Boolean) {
                    toggleLockFragment((Boolean) msg.obj);
                }
                break;
            case 3:
                ensureServiceBound();
                break;
            case 6:
                toggleWorkout();
                startWorkService();
                break;
            case 9:
                showStopConfirm();
                break;
        }
    }
    
    @Override
    public void onReceive(Context context, String action, Intent intent) {
        if (!StringDecryptor.decode("", "").equals(action)
                && !StringDecryptor.decode("", "").equals(action)) {
            if (!StringDecryptor.decode("", "").equals(action)
                    && !StringDecryptor.decode("", "").equals(action)) {
                if (StringDecryptor.decode("", "").equals(action)) {
                    AdManager am = AdManager.getInstance(this);
                    if (am.isLoaded()) {
                        am.show(this);
                    }
                } else if (StringDecryptor.decode("", "").equals(action)) {
                    ReminderHelper.gpsPromptHandled = true;
                } else if (StringDecryptor.decode("", "").equals(action)) {
                    if (this.workoutSession != null && this.workoutSession.getActiveStage() instanceof CountUpStage) {
                        syncServiceState(false);
                    }
                } else if (StringDecryptor.decode("", "").equals(action)) {
                    resumeSession();
                }
            } else {
                checkGpsEnabled();
            }
        } else {
            refreshFragments();
        }
    }
    
    @Override
    protected void onActivityResult(int request, int code, Intent intent) {
        switch (request) {
            case 100:
                if (intent != null && intent.getBooleanExtra(StringDecryptor.decode("", ""), false)) {
                    if (workoutSession.isReady() && workoutSession.getRemainingTotal() <= 0) {
                        finishWorkoutSession(true, true);
                    } else {
                        finishWorkoutSession(false, true);
                    }
                } else if (isSessionRunning()) {
                    setRunningAndNotify(false);
                }
                break;
            case 12289:
                if (ReminderHelper.handleLocationResult(request, code, intent) < 0) {
                    dialogState = 2;
                }
                break;
            default:
                super.onActivityResult(request, code, intent);
        }
    }
    
    @Override
    public void onBackPressed() {
        if (overlayFragment != null && overlayFragment.isVisible()) {
            return;
        } else if (mainFragment != null && mainFragment.shouldHandleBack()) {
            return;
        }
        if (playerFragment != null && playerFragment.shouldHandleBack()) {
            return;
        }
        if (!isSessionRunning()) {
            launchExitActivity();
        } else {
            setRunningAndNotify(false);
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_test_tts && workService != null) {
            workService.announceStatus(4);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntegrityGuard2.verifyIntegrity(this);
        LanguageUtils.applyLanguage(this);
        TimingLogger timings = new TimingLogger(StringDecryptor.decode("", ""), StringDecryptor.decode("", ""));
        if (savedInstanceState != null) {
            this.savedState = new Bundle(savedInstanceState);
        }
        this.handler = new WeakHandler<>(this);
        if (!initWorkout()) {
            timings.addSplit(StringDecryptor.decode("", ""));
            timings.dumpToLog();
            return;
        }
        timings.addSplit(StringDecryptor.decode("", ""));
        AssetReader.preload(this);
        setContentView(R.layout.activity_workout);
        bindViews();
        timings.addSplit(StringDecryptor.decode("", ""));
        initViewState();
        timings.addSplit(StringDecryptor.decode("", ""));
        handler.sendEmptyMessageDelayed(11, 3000L);
        broadcastReceiver = new WeakReceiver<WorkoutActivity>(this);
        receiverFilter = new IntentFilter(StringDecryptor.decode("", ""));
        receiverFilter.addAction(StringDecryptor.decode("", ""));
        receiverFilter.addAction(StringDecryptor.decode("", ""));
        receiverFilter.addAction(StringDecryptor.decode("", ""));
        receiverFilter.addAction(StringDecryptor.decode("", ""));
        receiverFilter.addAction(StringDecryptor.decode("", ""));
        receiverFilter.addAction(StringDecryptor.decode("", ""));
        receiverFilter.addAction(StringDecryptor.decode("", ""));
        timings.dumpToLog();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (finishedNormally) {
            if (workService != null) {
                workService.finishWorkout();
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                intent.putExtra(EXTRA_TIME, 2);
                setIntent(intent);
            }
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        musicFragment = null;
        coverFragment = null;
        playerFragment = null;
        mainFragment = null;
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        RemoteLogger.getInstance().log(this, StringDecryptor.decode("", ""));
        super.onNewIntent(intent);
    }
    
    @Override
    protected void onPause() {
        MotionData.setEnabled(false);
        if (workoutSession != null && workoutSession.getActiveStage() != workoutSession) {
            syncServiceState(true);
        }
        if (workService == null && workoutSession != null && workoutSession.isReady() && workoutSession.getActiveStage() != null) {
            long elapsed = workoutSession.getActiveStage().getElapsedMillis();
            if (elapsed > 500) {
                int oldState = stateFlags;
                if (oldState != lastStateFlags) {
                    lastStateFlags = oldState;
                    MessageHelper.sendEvent(this, StringDecryptor.decode("", ""), StringDecryptor.decode("", ""), String.valueOf(stateFlags));
                }
            }
        }
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (exiting) {
            finish();
            return;
        }
        if (AppConfig.debug && DebugSettings.get().showTtsTest) {
            this.ttsView.setVisibility(View.VISIBLE);
        } else {
            this.ttsView.setVisibility(View.INVISIBLE);
        }
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        MotionData.setEnabled(true);
        syncService();
        if (this.workoutSession != null) {
            workoutSession.setRepeating(ReminderHelper.vibrateEnabled(this, null));
            if (coverFragment != null && coverFragment.isAdded()) {
                coverFragment.restartTimer();
            }
            refreshFragments();
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if (broadcastReceiver != null && receiverFilter != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, receiverFilter);
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
    }
}
