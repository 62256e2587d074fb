package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AdHelper;
import unnamed.AdLifecycle;
import unnamed.AdChecker;
import unnamed.AdManager;
import unnamed.LanguageUtils;
import unnamed.BaseActivity;
import unnamed.DayListAdapter;
import unnamed.DayRecord;
import unnamed.MessageHelper;
import unnamed.MotionData;
import unnamed.ReminderHelper;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import unnamed.ScreenSetup;
import unnamed.WeakHandler;

import walking.weightloss.walk.tracker.R;

public class ResultActivity extends BaseActivity implements View.OnClickListener, WeakHandler.Callback {

    // Extras
    public static final String EXTRA_WEEK = StringDecoder.a("", "");
    public static final String EXTRA_DAY = StringDecoder.a("", "");

    private int completedCount;  // Completed days count in current week
    private int otherStatusCount; // Days in current week whose status is not 0
    private int completedMask; // Completed days bitmask
    private int zeroStatusMask; // Bitmask of days in current week whose status is 0

    private List<DayRecord> dayRecords;
    private int week;  // Current week number
    private int day;     // Current day number

    private DayListAdapter dayAdapter;

    ConstraintLayout rootLayout;
    private RecyclerView dayList;
    private TextView finishButton;
    private TextView weekText;
    private TextView dayText;
    private TextView closeText;
    private ImageView closeImage;
    private ImageView easyIcon;
    private ImageView perfectIcon;
    private ImageView brutalIcon;

    WeakHandler<ResultActivity> handler;
    public static String adPlacementKey = StringDecoder.a("", "");

    SoundPool soundPool = null;
    boolean soundStarted = false;
    private boolean fromNotification = false;
    private String trackingParam = "";
    boolean exitHandled;

    private void finishWithAd() {
        if (exitHandled) return;
        exitHandled = true;

        boolean finishNow = false;
        if (this.fromNotification) {
            AdChecker checker = AdChecker.getInstance(this);
            finishNow = checker.shouldShow(this, adPlacementKey);
        }

        if (finishNow) {
            finish();
        } else {
            AdManager ad = AdManager.getInstance(this);

            if (ad.isReady()) {
                ad.show(this, new AdManager.AdListener2() {
                    @Override
                    public void onAdDismissed() {
                        ad.release(ResultActivity.this);
                        finish();
                    }

                    @Override
                    public void onAdFailed() {
                        ad.showFallback(ResultActivity.this);
                        ad.reset();
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.root);
        dayList = findViewById(R.id.rv_day_list);
        finishButton = findViewById(R.id.tv_finish_exercise);
        weekText = findViewById(R.id.tv_week);
        dayText = findViewById(R.id.tv_day);
        closeText = findViewById(R.id.iv_finish_close);
        closeImage = findViewById(R.id.iv_finish_close2);
        easyIcon = findViewById(R.id.iv_easy);
        perfectIcon = findViewById(R.id.iv_perfect);
        brutalIcon = findViewById(R.id.iv_brutal);
    }

    private void readIntentAndInit() {
        dayRecords = ReminderHelper.getCurrentPlans(this);

        Intent extras = getIntent();

        int planWeek = -1, planDay = -1;
        if (extras != null) {
            planWeek = extras.getIntExtra(EXTRA_WEEK, -1);
            planDay = extras.getIntExtra(EXTRA_DAY, -1);
            fromNotification = extras.getBooleanExtra(StringDecoder.a("", ""), false);
        }

        applyProgress(planWeek, planDay);
        trackingParam = ReminderHelper.getStoredPlanType(this) + StringDecoder.a("", "") + week + StringDecoder.a("", "") + day;
    }

    private void setupViews() {
        if (AdHelper.isWide(this)) {
            closeText.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
            androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
            set.clone(rootLayout);
            set.connect(R.id.tv_finish_exercise, 3, R.id.iv_finish_close2, 4, 0);
            set.setVerticalBias(R.id.tv_finish_exercise, 0F);
            set.applyTo(rootLayout);
        }

        String finishLabel = getString(R.string.result_finish);
        AdHelper.setAutoSizeText(finishButton, finishLabel, 4, 280);
        ReminderHelper.applyTypeface(finishButton, true);
        ReminderHelper.applyTypeface(dayText, true);

        weekText.setText(getString(R.string.week_number, String.valueOf(week)));
        SpannableStringBuilder progressText = new SpannableStringBuilder(String.valueOf(completedCount));
        progressText.append(StringDecoder.a("", ""));
        progressText.append(String.valueOf(7));

        progressText.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.white_40)),
                1,
                progressText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        dayText.setText(progressText);

        DayListAdapter adapter = new DayListAdapter(this, completedMask, zeroStatusMask, -1, 16);
        dayAdapter = adapter;
        dayList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        dayList.setLayoutManager(layoutManager);

        closeText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        easyIcon.setOnClickListener(this);
        perfectIcon.setOnClickListener(this);
        brutalIcon.setOnClickListener(this);
    }

    private void playCheerSound() {
        if (soundPool != null) {
            soundPool.release();
        }

        soundPool = new SoundPool.Builder()
                .setMaxStreams(7)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();

        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
            AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.a("", ""));
            float volume = 0.7F;

            if (audioManager != null) {
                volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }

            int streamId = pool.play(soundId, volume, volume, 1, 0, 1F);
            Log.d(StringDecoder.a("", ""),
                    StringDecoder.a("", "") + streamId);
        });

        soundPool.load(this, R.raw.cheer, 1);
    }

    private void chooseDifficulty(int mode) {
        MotionData.getInstance().setMode(mode);
        handler.sendEmptyMessageDelayed(1, 500L);
    }

    /**
     * Starts the result screen for the given week and day.
     */
    public static void startResult(Context context, int week, int day, boolean fromNotification) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(EXTRA_WEEK, week);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(StringDecoder.a("", ""), fromNotification);
        StepUtils.startActivitySafely(context, intent);
    }

    @Override
    public String getPageName() {
        return StringDecoder.a("", "");
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    private void initAds() {
        AdLifecycle.init(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenSetup.apply(this);
        LanguageUtils.applyLanguage(this);

        handler = new WeakHandler<>(this);
        setContentView(R.layout.activity_result);

        bindViews();
        readIntentAndInit();
        setupViews();
    }

    private void applyProgress(int week, int planDay) {
        int totalDays = dayRecords.size();

        // Setup week and day numbers
        this.week = week <= 0 ? 1 : week;
        this.day = planDay <= 0 ? 1 : planDay;

        // Reset day masks and counters
        this.otherStatusCount = 0;
        this.completedMask = 0;
        this.zeroStatusMask = 0;
        this.completedCount = 0;

        int startDayIndex = (this.week - 1) * 7;
        int endDayIndex = this.week * 7;

        int index = 0;
        for (int d = startDayIndex; d < endDayIndex && d < totalDays; d++) {
            DayRecord dayItem = dayRecords.get(d);
            if (dayItem.completed) {
                completedMask |= (1 << index);
                this.completedCount++;
            }
            if (dayItem.getStatus() == 0) {
                zeroStatusMask |= (1 << index);
            } else {
                this.otherStatusCount++;
            }
            index++;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessageDelayed(2, 100L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdLifecycle.onPause(this);
        handler.removeMessages(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish_close:
            case R.id.iv_finish_close2:
                this.finishWithAd();
                MessageHelper.logEvent(v.getContext(), StringDecoder.a("", ""), this.getPageName(), StringDecoder.a("", ""), null);
                break;
            case R.id.iv_easy:
                MessageHelper.logEvent(v.getContext(), StringDecoder.a("", ""), this.getPageName(), StringDecoder.a("", ""), null);
                this.chooseDifficulty(1);
                MessageHelper.logEvent(v.getContext(), StringDecoder.a("", ""), trackingParam, StringDecoder.a("", ""), null);
                break;
            case R.id.iv_perfect:
                this.chooseDifficulty(2);
                MessageHelper.logEvent(v.getContext(), StringDecoder.a("", ""), this.getPageName(), StringDecoder.a("", ""), null);
                MessageHelper.logEvent(v.getContext(), StringDecoder.a("", ""), trackingParam, StringDecoder.a("", ""), null);
                break;
            case R.id.iv_brutal:
                this.chooseDifficulty(3);
                MessageHelper.logEvent(v.getContext(), StringDecoder.a("", ""), this.getPageName(), StringDecoder.a("", ""), null);
                MessageHelper.logEvent(v.getContext(), StringDecoder.a("", ""), trackingParam, StringDecoder.a("", ""), null);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                finishWithAd();
                break;
            case 2:
                if (!this.soundStarted) {
                    this.playCheerSound();
                    this.initAds();
                    this.soundStarted = true;
                }
        }
    }
}
