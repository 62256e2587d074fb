package unnamed;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CountDownFragment extends BaseFragment implements WeakHandler.Callback, WeakReceiver.ReceiverCallback {
    private static final String pausedKey = StringDecryptor.decrypt("", "");
    FrameLayout countDownLayout = null;
    TextView countDownText = null;
    AnimatorSet countDownAnimator = null;
    int remainingSeconds = 0;

    WeakHandler<CountDownFragment> tickHandler = null;
    WeakReceiver<CountDownFragment> timeReceiver = null;
    boolean isPaused = false;

    CountDownStage timer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.isPaused = args.getBoolean(pausedKey, false);
        }
        tickHandler = new WeakHandler<>(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getContext();
        final View rootView = inflater.inflate(walking.weightloss.walk.tracker.R.layout.fragment_counting_down_cover, container, false);

        bindViews(rootView);
        setupAnimator(context);
        startCountdownIfNeeded(context);

        timeReceiver = new WeakReceiver<>(this);
        IntentFilter filter = new IntentFilter(StringDecryptor.decrypt("", ""));
        LocalBroadcastManager.getInstance(context).registerReceiver(timeReceiver, filter);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tickHandler.removeCallbacksAndMessages(null);
        tickHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(timeReceiver);
        cancelCountdown();
    }

    @Override
    public void handleMessage(Message msg) {
        if (getActivity() == null) {
            return;
        }

        if (msg.what == 1) {
            this.remainingSeconds--;

            if (countDownAnimator != null && countDownAnimator.isStarted()) {
                countDownAnimator.end();
            }

            if (this.remainingSeconds == 0) {
                countDownLayout.setVisibility(View.GONE);
            } else if (this.remainingSeconds > 0 && !timer.isStopped()) {
                countDownLayout.setVisibility(View.VISIBLE);
                tickHandler.sendEmptyMessageDelayed(1, 1000L);
                if (countDownAnimator != null) {
                    countDownAnimator.start();
                }
            }
            String text = String.valueOf(remainingSeconds);
            countDownText.setText(text);
            notifyProgress(remainingSeconds);
        }
    }

    private void notifyProgress(int progress) {
        if (listener != null) {
            ensureResult();
            result.code = 256;
            result.data = progress;
            listener.onResult(result);
        }
    }

    private void bindViews(View rootView) {
        countDownLayout = rootView.findViewById(walking.weightloss.walk.tracker.R.id.fl_count_down);
        countDownText = rootView.findViewById(walking.weightloss.walk.tracker.R.id.tv_count_down);
    }

    private void startCountdownIfNeeded(Context context) {
        if (isPaused) {
            // count down from 3
            remainingSeconds = 4;
            tickHandler.sendEmptyMessage(1);
            setPausedState(false);
        } else {
            restartTimer();
        }
    }

    private void setupAnimator(Context context) {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        countDownAnimator = EntranceAnimator.createEntranceAnimator(countDownText,
                countDownText.getTextSize(), screenHeight / 2);
        ReminderHelper.applyTypeface(countDownText, false);
    }

    public void restartTimer() {
        if (timer != null) {
            timer.update();
            timer.setElapsedRealtime(SystemClock.elapsedRealtime());
            long remainingTime = timer.getRemainingMillis();
            int seconds = (int) (remainingTime / 1000);

            tickHandler.removeMessages(1);
            tickHandler.sendEmptyMessageDelayed(1, remainingTime - seconds * 1000);
            remainingSeconds = seconds + 1;
        }
    }

    public void setCountdownTimer(CountDownStage timer) {
        this.timer = timer;
        this.isPaused = false;
    }

    public void setPausedState(boolean isPaused) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean(pausedKey, isPaused);
        setArguments(args);
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        if (StringDecryptor.decrypt("", "")
                .equals(action)) {
            if (timer != null && !timer.isStopped() && timer.isStarted() && timer.getRemainingMillis() > 1000 && !tickHandler.hasMessages(1)) {
                restartTimer();
            }
        }
    }

    public void cancelCountdown() {
        remainingSeconds = -1;
        if (countDownAnimator != null) {
            countDownAnimator.cancel();
            countDownAnimator.removeAllListeners();
            countDownAnimator = null;
        }

        tickHandler.removeCallbacksAndMessages(null);
    }

}
