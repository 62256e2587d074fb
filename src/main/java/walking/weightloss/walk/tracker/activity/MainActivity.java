package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.AdCallback;
import unnamed.AdChecker;
import unnamed.AdConfigs;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AlarmScheduler;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BuildChecker;
import androidx.core.content.ContextCompat;
import unnamed.DateUtils;
import unnamed.DebugConfig;
import unnamed.DeviceRomHelper;
import unnamed.MessageHelper;
import unnamed.EventType;
import unnamed.ExerciseManager;
import unnamed.FunnelTracker;
import unnamed.HomeFragment;
import unnamed.InterstitialHelper;
import unnamed.LanguageUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MainPagerAdapter;
import unnamed.NetworkUtil;
import unnamed.PaywallTier;
import unnamed.PermissionDialog2;
import unnamed.PermissionGuideDialog;
import unnamed.PermissionSettingsDialog;
import androidx.core.app.ActivityCompat;
import unnamed.PlanFragment;
import unnamed.PrefsUtils;
import unnamed.ProfileFragment;
import unnamed.PromptDialog;
import unnamed.RatingHelper;
import unnamed.ReminderDialogHelper;
import unnamed.ScreenSetup;
import unnamed.StartupInitializer;
import unnamed.StepCounterManager;
import unnamed.StepSensorState;
import unnamed.StepUtils;
import unnamed.StringDecryptor;
import unnamed.TtsEngineHelper;
import unnamed.TtsManager;
import unnamed.UpgradeDialog;
import unnamed.WeakHandler;
import unnamed.WeakReceiver;
import unnamed.WorkoutPlanStore;
import unnamed.WorkoutStepBase;

import walking.weightloss.walk.tracker.iap.ui.PremiumCasePersuadeActivity;
import walking.weightloss.walk.tracker.service.WorkOutService;

public class MainActivity extends BaseActivity implements BaseFragment.TitleListener,
        WeakHandler.Callback, WeakReceiver.ReceiverCallback, ViewPager.OnPageChangeListener {
    private static final String TAG = StringDecryptor.decrypt("", "");
    public boolean shown = false;
    ViewPager viewPager = null;
    TabLayout tabLayout = null;
    ArrayList<WorkoutStepBase> fragments = null;
    boolean skipCheck = false;
    WeakHandler<MainActivity> handler = null;
    WeakReceiver<MainActivity> receiver = null;
    private PromptDialog promptDialog = null;
    private MainPagerAdapter pagerAdapter;
    private boolean interstitialPending = true;
    private boolean checkPending = true;
    private boolean firstLaunch = true;
    private boolean pendingRate = false;
    private int pendingActions = 0;
    private int actionCount = 0;
    private boolean showDialogRequested = false;
    private boolean dismissed = false;
    private boolean pendingPermissionRetry = false;
    private boolean canRequestNotify = false;
    private long permissionRequestTime = 0;
    public PermissionDialog2 permissionDialog = null;
    boolean resumed = false;
    private boolean permissionPending = true;
    private boolean notifyPending = false;
    private boolean permissionRequested = false;
    private PermissionSettingsDialog settingsDialog = null;
    private boolean permissionRetry = false;
    private boolean notifyEnabled = true;
    private boolean dialogShown = false;
    private boolean dialogLock = false;

    private boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= 29;
    }

    // Tries each popup whose bit is not above actionBit, lowest bit first; the first one shown is remembered.
    private void dispatchPending(int actionBit) {
        int bitMask = actionBit > 0 ? (actionBit - 1) | actionBit : -1;
        actionCount = 0;

        if (pendingActions > 0) return;
        if (isDialogShowing()) return;

        for (int mask = 1; mask <= bitMask && mask > 0; mask <<= 1) {
            boolean handled = false;
            switch (mask) {
                case 1:
                    handled = requestActivityPermission();
                    break;
                case 2:
                    handled = tryShowUpgradeDialog();
                    break;
                case 4:
                    handled = tryShowSplashAd();
                    break;
                case 8:
                    handled = tryShowInterstitial();
                    break;
                case 16:
                    handled = tryShowRatingDialog();
                    break;
                case 32:
                    handled = tryShowNotifyDialog();
                    break;
            }
            if (handled) {
                pendingActions = mask;
                break;
            }
        }
    }

    private boolean isDialogShowing() {
        if (promptDialog != null && promptDialog.isShowing()) return true;
        if (permissionDialog != null && permissionDialog.isShowing()) return true;
        return InterstitialHelper.INSTANCE.isShowing();
    }

    private void initNotificationState() {
        if (Build.VERSION.SDK_INT < 26) return;

        int prefState = StepUtils.getOrSetIntPrefCached(this,
                StringDecryptor.decrypt("", ""), null, 0);

        if (prefState == 0) {
            if (DeviceRomHelper.areNotificationsEnabled(this)) {
                notifyEnabled = false;
                StepUtils.getOrSetIntPrefCached(this,
                        StringDecryptor.decrypt("", ""), 2, 0);
            } else {
                StepUtils.getOrSetIntPrefCached(this,
                        StringDecryptor.decrypt("", ""), 1, 0);
            }
        } else if (2 == prefState) {
            notifyEnabled = false;
        } else if (DeviceRomHelper.areNotificationsEnabled(this)) {
            notifyEnabled = false;
            StepUtils.getOrSetIntPrefCached(this,
                    StringDecryptor.decrypt("", ""), 2, 0);
        }
    }

    private void sendRefreshBroadcast() {
        Intent intent = new Intent(StringDecryptor.decrypt("", ""));
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void checkNotifyPermission() {
        if (Build.VERSION.SDK_INT < 33) return;
        canRequestNotify = ActivityCompat.shouldShowRequestPermissionRationale(this,
                StringDecryptor.decrypt("", ""));
    }

    private void resumeWorkout() {
        long[] workoutIds = PrefsUtils.getPendingWorkout(this);

        if (workoutIds != null) {
            if (WorkoutPlanStore.loadDayById(this, workoutIds[0]) != null) {
                if (!StepUtils.isServiceRunning(this, WorkOutService.class.getName())) {
                    if (StepUtils.getIntPrefWithDefault(this,
                            StringDecryptor.decrypt("", ""), 0) == 0) {
                        checkPending = false;
                        StepUtils.putIntPref(this,
                                StringDecryptor.decrypt("", ""), 1);
                    }
                    if (StepUtils.getIntPrefWithDefault(this,
                            StringDecryptor.decrypt("", ""), 0) == 2) {
                        checkPending = false;
                    }
                    Intent intent = new Intent(this, ContinueWorkoutActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    StepUtils.startActivitySafely(this, intent);
                } else {
                    checkPending = false;
                    WorkoutActivity.open(this, 2);
                }
            } else {
                PrefsUtils.clearPendingWorkout(this);
            }
        }
    }

    private void showAdIfNeeded() {
        handler.removeMessages(1);

        if (viewPager != null && !isPaused) {
            int position = viewPager.getCurrentItem();

            if (position == 0 || position == 1) {
                AdManager adManager = AdManager.getInstance(this);

                if (adManager.isReady()) {
                    adManager.show(this, new AdManager.AdListener2() {
                        @Override
                        public void onShown() {
                        }

                        @Override
                        public void onClosed() {
                        }
                    });
                }
            }
        }
    }

    private boolean tryShowInterstitial() {
        if (isPaused) return false;
        if (!interstitialPending) return false;

        boolean result = InterstitialHelper.INSTANCE.tryShow(this);
        if (result) interstitialPending = false;
        return result;
    }

    private boolean tryShowSplashAd() {
        if (isPaused) return false;

        if (checkPending) {
            checkPending = false;

            ExerciseManager exerciseManager = ExerciseManager.getInstance(this);

            if (!exerciseManager.isShowing()) {
                if (!StepUtils.isProfileSet(this)) {
                    if (exerciseManager.isEnabled(this, false)
                            && (!exerciseManager.needsCheck() || exerciseManager.passesCheck(this))) {
                        if (!StepUtils.getBoolPrefOrFalse(this,
                                StringDecryptor.decrypt("", ""))) {
                            promptDialog = new PromptDialog(this, true);
                            exerciseManager.show(this, promptDialog, true, true, false);
                            StepUtils.putBooleanPref(this,
                                    StringDecryptor.decrypt("", ""), true);
                            recordInstallTime();
                            return true;
                        }
                        if (exerciseManager.isSecondPromptDue(this) && !StepUtils.getBoolPrefOrFalse(this,
                                StringDecryptor.decrypt("", ""))) {
                            promptDialog = new PromptDialog(this, true);
                            exerciseManager.show(this, promptDialog, true, true, false);
                            StepUtils.putBooleanPref(this,
                                    StringDecryptor.decrypt("", ""), true);
                            recordInstallTime();
                            return true;
                        }
                    } else {
                        checkPending = true;
                    }
                } else {
                    checkPending = true;
                }
            }

            return exerciseManager.isShowing();
        }

        return false;
    }

    private boolean tryShowRatingDialog() {
        if (!pendingRate) return false;

        pendingRate = false;

        if (!StepUtils.shouldShowRate(this)) return false;

        int openTimes = StepUtils.getOpenTimes(this);
        boolean ratingShown = false;

        if (openTimes < 8) {
            if (StepUtils.isLanguageChanged(this)) {
                StepUtils.setLanguageChanged(this, false);
                ratingShown = true;
            } else {
                openTimes++;
                StepUtils.setOpenTimes(this, openTimes);
            }
        }

        if (!ratingShown && (openTimes == 3 || openTimes == 7)) {
            RatingHelper.show(this);
            return true;
        }

        return false;
    }

    private boolean tryShowUpgradeDialog() {
        if (isPaused) return false;

        if (showDialogRequested) {
            showDialogRequested = false;
            UpgradeDialog dialog = new UpgradeDialog(this);
            dialog.show();
            return true;
        }

        return false;
    }

    private boolean requestActivityPermission() {
        if (!resumed) return false;
        if (permissionPending) {
            permissionPending = false;

            if (Build.VERSION.SDK_INT >= 29) {
                if (ContextCompat.checkSelfPermission(this,
                        StringDecryptor.decrypt("", ""))
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionRequested = true;
                    requestPermissions(new String[]{
                            StringDecryptor.decrypt("", "")
                    }, 300);
                    notifyPending = false;
                    return true;
                }

                if (notifyPending) {
                    notifyPending = false;
                    sendRefreshBroadcast();
                }
            }
        }

        return false;
    }

    private boolean tryShowNotifyDialog() {
        if (!resumed) return false;
        if (!notifyEnabled) return false;
        if (dialogLock) return false;

        dialogLock = true;

        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= 26 && !DeviceRomHelper.areNotificationsEnabled(this)) {
            long installTime = StepUtils.getOrSetLongPref(this,
                    StringDecryptor.decrypt("", ""), null, 0);

            if (0 == installTime) {
                installTime = StepUtils.getOrSetLongPref(this,
                        StringDecryptor.decrypt("", ""), DateUtils.today(), 0);
                if (StepUtils.isNotSpecialBuild()) {
                    Log.e(TAG, StringDecryptor.decrypt("", "") + installTime);
                }
            }

            if (!DeviceRomHelper.areNotificationsEnabled(this) && DateUtils.daysBetween(installTime, DateUtils.today()) >= 1) {
                int showCount = StepUtils.getOrSetIntPref(this,
                        StringDecryptor.decrypt("", ""), null, 0);

                if (showCount >= 2) return false;

                permissionDialog = new PermissionDialog2(this, sdkInt < 33);

                permissionDialog.setCallback(new PermissionDialog2.Callback() {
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
                        permissionRequestTime = System.currentTimeMillis();
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                                StringDecryptor.decrypt("", "")
                        }, 301);
                    }
                });

                permissionDialog.show();
                dialogShown = true;

                showCount++;
                StepUtils.getOrSetIntPref(this,
                        StringDecryptor.decrypt("", ""), showCount, 0);

                if (showCount == 1) {
                    StepUtils.getOrSetLongPref(this,
                            StringDecryptor.decrypt("", ""), DateUtils.today(), 0);
                }

                return true;
            }
        }

        return false;
    }

    private void showSettingsDialog() {
        if (!isActivityAlive()) {
            return;
        }
        if (settingsDialog == null) {
            settingsDialog = new PermissionSettingsDialog(this,
                    StringDecryptor.decrypt("", ""),
                    StringDecryptor.decrypt("", ""));
        }

        if (!settingsDialog.isShowing()) {
            settingsDialog.show();
        }
    }

    private void scheduleAdCheck() {
        if (skipCheck) {
            skipCheck = false;
        } else if (!handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 100);
        }
    }

    private void exitApp(boolean mark) {
        StepUtils.setLastStartDate(this, false);
        finish();
    }

    private void bindViews() {
        viewPager = (ViewPager) findViewById(walking.weightloss.walk.tracker.R.id.vp_tab_list);
        tabLayout = (TabLayout) findViewById(walking.weightloss.walk.tracker.R.id.tl_tabs);
    }

    private void recordInstallTime() {
        if (Build.VERSION.SDK_INT >= 26 && !DeviceRomHelper.areNotificationsEnabled(this) && notifyEnabled) {
            int dialogCount = StepUtils.getOrSetIntPref(this,
                    StringDecryptor.decrypt("", ""), null, 0);
            if (dialogCount < 2) {
                StepUtils.getOrSetLongPref(this,
                        StringDecryptor.decrypt("", ""), DateUtils.today(), 0);
                if (StepUtils.isNotSpecialBuild()) {
                    Log.e(TAG, StringDecryptor.decrypt("", ""));
                }
            }
        }
    }

    private void initCoreServices() {
        Intent intent = getIntent();
        if (intent != null) {
            showDialogRequested = intent.getBooleanExtra(StringDecryptor.decrypt("", ""), false);
        }

        DebugConfig.Builder builder = new DebugConfig.Builder();
        builder.tag = StringDecryptor.decrypt("", "");
        builder.logEnabled = !BuildChecker.isReleaseBuild();
        builder.adConfig = AdConfigs.load(this);
        DebugConfig.init(this, builder);

        handler.sendEmptyMessage(8);
        handler.sendEmptyMessageDelayed(9, 100);

        StartupInitializer.INSTANCE.init(this);
    }

    private void setupTabs() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new PlanFragment());
        fragments.add(new ProfileFragment());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(this.viewPager);

        tabLayout.addOnTabSelectedListener(pagerAdapter);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(this, i));
            }
        }

        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            pagerAdapter.onTabSelected(firstTab);
        }
    }

    @Override
    public String getPageName() {
        return StringDecryptor.decrypt("", "");
    }

    @Override
    public int getRootViewId() {
        return walking.weightloss.walk.tracker.R.id.root;
    }

    @Override
    public boolean isRootActivity() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean usesDefaultPageStyle() {
        if (viewPager != null) {
            int position = viewPager.getCurrentItem();
            return position != 2;
        }
        return super.usesDefaultPageStyle();
    }

    @Override
    public void onResult(BaseFragment.TitleEvent titleEvent) {
    }

    private void clearPendingBits(int mask) {
        pendingActions &= ~mask;
    }

    private void handleNotifyGranted() {
        StepUtils.refreshCounterNotify(this);
    }

    private void clearRatingPending() {
        clearPendingBits(4);
    }

    private void clearSyncPending() {
        clearPendingBits(16);
    }

    private void dismissDialogs() {
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.cancel();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.cancel();
        }
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.cancel();
        }
    }

    private void checkPermissionResult() {
        if (!isAndroid10OrLater()) return;

        boolean granted = ContextCompat.checkSelfPermission(this,
                StringDecryptor.decrypt("", ""))
                == PackageManager.PERMISSION_GRANTED;

        if (granted && settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.onPermissionGranted();
        }

        if (permissionRetry && !granted) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    StringDecryptor.decrypt("", ""))) {
                showSettingsDialog();
            }
            permissionRetry = false;
        }
    }

    private void retryNotifyPermission() {
        if (!pendingPermissionRetry || Build.VERSION.SDK_INT < 33) return;

        pendingPermissionRetry = false;

        if (DeviceRomHelper.areNotificationsEnabled(this)) {
            handleNotifyGranted();
        }
    }

    private void recordDialogShown() {
        if (!dialogShown || Build.VERSION.SDK_INT < 26) return;

        if (StepUtils.getOrSetIntPref(this,
                StringDecryptor.decrypt("", ""), null, 0) != 1) return;

        if (DeviceRomHelper.areNotificationsEnabled(this)) {
            if (StepUtils.isNotSpecialBuild()) {
                Log.e(TAG, StringDecryptor.decrypt("", ""));
            }
            StepUtils.getOrSetIntPref(this,
                    StringDecryptor.decrypt("", ""), 2, 0);
        }
    }

    private void resetAndDispatch() {
        checkPending = true;
        dispatchPending(4);
    }

    private void scheduleDelayedCheck() {
        handler.sendEmptyMessageDelayed(38, 200L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1002 || requestCode == 1003) {
            if (isActivityAlive()) {
                TtsManager.getInstance(this).onActivityResult(this, requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, true);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenSetup.apply(this);
        LanguageUtils.applyLanguage(this);

        handler = new WeakHandler<>(this);
        pendingRate = true;
        setContentView(walking.weightloss.walk.tracker.R.layout.activity_main);

        initNotificationState();
        bindViews();
        setupTabs();
        initCoreServices();

        handler.sendEmptyMessage(4);
        handler.sendEmptyMessageDelayed(3, 100);
        handler.sendEmptyMessageDelayed(5, 150);

        receiver = new WeakReceiver<>(this);

        IntentFilter filter = new IntentFilter(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));
        filter.addAction(StringDecryptor.decrypt("", ""));

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        IntentFilter extraFilter = new IntentFilter(StringDecryptor.decrypt("", ""));
        StepUtils.registerNotExportedReceiver(this, receiver, extraFilter);

        skipCheck = true;

        handler.sendEmptyMessageDelayed(35, 800);

        boolean hasNetwork = NetworkUtil.isConnected(this);

        if (PremiumCasePersuadeActivity.funnelStep == 2 || PremiumCasePersuadeActivity.funnelStep == 3) {
            if (hasNetwork) {
                FunnelTracker.track(this, PaywallTier.ONLINE, EventType.HOME_SHOWN);
            } else {
                FunnelTracker.track(this, PaywallTier.OFFLINE, EventType.HOME_SHOWN);
            }
        }

        checkNotifyPermission();

        InterstitialHelper.INSTANCE.init(this);
    }

    @Override
    protected void onDestroy() {
        try {
            TtsManager ttsManager = TtsManager.getInstance(getApplicationContext());
            if (ttsManager != null) {
                ttsManager.clearActivityRefs();
                ttsManager.shutdownTts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            unregisterReceiver(receiver);
            receiver = null;
        }

        AdCallback adConfig = AdManager.getInstance(this);
        if (adConfig.isLoaded()) adConfig.destroy(this);

        permissionRetry = false;
        permissionPending = true;
        dialogShown = false;

        ExerciseManager.getInstance(this).release();

        dismissDialogs();

        if (tabLayout != null && pagerAdapter != null) {
            tabLayout.removeOnTabSelectedListener(pagerAdapter);
            tabLayout.clearOnTabSelectedListeners();
            tabLayout = null;
        }

        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter.release();
            pagerAdapter = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean continueWorkout = false;
        boolean versionUpgrade = false;

        Bundle extras = intent.getExtras();
        if (extras != null) {
            continueWorkout = extras.getBoolean(StringDecryptor.decrypt("", ""), false);
            versionUpgrade = extras.getBoolean(StringDecryptor.decrypt("", ""), false);

            if (continueWorkout) {
                PrefsUtils.openPendingWorkout(this);
            }

            if (versionUpgrade) {
                showDialogRequested = true;
                if (!continueWorkout && !handler.hasMessages(6)) {
                    handler.sendEmptyMessageDelayed(6, 500L);
                }
            }
        }

        skipCheck = true;
    }

    @Override
    public void onPageSelected(int position) {
        clearPendingBits(-1);
        incrementAction();
        boolean showAd = usesDefaultPageStyle();
        applyPageStyle(showAd);

        switch (position) {
            case 0:
                MessageHelper.logEvent(this, StringDecryptor.decrypt("", ""));
                scheduleAdCheck();
                break;
            case 1:
                MessageHelper.logEvent(this, StringDecryptor.decrypt("", ""));
                scheduleAdCheck();
                break;
            case 2:
                MessageHelper.logEvent(this, StringDecryptor.decrypt("", ""));
                break;
        }
    }

    @Override
    protected void onPause() {
        handler.removeMessages(1);
        resumed = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (StepUtils.isNotSpecialBuild()) {
            Log.i(TAG, StringDecryptor.decrypt("", ""));
        }

        boolean handled = handlePermissionResult(requestCode, permissions, grantResults);

        if (StepUtils.isNotSpecialBuild()) {
            Log.i(TAG, StringDecryptor.decrypt("", "") + handled);
        }

        if (!handled) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!isActivityAlive()) {
            return false;
        }
        if (requestCode == 300) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                clearPendingBits(1);
                sendRefreshBroadcast();
            } else if (Build.VERSION.SDK_INT >= 29) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecryptor.decrypt("", ""))) {
                    showSettingsDialog();
                } else {
                    new PermissionGuideDialog(this, StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "")).show();
                    StepUtils.getOrSetIntPrefCached(this, StringDecryptor.decrypt("", ""), 1, 0);
                }
            }
        } else if (requestCode == 301 && Build.VERSION.SDK_INT >= 33) {
            if (DeviceRomHelper.areNotificationsEnabled(this)) {
                handleNotifyGranted();
            } else {
                boolean rationaleNeeded = ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecryptor.decrypt("", ""));
                if (!canRequestNotify && !rationaleNeeded) {
                    pendingPermissionRetry = true;
                    // A result this soon after the request means the system denied it without asking.
                    if (Math.abs(permissionRequestTime - System.currentTimeMillis()) <= 266) {
                        DeviceRomHelper.openNotificationSettings(this);
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();

        if (StepUtils.isNotSpecialBuild()) {
            Log.i(TAG, StringDecryptor.decrypt("", ""));
        }

        if (!PrefsUtils.openPendingWorkout(this)) {
            resumeWorkout();
        }

        checkPermissionResult();
        recordDialogShown();
        scheduleAdCheck();
        scheduleDelayedCheck();
        retryNotifyPermission();
    }

    private void incrementAction() {
        actionCount++;
        if (actionCount >= 2) {
            dispatchPending(1 << 30);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showAdIfNeeded();
                break;
            case 4:
                if (AdChecker.getInstance(this).shouldLoad(this)) {
                    AdLoader.getInstance().load(this);
                }
                break;
            case 8:
                TtsEngineHelper.getInstance().init(this);
                TtsEngineHelper.getInstance().configure(this, LanguageUtils.getSystemLocale(this), TTSConfigActivity.class, null);
                TtsEngineHelper.setEnabled(this, true);
                break;
            case 9:
                TtsManager ttsManager = TtsManager.getInstance(this);
                ttsManager.checkDataInstalled(getApplication());
                ttsManager.ensureVoiceConfig(this);
                break;
            case 3:
                AlarmScheduler.schedule(this);
                break;
            case 1000:
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecryptor.decrypt("", "")));
                break;
            case 5:
                int permState = StepSensorState.check(this);
                if (permState == 0) {
                    if (StepUtils.shouldAlive(this)) {
                        StepUtils.startCounterService(this);
                        boolean activityActive = StepCounterManager.getClients().size() != 0;
                        if (activityActive) {
                            break;
                        } else {
                            StepCounterManager.getInstance(this).connect(this, handler);
                            break;
                        }
                    }
                } else if (permState < 0) {
                    handler.sendEmptyMessageDelayed(5, 150L);
                }
                break;
            case 6:
                dispatchPending(2);
                break;
            case 38:
                dispatchPending(1 << 30);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        if (StringDecryptor.decrypt("", "").equals(action)) {
            if (viewPager != null) {
                viewPager.setCurrentItem(1, false);
            }
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            clearSyncPending();
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            clearRatingPending();
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            if (firstLaunch) {
                firstLaunch = false;
                dispatchPending(1 << 30);
            }
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            clearPendingBits(-1);
            incrementAction();
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecryptor.decrypt("", "")));
            resetAndDispatch();
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            StepCounterManager.getInstance(getApplicationContext()).connect(getApplicationContext(), handler);
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            permissionPending = true;
            dispatchPending(1);
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            clearPendingBits(1);
            exitApp(false);
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            clearPendingBits(1);
            permissionPending = true;
            dispatchPending(1);
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            StepUtils.openAppSettings(context);
            clearPendingBits(1);
            permissionPending = true;
            notifyPending = true;
            permissionRetry = true;
        } else if (StringDecryptor.decrypt("", "").equals(action)) {
            clearPendingBits(8);
        }
    }
}
