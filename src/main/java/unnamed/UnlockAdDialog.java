package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import walking.weightloss.walk.tracker.R;

/**
 * 解锁广告弹框
 *
 */
public class UnlockAdDialog extends AlertDialog implements View.OnClickListener {

    private Context context;

    private Handler handler;
    private Runnable dismissRunnable;

    private TimeoutListener listener;

    public UnlockAdDialog(Context context, TimeoutListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unlock_ad_loading, null);
        view.findViewById(R.id.close_view).setOnClickListener(this);
        setView(view);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        handler = new Handler();
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                if (UnlockAdDialog.this.listener != null && isShowing()) {
                    UnlockAdDialog.this.listener.onTimeout();
                }
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        };
        handler.postDelayed(dismissRunnable, 4_000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //关闭弹框
        AnalyticsHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public void dismissWithoutCallback() {
        this.listener = null;
        try {
            dismiss();
        } catch (Exception e) {
        }
        AnalyticsHelper.logEvent(context,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdChecker.setPending(context, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_view:
                dismiss();
                AdChecker.setPending(context, false);
                break;

            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        AnalyticsHelper.logEvent(context,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
