package unnamed;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import java.util.ArrayList;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.view.BgProgressView;

public class WarmUpFragment extends BaseFragment implements WeakHandler.Callback, WeakReceiver.ReceiverCallback, View.OnClickListener {
    ImageView closeButton;
    TextView countdownText;
    Group readyGroup;
    TextView skipText;
    ImageView nextButton;
    ImageView prevButton;
    TextView readyText;
    ImageView pauseButton;
    TextView progressText;
    TextView timeText;
    BgProgressView progressBar;
    TextView titleText;
    ImageView iconView;
    WeakHandler<WarmUpFragment> handler = null;
    private WeakReceiver<WarmUpFragment> receiver = null;
    CountUpStage session = null;
    SegmentTimer controller = null;
    boolean startRequested = false;
    boolean running = false;
    int lastStep = -1;

    private void sendCancel() {
        sendResult(4104, null);
    }

    private void loadSounds(Context context) {
        if (this.session == null) {
            this.session = new CountUpStage(ReminderHelper.loadWorkoutCatalog(context));
            if (this.controller != null) {
                this.controller.initStages(this.session);
            }
        }
        ArrayList<StepItem> items = this.session.getItems();
        if (items == null) {
            return;
        }
        ArrayList<String> files = new ArrayList<>(items.size() * 4);
        for (int i = 0; i < items.size(); i++) {
            files.addAll(items.get(i).getImageUrls());
        }
        BitmapCache.preload(context, files);
    }

    private void setupViews(Context context) {
        this.closeButton.setOnClickListener(this);
        this.skipText.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.prevButton.setOnClickListener(this);
        this.pauseButton.setOnClickListener(this);
        String skipLabel = getString(R.string.warm_up_skip);
        this.skipText.setTextSize(16.0f);
        AdHelper.setAutoSizeText(this.skipText, skipLabel, 4, 80);
        ReminderHelper.applyTypeface(this.readyText, true);
        ReminderHelper.applyTypeface(this.titleText, true);
        ReminderHelper.applyTypeface(this.timeText, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new WeakHandler<>(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getContext();
        View view = inflater.inflate(R.layout.fragment_workout_warm_up, container, false);
        bindViews(view);
        setupViews(ctx);
        loadSounds(ctx);
        if (this.startRequested) {
            this.handler.sendEmptyMessage(0);
        }
        this.receiver = new WeakReceiver<>(this);
        IntentFilter filter = new IntentFilter(StringDecoder.decode("", ""));
        LocalBroadcastManager.getInstance(ctx).registerReceiver(this.receiver, filter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.skipText.setOnClickListener(null);
        this.nextButton.setOnClickListener(null);
        this.prevButton.setOnClickListener(null);
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(getContext());
        broadcaster.unregisterReceiver(this.receiver);
    }

    @Override
    public boolean shouldHandleBack() {
        if (this.controller != null && (this.controller.getActiveStage() instanceof CountUpStage) && !this.controller.getActiveStage().isActive()) {
            sendCancel();
            return true;
        }
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        switch (msg.what) {
            case 0:
                refreshUi(ctx);
                return;
            case 1:
                this.handler.removeMessages(1);
                updateUi(ctx, this.session);
                return;
            default:
                return;
        }
    }

    void bindViews(View root) {
        closeButton = root.findViewById(R.id.iv_finish_close);
        progressText = root.findViewById(R.id.tv_common_progress);
        readyText = root.findViewById(R.id.tv_common_ready);
        titleText = root.findViewById(R.id.tv_common_title);
        timeText = root.findViewById(R.id.tv_common_time);
        skipText = root.findViewById(R.id.tv_common_skip);
        countdownText = root.findViewById(R.id.tv_common_ct_time);
        nextButton = root.findViewById(R.id.iv_common_nxt_warm);
        prevButton = root.findViewById(R.id.iv_common_pre_warm);
        iconView = root.findViewById(R.id.iv_common_icon);
        progressBar = root.findViewById(R.id.bpv_common_ct_time);
        pauseButton = root.findViewById(R.id.iv_common_pause);
        readyGroup = root.findViewById(R.id.cg_common_ready);
    }

    public float getPauseAnchorY() {
        if (this.pauseButton != null) {
            return this.pauseButton.getY() + (this.pauseButton.getHeight() / 2);
        }
        return 0.75f;
    }

    public void attachController(SegmentTimer controller, boolean start) {
        this.controller = controller;
        if (this.controller != null) {
            this.session = this.controller.getCountUpStage(0L);
        }
        this.startRequested = start;
        this.running = start;
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        if (StringDecoder.decode("", "").equals(action)) {
            if (this.running) {
                this.running = false;
                this.handler.removeMessages(1);
            }
            updateUi(context, this.session);
        }
    }

    public void onFinished() {
        if (this.listener != null) {
            ensureResult();
            this.result.code = 3;
            this.result.data = null;
            this.listener.onResult(this.result);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_nxt_warm:
                sendSkip(true);
                return;
            case R.id.iv_common_pause:
                togglePause(true);
                return;
            case R.id.iv_common_pre_warm:
                sendSkip(false);
                return;
            case R.id.tv_common_skip:
                sendSkip(true);
                return;
            default:
                return;
            case R.id.iv_finish_close:
                sendCancel();
                return;
        }
    }

    public boolean refreshUi(Context context) {
        if (this.session == null) {
            return false;
        }
        updateUi(context, this.session);
        return true;
    }

    public void togglePause(boolean fromButton) {
        boolean active = this.session.isActive();
        boolean expected = !active;
        if (fromButton != expected) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + fromButton + StringDecoder.decode("", "") + expected);
        } else {
            fromButton = expected;
        }
        if (fromButton) {
            sendResult(4097, true);
        }
    }

    public void setPauseVisible(boolean active) {
        int visibility = active ? 4 : 0;
        this.pauseButton.setVisibility(visibility);
        if (AdHelper.syncVisibility(this.prevButton, 0, false)) {
            this.prevButton.setVisibility(visibility);
        }
        this.nextButton.setVisibility(visibility);
    }

    void updateUi(Context ctx, CountUpStage step) {
        if (step.getRemaining() <= 0) {
            onFinished();
            return;
        }
        if (this.running) {
            step.advance(SystemClock.elapsedRealtime());
        }
        int stage = step.getStepIndex();
        // Even steps are the "ready" countdown between warm-up exercises.
        boolean timing = stage % 2 == 0;
        String pattern = StringDecoder.decode("", "");
        String text = String.format(ReminderHelper.getLocale(), pattern, ctx.getString(R.string.warm_up), Integer.valueOf((stage / 2) + 1), Integer.valueOf((step.totalSteps / 2) + 1));
        this.progressText.setText(text);
        int nextVis = timing ? 4 : 0;
        this.nextButton.setVisibility(nextVis);
        int prevVis = step.hasPrevious() ? nextVis : 4;
        this.prevButton.setVisibility(prevVis);
        AdHelper.syncVisibility(this.prevButton, prevVis, true);
        int readyVis = timing ? 0 : 8;
        int timeVis = timing ? 8 : 0;
        this.readyGroup.setVisibility(readyVis);
        this.timeText.setVisibility(timeVis);
        this.pauseButton.setVisibility(timeVis);
        if (!timing) {
            boolean active = this.session.isActive();
            setPauseVisible(active);
        }
        float elapsedProgress = step.getProgress();
        int remainingSecs = (int) elapsedProgress;
        float remainder = elapsedProgress - remainingSecs;
        if (remainder > 0.99f) {
            remainder = 1.0f;
        }
        String title = step.getTitle();
        this.titleText.setText(title);
        if (this.lastStep != step.getStepIndex()) {
            this.titleText.setTextSize(30.0f);
            AdHelper.setAutoSizeText(this.titleText, title, 3, 280);
        }
        Bitmap bitmap = BitmapCache.loadAsset(ctx, step.getIconKey());
        if (bitmap != null) {
            this.iconView.setImageBitmap(bitmap);
        }
        int refreshDelay = step.getDelayMs();
        if (remainingSecs > 0) {
            String formatted = String.valueOf(remainingSecs);
            this.countdownText.setText(formatted);
            this.countdownText.setVisibility(View.VISIBLE);
            if (this.lastStep != step.getStepIndex()) {
                this.readyText.setTextSize(26.0f);
                String readyText = this.readyText.getText().toString();
                AdHelper.setAutoSizeText(this.readyText, readyText, 3, 280);
            }
        } else {
            this.countdownText.setVisibility(View.INVISIBLE);
        }
        this.progressBar.setProgress(remainder);
        int duration = step.getCountdownSeconds();
        String time = ReminderHelper.formatDuration(duration, false);
        this.timeText.setText(time);
        if (this.running) {
            this.handler.sendEmptyMessageDelayed(1, refreshDelay);
        }
        this.lastStep = step.getStepIndex();
    }

    private void sendSkip(boolean forward) {
        sendResult(4103, Boolean.valueOf(forward));
    }
}
