package walking.weightloss.walk.tracker.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.SegmentTimer;
import unnamed.ReminderHelper;
import unnamed.CountDownStage;
import unnamed.LanguageUtils;
import unnamed.WeakReceiver;
import unnamed.DayRecord;
import unnamed.TrackPoint;
import unnamed.PrefsUtils;
import unnamed.ServiceBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.UnitConverter;
import androidx.core.content.ContextCompat;
import unnamed.AssetReader;
import unnamed.StepUtils;
import unnamed.MotionData;
import unnamed.ForegroundCompat;
import unnamed.FreeWorkout;
import unnamed.LocationTracker;
import unnamed.CrashReporter;
import unnamed.CountUpStage;
import unnamed.TimerStage;
import unnamed.StringDecoder;
import unnamed.Simplifier;
import unnamed.CacheDirs;
import unnamed.WorkoutPlanStore;
import unnamed.WeakHandler;
import unnamed.DayDetails;
import unnamed.MessageHelper;
import unnamed.TtsManager;
import walking.weightloss.walk.tracker.R;

public class WorkOutService extends Service
        implements LocationListener, WeakHandler.Callback, WeakReceiver.ReceiverCallback {
    ServiceBinder<WorkOutService> binder = null;

    WeakHandler<WorkOutService> mainHandler = null;
    HandlerThread handlerThread = null;
    WeakHandler<WorkOutService> locationHandler = null;
    WeakReceiver<WorkOutService> receiver = null;
    NotificationChannel notificationChannel = null;
    String notificationChannelId = StringDecoder.decode("", "");
    private SegmentTimer currentSession = null;
    private SegmentTimer nextSession = null;
    private CountUpStage lastTimerState = null;
    private CountDownStage lastCountState = null;
    private FreeWorkout lastSoundState = null;
    private DayRecord workoutRecord = null;
    private NotificationManager notificationManager = null;
    private AudioManager audioManager = null;

    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;
    private StringBuilder logBuffer = new StringBuilder(4096);

    private int intervalMinutes = -1;
    private int intervalDistance = -1;
    private int unitSystem = -1;
    private float distanceUnitFactor = 1000;
    private boolean useFusedLocation = false;
    boolean stopped = false;
    boolean fusedLocationActive = false;
    boolean gpsActive = false;

    private int lastAccuracyLevel = -1;
    private int lastState = -1;
    private long lastPauseAnnounceTime = 0;
    private long lastResumeAnnounceTime = 0;
    private long movingSinceTime = 0;
    private boolean isPaused = false;
    private FusedLocationProviderClient fusedClient;
    private LocationManager locationManager;
    private LocationCallback locationCallback;

    int lastMinuteMark = 0;
    int lastDistanceMark = 0;
    long lastSpokenTime = 0;
    private long lastRefreshTime = 0;
    private Vibrator vibrator = null;
    private String[] statusLabels = null;
    private SoundPool soundPool = null;
    float volumeRatio = 0.7f;
    private int soundId = 0;
    private int nextDelay = 1000;
    private static final int MSG_REFRESH = 0;
    private static final int MSG_PAUSE_RESUME = 1;
    private static final int MSG_STATE_DELAY = 2;
    private static final int MSG_LOG_STATE = 3;
    private static final int MSG_REQUEST_UPDATES = 4;
    private static final int MSG_SPEECH = 5;
    private static final int MSG_PART_A = 50;
    private static final int MSG_FLUSH_LOG = 100;
    private static final int MSG_RUN_LOG_TOAST = 101;
    long[] lastSessionTimes = null;

    private void initSound(Context context) {

        AudioManager audioManager = (AudioManager) context
                .getApplicationContext()
                .getSystemService(StringDecoder.decode("", ""));

        if (audioManager != null) {
            volumeRatio = (float) audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC)
                    / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }


        if (soundPool == null)
            soundPool = new SoundPool.Builder().setMaxStreams(7)
                    .setAudioAttributes(
                            new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    .build();
        if (soundId == 0) {

            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                    soundId = sampleId;
                    int streamId = soundPool.play(soundId, volumeRatio, volumeRatio, 1, 0, 1.0f);
                    if (StepUtils.isNotSpecialBuild())
                        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + streamId);
                }
            });
            soundPool.load(context, R.raw.td_whistle, 1);
        } else {

            int streamId = soundPool.play(soundId, volumeRatio, volumeRatio, 1, 0, 1.0f);
            if (StepUtils.isNotSpecialBuild())
                Log.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + streamId);
        }
    }

    private void updateState(int state) {
        lastState = state;
        if (state == 0)
            isPaused = true;
        onAccuracyChanged(state);
    }

    private void saveAndReport() {
        long time = SystemClock.elapsedRealtime();
        StringBuilder log = ReminderHelper.newLogBuilder("");
        PrefsUtils.appendSegments(
                this,
                this.currentSession.getSnapshot(),
                log);
        this.workoutRecord.setDetails(MotionData.getInstance().toState());

        saveWorkout(this, this.workoutRecord.clone());
        int delta = (int) (SystemClock.elapsedRealtime() - time);
        String text = log.append(StringDecoder.decode("", "")).append(delta).toString();

        sendLog(text);
    }

    private void announceProgress(int previousIndex, int currentIndex) {
        if (currentIndex == previousIndex) {
            return;
        }

        if (this.vibrator == null)
            this.vibrator = (Vibrator) this.getSystemService(StringDecoder.decode("", ""));
        Vibrator device = this.vibrator;
        if (device != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    device.vibrate(VibrationEffect.createOneShot(500L, -1));
                } else {
                    device.vibrate(500L);
                }
            }catch (NullPointerException err) {
                err.printStackTrace();
            }
        }

        int prevWeight = currentSession.getWeight(previousIndex);
        int currWeight = currentSession.getWeight(currentIndex);
        int duration = currentSession.getDurationSeconds(currentIndex);
        if (currWeight < 0) {
            return; // past the last segment: no segment prompt, announceStatus speaks the end
        }

        String message = AssetReader.getText(this, prevWeight, currWeight);
        if (currWeight != 0) {
            if (currentSession.pausedState(null)) {
                currentSession.pausedState(false);
            } else {
                message = String.format(Locale.getDefault(),
                        AssetReader.getText(this, -1, 16), message,
                        String.valueOf(duration / 60));
            }
        }

        StringBuilder builder = ReminderHelper.newLogBuilder("");
        if (currentIndex > 0) {
            ReminderHelper.sendMessage(this, message, true, builder);
        } else {
            ReminderHelper.sendMessage(this, message, false, builder);
        }
        log(builder.toString());
    }

    private void handleMovement(int accuracyLevel) {
        int action = 0;
        SegmentTimer tracker = currentSession;
        if (tracker != null) {
            TimerStage activeStage = tracker.getActiveStage();
            if (activeStage != currentSession) {
                return;
            }
        }
        
        long now = SystemClock.elapsedRealtime();
        if (accuracyLevel >= 1 && lastState < 1) {
            if (!isPaused) {
                action = 1;
            } else {
                movingSinceTime = now;
                isPaused = false;
                action = -1;
            }
        } else if (accuracyLevel == 0 && lastState > 0) {
            long remaining = movingSinceTime + 10000 - now;
            if (remaining > 0) {
                if (!mainHandler.hasMessages(MSG_PAUSE_RESUME))
                    mainHandler.sendEmptyMessageDelayed(MSG_PAUSE_RESUME, remaining);
                return;
            }
        } else {
            action = -1;
        }
        
        SegmentTimer currentTrack = currentSession;
        if (currentTrack != null) {
            if (!currentTrack.isReady() || currentSession.getRemainingTotal() <= 0
                    || currentSession.isFinished()) {
                if (mainHandler.hasMessages(MSG_PAUSE_RESUME)) {
                    mainHandler.removeMessages(MSG_PAUSE_RESUME);
                }
                lastState = accuracyLevel;
                return;
            }
            
            if (action == 0) {
                if (lastPauseAnnounceTime == 0 || now > lastPauseAnnounceTime + 60000L) {
                    lastPauseAnnounceTime = now;
                    log(ReminderHelper.newLogBuilder("").toString());
                }
            } else if (action == 1) {
                if (lastResumeAnnounceTime == 0 || now > lastResumeAnnounceTime + 60000L) {
                    long remaining = lastPauseAnnounceTime + 10000 - now;
                    if (remaining > 0) {
                        if (!mainHandler.hasMessages(MSG_PAUSE_RESUME))
                            mainHandler.sendEmptyMessageDelayed(MSG_PAUSE_RESUME, remaining);
                        return;
                    }
                    lastResumeAnnounceTime = now;
                    log(ReminderHelper.newLogBuilder("").toString());
                }
            }
        } else if (mainHandler.hasMessages(MSG_PAUSE_RESUME)) {
            mainHandler.removeMessages(MSG_PAUSE_RESUME);
        }
        lastState = accuracyLevel;
    }

    private void chooseAnnouncement(SegmentTimer currentTimer, SegmentTimer nextTimer) {
        int oldRemaining = currentTimer.getRemainingTotal();
        int oldTimerSeconds = currentTimer.getRemainingSeconds();
        int oldElapsed = currentTimer.getElapsedSeconds();
        int newRemaining = nextTimer.getRemainingTotal();
        int newTimerSeconds = nextTimer.getRemainingSeconds();
        int announcementType = 0;
        
        refreshSettingsCache();
        
        MotionData motionData = MotionData.getInstance();
        int total = currentTimer.totalDuration;
        int half = total / 2;

        boolean hasNextStage =
                currentTimer.getStageIndex() == currentTimer.stageCount - 2;
        
        if (oldRemaining <= half && newRemaining > half) {
            announcementType = (oldTimerSeconds > 10) ? 1 : 0;
        } else if (hasNextStage && oldTimerSeconds <= 40 && newTimerSeconds > 40) {
            announcementType = 2;
        } else if (oldRemaining <= 0 && newRemaining > 0) {
            announcementType = 3;
        } else if (intervalMinutes > 0 && oldElapsed >= (lastMinuteMark + 1) * 60 * intervalMinutes) {
            if (!TtsManager.isSpeaking() && oldTimerSeconds > 10) {
                lastMinuteMark = oldElapsed / (60 * intervalMinutes);
                // canAnnounce() is true while the previous summary is still recent
                announcementType = canAnnounce() ? 0 : 4;
            }
        } else if (intervalDistance > 0 && motionData.getTotalDistance() >= (lastDistanceMark + 1) * distanceUnitFactor * intervalDistance) {
            if (!TtsManager.isSpeaking() && oldTimerSeconds > 10) {
                lastDistanceMark = (int) (motionData.getTotalDistance() / (distanceUnitFactor * intervalDistance));
                announcementType = canAnnounce() ? 0 : 4;
            }
        } else if (oldTimerSeconds <= 5 && oldTimerSeconds > 0 && oldTimerSeconds != newTimerSeconds) {
            announcementType = 5;
        }
        
        announceStatus(announcementType);
    }

    private void speakMessage(Object obj, int force, int delete) {

        if (obj instanceof String) {
            String msg = (String) obj;
            StringBuilder builder = ReminderHelper.newLogBuilder("");
            ReminderHelper.notifyMessage(this, msg, force == 1, delete == 1, builder);
            log(builder.toString());
        }
    }

    private void startGpsUpdates() {
        if (StepUtils.isNotSpecialBuild())
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (gpsActive)
            return;
        if (locationManager != null) {
            try {
                if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                    updateLastLocation(this, locationManager, null);
                    if (locationManager.isProviderEnabled(StringDecoder.decode("", ""))) {
                        try {
                            locationManager.requestLocationUpdates(
                                    StringDecoder.decode("", ""),
                                    1000L,
                                    1.0f,
                                    this);
                        } catch (RuntimeException ex) {
                            ex.printStackTrace();
                        }
                        updateState(0);
                        gpsActive = true;
                        log(ReminderHelper.newLogBuilder(StringDecoder.decode("", "")).toString());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void startFusedUpdates() {
        if (StepUtils.isNotSpecialBuild())
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (fusedLocationActive)
            return;
        
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
            if (locationCallback == null)
                locationCallback  = new ServiceLocationCallback(this);
            if (fusedClient == null)
                fusedClient = LocationServices.getFusedLocationProviderClient(this);
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(500L);
            locationRequest.setPriority(100);
            
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, null)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            fusedLocationActive = false;
                        }
                    });
        }
        
        if (fusedClient != null) {
            fusedClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    updateLastLocation(WorkOutService.this, locationManager, location);
                }
            });
            updateState(0);
            fusedLocationActive = true;
            log(ReminderHelper.newLogBuilder(StringDecoder.decode("", "")).toString());
        }
    }

    private void onAccuracyChanged(int state) {
        if (StepUtils.isNotSpecialBuild()) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + lastAccuracyLevel
                    + StringDecoder.decode("", "")
                    + state + StringDecoder.decode("", "") + lastState);
        }
        this.lastAccuracyLevel = state;
        handleMovement(state < 0 ? 0 : state);
        Intent intent = new Intent(StringDecoder.decode("", ""));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void startWorkout(DayRecord dayRecord, SegmentTimer freeWorkout) {
        log(
                ReminderHelper.newLogBuilder(
                        String.format(
                                Locale.getDefault(),
                                StringDecoder.decode("", ""),
                                dayRecord.getPlanId(),
                                dayRecord.getWeek(),
                                dayRecord.getDay(),
                                freeWorkout.getBaseTime(),
                                freeWorkout.getStageIndex(),
                                freeWorkout.getStageTime(),
                                freeWorkout.getTotalValue(),
                                dayRecord.getTime(),
                                dayRecord.getDistance(),
                                (int) dayRecord.getSeconds(),
                                dayRecord.getCalories()))
                        .toString());

        this.workoutRecord = dayRecord;
        this.currentSession = freeWorkout;
        this.nextSession = freeWorkout.copy();
        this.workoutRecord.setTime(this.currentSession.getBaseTime());
        MotionData.getInstance().setListener(this.workoutRecord);
        refreshSettingsCache();
        refreshState();
    }

    public void finishWorkout() {
        stopWorkout(true);
    }

    private void handleSessionToggle() {
        TimerStage segment;
        SegmentTimer current = currentSession;
        if (current != null) {
            int type = current.getMode() & 0xFFFFF000;
            if (type != 8192) {
                if (type != 16384) {
                    if (type != 32768) {
                        segment = currentSession.isReady() ? currentSession : null;
                    } else {
                        segment = currentSession.getCountUpStage(0L);
                    }
                } else {
                    segment = currentSession.getPausedStage(0L);
                }
            } else {
                segment = currentSession.getPausedStage(0L);
            }
            if (segment != null) {
                pauseOrResume(segment, !segment.isFinished());
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecoder.decode("", "")));
            }
        }
    }

    private void handleIntentEvent(Intent intent) {
    }

    public static void updateLastLocation(Context context, LocationManager locationManager, Location candidate) {
        try {
            if (!StepUtils.hasLocationPermission(context)) {
                return;
            }
            if (locationManager != null) {
                if (candidate == null) {
                    candidate = locationManager.getLastKnownLocation(StringDecoder.decode("", ""));
                }
                if (candidate == null) {
                    candidate = locationManager.getLastKnownLocation(StringDecoder.decode("", ""));
                }
            }
            MotionData.getInstance().setAcceptedFix(candidate);
            if (candidate != null) {
                Intent intent = new Intent(StringDecoder.decode("", ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private boolean updateLapCount(CountDownStage countdown, long timeMs) {
        if (lastCountState == null) {
            this.lastCountState = countdown.copy();
        }
        int previousSeconds = Math.round((float) lastCountState.getRemainingMillis() * 0.001f);
        if (lastCountState.isRepeating()) {
            ++previousSeconds;
        }
        
        countdown.advance(timeMs);
        int remainingMs = (int) countdown.getRemainingMillis();
        int seconds = Math.round(remainingMs * 0.001f);
        int millis = remainingMs - seconds * 1000;
        if (previousSeconds != seconds && seconds != 0
                && millis < 0xc8 && seconds < 4) {
            final String message = String.valueOf(seconds);
            StringBuilder log = ReminderHelper.newLogBuilder("");
            ReminderHelper.notifyMessage(this, message, true, seconds > 0, log);
            log(log.toString());
            lastCountState.copyFrom(countdown);
        }
        nextDelay = 500;
        if (millis > 0) {
            nextDelay = millis;
        } else if (millis > -1000) {
            nextDelay = millis + 1000;
        }
        boolean stageChanged = countdown.isStageChanged();
        boolean finished = !stageChanged;
        if (stageChanged) {
            if (currentSession.pausedState(null)
                    && currentSession.isReady() && currentSession.isFinished()) {
                currentSession.pause();
            } else {
                currentSession.setStartTime(timeMs);
            }
            updateLocationSensors();
        }
        return !countdown.isFinished() && finished;
    }

    private void refreshSettingsCache() {
        int reminderMinutes = ReminderHelper.getReminderMinutes(this);
        int retryCount = ReminderHelper.getRetryCount(this);
        int readUnitTypePref = StepUtils.readUnitTypePref(this);
        
        if (reminderMinutes != intervalMinutes || retryCount != intervalDistance
                || readUnitTypePref != unitSystem) {
            this.intervalMinutes = reminderMinutes;
            this.intervalDistance = retryCount;
            this.unitSystem = readUnitTypePref;
            
            lastMinuteMark = Integer.MAX_VALUE;
            lastDistanceMark = Integer.MAX_VALUE;
            
            if (reminderMinutes != 0) {
                lastMinuteMark = currentSession.getElapsedSeconds()
                        / (60 * intervalMinutes);
            }
            
            if (retryCount != 0) {
                if (unitSystem == 0) {
                    distanceUnitFactor = 1000F;
                } else {
                    distanceUnitFactor = 1000F *
                            UnitConverter.milesToKm(1F);
                }
                lastDistanceMark = (int) ((MotionData.getInstance()
                        .getTotalDistance()) / (distanceUnitFactor * intervalDistance));
            }
        }
    }

    private boolean handleSoundState(FreeWorkout soundState, long timeMs) {
        if (lastSoundState == null) {
            this.lastSoundState = soundState.copy();
        }
        int lastStage = lastSoundState.getStageIndex();
        if (lastSoundState.isRepeating()) {
            --lastStage;
        }
        int currentStage = soundState.advance(timeMs);
        
        if (lastStage != currentStage && currentStage == 0) {
            speak(AssetReader.getText(this, -1, 17), true);
        }
        
        nextDelay = 1000;
        boolean stageChanged = soundState.isStageChanged();
        boolean finished = !stageChanged;
        this.lastSoundState.copyFrom(soundState);
        
        if (stageChanged) {
            currentSession.getCountDownStage(timeMs);
        }
        
        return !soundState.isFinished() && finished;
    }


    private void addDistanceSample(MotionData motionData, int weight, float val, float totalVal, float unitDist) {
        if (weight >= 0) {
            motionData.addTime(weight, motionData.getTime(weight) + val);
            motionData.addHeight(weight,
                    motionData.getHeight(weight) + ReminderHelper.calcDistance((long) totalVal, unitDist));
        }
    }


    private void addDistances(SegmentTimer oldTimer, SegmentTimer newTimer, float weightKg) {
        float[] distances = oldTimer.diff(newTimer);
        MotionData motionData = MotionData.getInstance();
        if (distances.length == 2) {
            addDistanceSample(motionData, oldTimer.getWeight(oldTimer.getStageIndex()), 
                    distances[0], distances[1], weightKg);
        } else if (distances.length == 4) {
            addDistanceSample(motionData, oldTimer.getWeight(oldTimer.getStageIndex()), 
                    distances[0], distances[2], weightKg);
            addDistanceSample(motionData, newTimer.getWeight(oldTimer.getStageIndex()), 
                    distances[1], distances[3], weightKg);
        }
    }

    private boolean handleTimerState(CountUpStage timerState, long timeMs) {
        boolean active = true;
        if (lastTimerState == null) {
            lastTimerState = timerState.copy();
        }
        
        int lastStage = lastTimerState.getStageIndex();
        if (lastTimerState.isRepeating()) {
            --lastStage;
        }
        int currentStage = timerState.advance(timeMs);

        long currentStageTime = timerState.getElapsedInStage();
        long oldStageTime = lastTimerState.getElapsedInStage();

        if (timerState.getTotal() > 0L) {
            int newStage = currentStage;
            if (lastStage != newStage) {
                if (newStage == 0) {
                    String message = AssetReader.getText(this, -1, 0);
                    if (currentStageTime < 3000) {
                        message = String.format(
                                Locale.getDefault(),
                                AssetReader.getText(this, -1, 16),
                                message,
                                String.valueOf(4));
                    }
                    speak(message, true);
                } else {
                    if ((newStage % 2) == 1) {
                        TtsManager.getInstance(this).stopSpeech();
                        initSound(this);
                    } else {
                        speak(ReminderHelper.buildCountdownText(this, newStage,
                                                                timerState.getStepCount()), true);
                    }
                }
            } else {
                if (newStage == 0) {
                    if (currentStageTime > 3000 && oldStageTime < 3000) {
                        speak(ReminderHelper.buildCountdownText(this, newStage,
                                                                timerState.getStepCount()), false);
                    }
                } else {
                    if ((newStage % 2) == 1) {
                        if (currentStageTime > 1500 && oldStageTime < 1500) {
                            speak(ReminderHelper.buildCountdownText(this, newStage,
                                                                    timerState.getStepCount()), true);
                        } else if (currentStageTime > 8500 && oldStageTime < 8500) {
                            speak(timerState.getMessage(), false);
                        }
                    }
                }
                
                int tick;
                int elapsed;
                if ((newStage % 2) == 1) {
                    elapsed = timerState.getLevel();
                    tick = lastTimerState.getLevel();
                } else {
                    elapsed = (int) timerState.getValue();
                    tick = (int) lastTimerState.getValue();
                }

                if (elapsed != tick && ((elapsed == 1) || (elapsed == 2)
                        || (elapsed == 3) || (elapsed == 4) || (elapsed == 5))) {
                    sendSpeech(String.valueOf(elapsed), true, true);
                }
            }
        } else {
            active = false;
        }

        this.nextDelay = timerState.getNextDelay();
        this.lastTimerState.copyFrom(timerState);

        if (!active) {
            this.currentSession.getPausedStage(timeMs);
        }

        return !timerState.isFinished() && active;
    }

    private boolean updateNotification(long timeMs, boolean fromUser) {
        if (nextSession == null) {
            nextSession = currentSession.copy();
        }
        
        int completedSeconds = currentSession.advance(timeMs);
        int lastCompleted = nextSession.getStageIndex();
        if (nextSession.isRepeating()) {
            --lastCompleted;
        }
        
        int remainingSeconds = currentSession.getRemainingSeconds();
        int elapsedSeconds = currentSession.getStageTime();
        float progressRatio = (remainingSeconds > 0 || elapsedSeconds > 0)
                ? ((float) elapsedSeconds / ((float) (elapsedSeconds + remainingSeconds))) 
                : 0f;
        
        int weightKg = currentSession.getWeight(completedSeconds);
        String timerValue = StringDecoder.decode("", "") + ReminderHelper.formatDuration(remainingSeconds, false);
        
        float distanceKm = MotionData.getInstance().getTotalDistance();
        float weightLbs = distanceKm / 1000.0F;
        int unit = StepUtils.readUnitTypePref(this);
        String unitLabel;
        float weight = StepUtils.getWeightValue(this);
        if (unit != 0) {
            weightLbs = UnitConverter.kmToMiles(weightLbs);
            weight = UnitConverter.kgToLb(weight);
            unitLabel = this.getString(R.string.weight_unit_lb);
        } else {
            unitLabel = this.getString(R.string.weight_unit_kg);
        }
        addDistances(currentSession, nextSession, weight);

        String percent = ReminderHelper.formatFloat(weightLbs);
        notificationChannel = ReminderHelper.ensureChannel(
                this, notificationChannel, notificationChannelId);
        if (statusLabels == null) {
            statusLabels = new String[] {getString(R.string.status_done),
                    getString(R.string.status_work), getString(R.string.status_pause),
                    getString(R.string.status_ready)};
        }
        String status = statusLabels[
                weightKg < 0 || weightKg >= statusLabels.length ?
                        statusLabels.length-1 : weightKg];
        android.app.Notification notification = ReminderHelper.buildWidgetNotification(
                this,
                notificationChannelId,
                status,
                timerValue, percent,
                unitLabel, progressRatio,
                !currentSession.isFinished());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean locationGranted = checkSelfPermission(
                        StringDecoder.decode(
                                "",
                                "")) == PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(
                        StringDecoder.decode(
                                "",
                                "")) == PackageManager.PERMISSION_GRANTED;

                boolean compact = ReminderHelper.isCompactNotification(WorkOutService.this);
                int svcTypes = locationGranted && !compact
                        ? ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                        : ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH;
                ForegroundCompat.startForeground(this, 10, notification, svcTypes);
            } else {
                startForeground(10, notification);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(this, e);
        }

        if (notificationManager != null) {
            notificationManager.notify(10, notification);
        }

        announceProgress(lastCompleted, completedSeconds);
        if (lastCompleted != completedSeconds && completedSeconds == currentSession.stageCount - 1) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecoder.decode("", "")));
        }

        chooseAnnouncement(this.currentSession, this.nextSession);
        this.nextSession.copyFrom(this.currentSession);

        boolean firstLap = !this.currentSession.isFinished();

        if (this.currentSession.getRemainingTotal() <= 0 &&
                (!this.currentSession.isRepeating() || fromUser)) {
            stopWorkout(false);
        }

        this.nextDelay = 1000;
        return firstLap;
    }

    private void flushLog() {
        if (this.logBuffer.length() > 0) {
            CacheDirs.getInstance().writeLog(this, this.logBuffer.toString());
            this.logBuffer.setLength(0);
        }
    }

    private void notifyStatsSaved() {
        if (MotionData.getInstance().consumeDirty(true)) {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    private void stopLocationUpdates() {
        if (this.locationManager != null) {
            try {
                this.locationManager.removeUpdates(this);
            } catch (SecurityException se) {
                Log.e(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        se);
            } catch (Exception ex) {
                Log.e(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        ex);
            }
            
            this.locationManager = null;
        }
        gpsActive = false;
        
        if (fusedClient != null) {
            try {
                if (locationCallback != null)
                    fusedClient.removeLocationUpdates(this.locationCallback);
            } catch (Exception e) {
                Log.e(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), 
                        e);
            } finally {
                locationCallback = null;
                fusedClient = null;
            }
        }
        fusedLocationActive = false;
    }

    private void unregisterLocationReceiver() {
        WeakReceiver<WorkOutService> weakReceiver = this.receiver;
        if (weakReceiver != null) {
            try {
                this.unregisterReceiver(weakReceiver);
            } catch (IllegalArgumentException iae) {
                Log.w(StringDecoder.decode("", ""), 
                        StringDecoder.decode("", ""), iae);
            } catch (Exception re) {
                Log.e(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), re);
            } finally {
                this.receiver = null;
            }
        }
    }

    private void logWorkoutSummary(DayRecord record) {
        long elapsed = SystemClock.elapsedRealtime();
        StringBuilder builder = ReminderHelper.newLogBuilder("");
        WorkoutPlanStore.updateDayValue(this, record.getPlanId(), record.getWeek(), record.getDay(), record.getTime(), 
                record.getValue());
        long[] times;
        if (currentSession != null) {
            times = currentSession.getSnapshot();
        } else if (lastSessionTimes != null) {
            times = lastSessionTimes;
        } else {
            times = new long[4];
        }
        
        String timeStr = String.format(Locale.getDefault(),
                StringDecoder.decode("",""),
                times[0], times[1], times[2], times[3],
                workoutRecord.getDistance(),
                (int) workoutRecord.getSeconds(),
                workoutRecord.getCalories(),
                (int) (SystemClock.elapsedRealtime() - elapsed));
        String summary = builder.append(timeStr)
                .toString();
        sendLog(summary);
    }

    private void speak(String text, boolean flag) {
        sendSpeech(text, flag, false);
    }

    private void sendSpeech(String text, boolean flag, boolean send) {
        if (flag) {
            mainHandler.removeMessages(MSG_SPEECH);
        }
        Message message = Message.obtain();
        message.what = MSG_SPEECH;
        message.arg1 = flag ? 1 : 0;
        message.arg2 = send ? 1 : 0;
        message.obj = text;
        mainHandler.sendMessageDelayed(message, 10);
    }

    private void sendLog(String text) {
        Message message = mainHandler.obtainMessage(MSG_RUN_LOG_TOAST, text);
        message.sendToTarget();
    }

    private void acquireWakeLock(boolean acquire) {
        initSystemServices();
        if (acquire) {
            if (wakeLock == null || !wakeLock.isHeld()) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        StringDecoder.decode("", ""));
                wakeLock.acquire();
            }
        } else if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void initSystemServices() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) this.getSystemService(StringDecoder.decode("", ""));
        }
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) this.getSystemService(StringDecoder.decode("", ""));
        }
        if (this.powerManager == null) {
            this.powerManager = (PowerManager) this.getSystemService(StringDecoder.decode("", ""));
        }
    }

    private void stopWorkout(boolean isCancelled) {
        long start = SystemClock.elapsedRealtime();

        PrefsUtils.clearTempState(this);

        ReminderHelper.cancelDefaultNotification(this);

        if (this.currentSession != null && this.currentSession.getActiveStage().isReady()) {
            boolean saveRecord = true;
            if (!this.currentSession.isReady() || this.currentSession.getRemainingTotal() > 0) {
                ReminderHelper.shareWorkout(this, this.workoutRecord, StringDecoder.decode("", ""));
                // an unfinished workout is only saved when stopped by the user
                saveRecord = isCancelled;
            } else {
                // Workout is finished (completed all stages)
                PrefsUtils.storeLastRecord(this, workoutRecord.getPlanId(), workoutRecord.getWeek(), 
                        workoutRecord.getDay(), workoutRecord.getTime());
                ReminderHelper.shareWorkout(this, workoutRecord, 
                        StringDecoder.decode("", ""));
                // Show completion notification
                if (!MotionData.isEnabled()) {
                    initSystemServices();
                    if (notificationManager != null) {
                        ReminderHelper.dailyChannel =
                                ReminderHelper.ensureVibrateChannel(
                                        this, ReminderHelper.dailyChannel, 
                                        StringDecoder.decode("", ""), 
                                        ReminderHelper.shortVibratePattern);
                        android.app.Notification notification = ReminderHelper.buildDoneNotification(this, 
                                StringDecoder.decode("", ""), 
                                ReminderHelper.shortVibratePattern);
                        notificationManager.notify(12, notification);
                    }
                }
            }
            if (saveRecord) {
                if (locationHandler.hasMessages(MSG_PART_A)) {
                    locationHandler.removeMessages(MSG_PART_A);
                }
                DayDetails dayDetails = MotionData.getInstance().toState();
                List<TrackPoint> points = dayDetails.points;
                if (points != null) {
                    points = Simplifier.simplify(
                            points,
                            1.0,
                            dayDetails.extent);
                    dayDetails.points = points;
                }
                this.workoutRecord.setDetails(dayDetails);
                if (dayDetails.sourceType == 0) {
                    WorkoutPlanStore.deleteDay(this, this.workoutRecord.getPlanId(),
                            this.workoutRecord.getWeek(),
                            this.workoutRecord.getDay(), this.workoutRecord.getTime());
                } else {
                    ReminderHelper.saveDayRecord(this, this.workoutRecord);
                }
                stopForeground(true);

                int delta = (int) (SystemClock.elapsedRealtime() - start);
                String message = ReminderHelper.newLogBuilder(String.format(
                        Locale.getDefault(),
                        StringDecoder.decode("", ""),
                        workoutRecord.getPlanId(),
                        workoutRecord.getWeek(),
                        workoutRecord.getDay(),
                        workoutRecord.getTime(),
                        workoutRecord.getDistance(),
                        (int) workoutRecord.getSeconds(),
                        workoutRecord.getCalories(),
                        delta))
                        .toString();
                log(message);
            }
        }
        this.currentSession = null;
        this.nextSession = null;
        if (!this.stopped) {
            this.stopped = true;
            this.stopSelf();
        }
    }

    private boolean canAnnounce() {
        long now = SystemClock.elapsedRealtime();
        int delayMultiplier = intervalMinutes == 1 ? 30 : 60;
        return now < lastSpokenTime + delayMultiplier * 1000;
    }

    public void saveWorkout(Context context, DayRecord record) {
        if (locationHandler.hasMessages(MSG_PART_A)) {
            locationHandler.removeMessages(MSG_PART_A);
        }

        if (currentSession != null) {
            lastSessionTimes = currentSession.getSnapshot();
        }

        Message message = locationHandler.obtainMessage(MSG_PART_A, record);
        locationHandler.sendMessageDelayed(message, 100);
        ReminderHelper.updateLastRecord(context, record.getPlanId(), 0L);
    }

    private void restoreWorkout() {
        DayRecord dayRecord;
        StringBuilder log = ReminderHelper.newLogBuilder("");
        log.append(StringDecoder.decode("",""));
        long[] lastids = PrefsUtils.loadLastIds(this);
        log.append(Arrays.toString(lastids));
        if (lastids != null && (dayRecord = WorkoutPlanStore.loadDayById(this, lastids[0])) != null) {
            
            log.append(StringDecoder.decode("",""));
            CountUpStage trackerTimer = new CountUpStage(ReminderHelper.loadWorkoutCatalog(this));
            for (DayRecord day : ReminderHelper.getPlansCached(this, dayRecord.getPlanId())) {
                if (day.getWeek() == dayRecord.getWeek()
                        && day.getDay() == dayRecord.getDay()) {
                    DayRecord clone = day.clone();
                    clone.setTime(dayRecord.getTime());
                    clone.setDetails(dayRecord.getDetails());
                    SegmentTimer newSession = SegmentTimer.create(
                            lastids[0], lastids[1], lastids[2], lastids[3], clone, trackerTimer);
                    newSession.setRepeating(ReminderHelper.vibrateEnabled(this, null));
                    MotionData.fromState(clone.getDetails());
                    newSession.pause();
                    startWorkout(clone, newSession);
                    log.append(StringDecoder.decode("",""));
                    break;
                }
            }
        }
        log(log.toString());
    }

    private void onLocationUpdate(Location location) {

        StringBuilder log = ReminderHelper.newLogBuilder(
                String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                        location.getProvider(),
                        ReminderHelper.fractionPart(location.getLatitude()),
                        ReminderHelper.fractionPart(location.getLongitude()),
                        location.getAccuracy(),
                        location.getAltitude(),
                        location.getSpeed())
        );
        boolean inWorkoutFlag = currentSession != null && currentSession.isReady() && !currentSession.isFinished();
        int added = MotionData.getInstance().update(location, inWorkoutFlag, log);
        if (added > 0) {
            mainHandler.removeMessages(MSG_LOG_STATE);
            mainHandler.sendEmptyMessageDelayed(MSG_LOG_STATE, 3000);
        } else {
            if (!mainHandler.hasMessages(MSG_LOG_STATE)) {
                mainHandler.sendEmptyMessageDelayed(MSG_LOG_STATE, 3000);
            }
        }

        log(log.toString());
        if (location.hasAltitude()) {
            float accuracy = location.getAccuracy();
            if (accuracy <= 30) {
                onAccuracyChanged(3);
            } else if (accuracy < 100) {
                onAccuracyChanged(2);
            } else {
                onAccuracyChanged(1);
            }
        }
    }

    public void announceStatus(int announcementType) {
        StringBuilder builder = ReminderHelper.newLogBuilder("");
        
        if (announcementType == 1) {
            ReminderHelper.sendMessage(this, AssetReader.getText(this, -1, 4), false, builder);
        } else if (announcementType == 2) {
            ReminderHelper.sendMessage(this, AssetReader.getText(this, -1, 5), false, builder);
        } else if (announcementType == 3) {
            ReminderHelper.sendMessage(this, AssetReader.getText(this, -1, 6), true, builder);
        } else if (announcementType == 4) {
            if (currentSession != null) {
                int elapsed = currentSession.getElapsed();
                MotionData motionData = MotionData.getInstance();
                int readUnitTypePref = StepUtils.readUnitTypePref(this);
                long totalValue = currentSession.getTotalValue();
                float weightKg = StepUtils.getWeightValue(this);
                if (readUnitTypePref != 0) {
                    weightKg = UnitConverter.kgToLb(weightKg);
                }
                float distance = ReminderHelper.calcDistance(totalValue, weightKg);
                BigDecimal speedVal = new BigDecimal(distance).setScale(1, RoundingMode.HALF_UP);
                ReminderHelper.buildSummary(this, readUnitTypePref, elapsed, motionData.getTotalDistance(), speedVal.floatValue(), builder);
                lastSpokenTime = SystemClock.elapsedRealtime();
            }
        } else if (announcementType == 5 && currentSession != null) {
            ReminderHelper.sendMessage(this, String.valueOf(currentSession.getRemainingSeconds()), true, builder);
        }
        
        log(builder.toString());
    }

    // ==================== Control methods ====================

    public void pauseOrResume(TimerStage timerState, boolean startTimer) {
        if (timerState == null) {
            return;
        }
        
        mainHandler.removeMessages(MSG_REFRESH);
        String log = null;
        if (startTimer) {
            // begin or resume
            timerState.resume();
            log = AssetReader.getText(this, -1, 7);
        } else {
            // pause
            ReminderHelper.suppressGpsWarning = false;
            timerState.pause();
            log = AssetReader.getText(this, -1, 8);
        }
        
        updateLocationSensors();
        
        if (log != null) {
            mainHandler.removeMessages(MSG_SPEECH);
            speak(log, false);
        }
        
        mainHandler.sendEmptyMessageDelayed(MSG_REFRESH, 20);
    }

    public void refreshState() {
        updateWorkout(false);
    }

    public void updateWorkout(boolean force) {
        mainHandler.removeMessages(MSG_REFRESH);
        boolean shouldRefresh = false;
        
        if (currentSession != null) {
            long now = SystemClock.elapsedRealtime();
            int initialState = currentSession.getMode();
            int mode = initialState & 0xFFFFF000;
            
            if (mode == 32768) {
                shouldRefresh = handleTimerState(currentSession.getCountUpStage(0L), now);
            } else if (mode == 16384) {
                shouldRefresh = handleSoundState(currentSession.getPausedStage(0L), now);
            } else if (mode == 8192) {
                shouldRefresh = updateLapCount(currentSession.getCountDownStage(0L), now);
            } else {
                shouldRefresh = updateNotification(now, force);
            }
            
            if (currentSession != null) {
                if (now >= lastRefreshTime + 5000L) {
                    saveAndReport();
                    lastRefreshTime = now;
                }
            }
            
            if (!shouldRefresh) {
                if (currentSession != null && initialState != currentSession.getMode()) {
                    Intent intent = new Intent(StringDecoder.decode("", ""));
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    shouldRefresh = true;
                }
            }
            
            Intent intent = new Intent(StringDecoder.decode("", ""));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        
        MotionData.getInstance().setProvider(currentSession);
        if (shouldRefresh) {
            mainHandler.sendEmptyMessageDelayed(MSG_REFRESH, nextDelay);
        }
    }

    // ==================== Lifecycle and callbacks ====================

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = newBase;
        context = LanguageUtils.applyLanguage(context);
        super.attachBaseContext(context);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_LOG_STATE: {
                StringBuilder builder = ReminderHelper.newLogBuilder(StringDecoder.decode("",""));
                MotionData.getInstance().onIdle(builder);
                log(builder.toString());
                break;
            }
            case MSG_REFRESH: {
                refreshState();
                break;
            }
            case MSG_PAUSE_RESUME: {
                handleMovement(lastAccuracyLevel);
                break;
            }
            case MSG_SPEECH: {
                Object name = message.obj;
                speakMessage(name, message.arg1, message.arg2);
                break;
            }
            case MSG_STATE_DELAY: {
                restoreWorkout();
                break;
            }
            case MSG_PART_A: {
                Object obj = message.obj;
                if (obj instanceof DayRecord) {
                    logWorkoutSummary((DayRecord) obj);
                }
                break;
            }
            case MSG_FLUSH_LOG: {
                flushLog();
                break;
            }
            case MSG_REQUEST_UPDATES: {
                updateLocationSensors();
                break;
            }
            case MSG_RUN_LOG_TOAST: {
                Object obj = message.obj;
                if (obj instanceof String) {
                    String text = (String) obj;
                    log(text);
                    break;
                }
            }
        }
    }

    public void updateLocationSensors() {
        if (StepUtils.isNotSpecialBuild())
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        boolean intervalEnabled = !ReminderHelper.isCompactNotification(this);
        SegmentTimer tracker = currentSession;
        if (tracker == null) {
            return;
        }
        TimerStage timer = tracker.getActiveStage();
        if (timer != currentSession) {
            return;
        }

        boolean shouldTrack = intervalEnabled & (currentSession.isReady() && !currentSession.isFinished());

        if (shouldTrack) {
            if (locationManager == null) {
                locationManager = (LocationManager) this.getSystemService(StringDecoder.decode("", ""));
            }

            if (useFusedLocation) {
                startFusedUpdates();
            }

            // Check if GPS provider is enabled before requesting updates
            startGpsUpdates();

            if (!fusedLocationActive && !gpsActive && !ReminderHelper.suppressGpsWarning) {
                if (locationManager != null && !locationManager.isProviderEnabled(StringDecoder.decode("", ""))) {
                    // Location provider is disabled
                    updateState(-1);
                }
            }
        } else {
            int stopped = 0;
            if (gpsActive) {
                if (locationManager != null) {
                    locationManager.removeUpdates(this);
                    stopped |= 1;
                }
                gpsActive = false;
            }
            if (fusedLocationActive) {
                if (fusedClient != null && locationCallback != null) {
                    stopped |= 2;
                    fusedClient.removeLocationUpdates(locationCallback);
                }
                fusedLocationActive = false;
            }
            String logMsg = ReminderHelper.newLogBuilder(StringDecoder.decode("", ""))
                    .append(stopped).toString();
            log(logMsg);
            updateState(-1);
        }
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {

        if (StringDecoder.decode("", "").equals(action)) {
            handleSessionToggle();
        } else if (StringDecoder.decode("", "").equals(action)) {

            int streamType = intent.getIntExtra(StringDecoder.decode("", ""), AudioManager.STREAM_MUSIC);
            if (streamType == AudioManager.STREAM_RING || streamType == AudioManager.STREAM_ALARM) {

                int oldVol = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                int newVol = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                if (oldVol >= 0 && newVol >= 0) {
                    int maxStream = audioManager.getStreamMaxVolume(streamType);
                    int maxMusic = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int newValue = (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) +
                            1.0f * (newVol - oldVol) / maxStream * maxMusic);
                    if (newValue > maxMusic) {
                        newValue = maxMusic;
                    } else if (newValue < 0) {
                        newValue = 0;
                    }
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newValue, 0);
                    } catch (Exception e) {
                        MessageHelper.logError(context, StringDecoder.decode("", ""), e, false);
                    }
                }
            }

        } else if (StringDecoder.decode("", "").equals(action)) {
            handleIntentEvent(intent);
        } else if (StringDecoder.decode("", "").equals(action)) {
            mainHandler.sendEmptyMessage(MSG_REQUEST_UPDATES);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        MessageHelper.setTracking(false, true);
        super.onCreate();
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            this.useFusedLocation = true;
        }

        this.binder = new ServiceBinder<WorkOutService>(this);
        this.mainHandler = new WeakHandler<>(this);
        this.receiver = new WeakReceiver<WorkOutService>(this);
        this.handlerThread = new HandlerThread(StringDecoder.decode("",""), Process.THREAD_PRIORITY_BACKGROUND);
        this.handlerThread.start();

        IntentFilter filter = new IntentFilter(StringDecoder.decode("", ""));
        StepUtils.registerNotExportedReceiver(this, this.receiver, filter);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode("", ""));
        intentFilter.addAction(StringDecoder.decode("", ""));
        StepUtils.registerExportedReceiver(this, this.receiver, intentFilter);
        this.initSystemServices();
        this.locationHandler = new WeakHandler<WorkOutService>(this, handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopLocationUpdates();

        this.acquireWakeLock(false);
        //hide notification
        stopForeground(true);

        flushLog();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (this.locationHandler != null) {
            this.locationHandler.removeCallbacksAndMessages(null);
        }
        if (this.handlerThread != null) {
            this.handlerThread.quitSafely();
            handlerThread = null;
        }

        unregisterLocationReceiver();
        MessageHelper.setTracking(false, false);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (LocationTracker.getInstance().onGpsLocation(location).isNetworkMode()) {
            onLocationUpdate(location);
        }
        notifyStatsSaved();
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (!LocationTracker.getInstance().isNetworkMode()) {
            return;
        }
        log(ReminderHelper.newLogBuilder(provider)
                .append(StringDecoder.decode("", ""))
                .toString());
        if (StringDecoder.decode("", "").equals(provider)) {
            updateState(-1);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (!LocationTracker.getInstance().isNetworkMode()) {
            return;
        }
        log(ReminderHelper.newLogBuilder(provider).append(StringDecoder.decode("", "")).toString());
        if (StringDecoder.decode("", "").equals(provider)) {
            updateState(0);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        this.acquireWakeLock(true);
        if (intent == null) {
            // Service was restarted, restore state
            this.mainHandler.sendEmptyMessage(MSG_STATE_DELAY);
            log(ReminderHelper.newLogBuilder(StringDecoder.decode("", "")).toString());
        }

        return START_STICKY;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (!LocationTracker.getInstance().isNetworkMode()) {
            return;
        }
        log(ReminderHelper.newLogBuilder(provider)
                .append(StringDecoder.decode("", ""))
                .append(status)
                .toString());

        if (StringDecoder.decode("", "").equals(provider)) {
            switch (status) {
                case 0:
                    onAccuracyChanged(0);
                    break;
                case 1:
                    onAccuracyChanged(0);
                    break;
                case 2:
                    onAccuracyChanged(1);
                    break;
            }
        }
    }

    public void log(String msg) {
        boolean shouldLog = msg.startsWith(StringDecoder.decode("", "")) ? msg.length() > StringDecoder.decode("", "").length() : msg.length() > 0;
        if (shouldLog) {
            if (this.logBuffer.length() > 0) {
                this.logBuffer.append("\n");
            }
            this.logBuffer.append(msg);
        }
        if (!this.mainHandler.hasMessages(MSG_FLUSH_LOG)) {
            this.mainHandler.sendEmptyMessageDelayed(MSG_FLUSH_LOG, 5000);
        }
    }

    // ==================== Getter methods ====================

    public int getLastAccuracyLevel() {
        return lastAccuracyLevel;
    }

    public SegmentTimer getCurrentSession() {
        return currentSession;
    }

    /**
     * Location callback that holds the service through a weak reference.
     */
    static class ServiceLocationCallback extends LocationCallback {
        final WeakReference<WorkOutService> serviceRef;

        public ServiceLocationCallback(WorkOutService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onLocationAvailability(LocationAvailability availability) {
            WorkOutService service = serviceRef.get();
            if (service == null || service.locationCallback != this) {
                return;
            }
            if (StepUtils.isNotSpecialBuild())
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + availability.isLocationAvailable());
            if (!availability.isLocationAvailable() && LocationTracker.getInstance().isGpsMode()) {
                service.onAccuracyChanged(0);
            }
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            WorkOutService service = serviceRef.get();
            if (service == null || service.locationCallback != this) {
                return;
            }
            for (Location location : locationResult.getLocations()) {
                if (LocationTracker.getInstance().onNetworkLocation(location).isGpsMode()) {
                    service.onLocationUpdate(location);
                }
            }
            service.notifyStatsSaved();
        }
    }
}
