package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;

import walking.weightloss.walk.tracker.R;

public class WorkoutPauseFragment extends BaseFragment implements WeakHandler.Callback, View.OnClickListener {

    ImageView endButton;
    ImageView resumeButton;
    WeakHandler<WorkoutPauseFragment> handler = null;
    float anchorY = -1;

    private void initData(Context context) {
    }

    private void bindClickListeners(Context context) {
        endButton.setOnClickListener(this);
        resumeButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = getContext();
        View view = inflater.inflate(R.layout.fragment_workout_pause, viewGroup, false);
        bindViews(view);
        placeAnchor(view);
        bindClickListeners(context);
        initData(context);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void handleMessage(Message message) {
        if (getContext() == null) {
            return;
        }
        int what = message.what;

    }

    int getRootViewId() {
        return R.id.gl_pause_top;
    }

    /** Puts the pause controls on the given height of the screen below: px, or a fraction of the height up to 1. */
    public void setBackgroundAlpha(float anchorY) {
        this.anchorY = anchorY;
        if (getView() != null) {
            placeAnchor(getView());
        }
    }

    private void placeAnchor(View view) {
        Guideline guideline = view.findViewById(getRootViewId());
        if (guideline == null || anchorY < 0) {
            return;
        }
        if (anchorY <= 1) {
            guideline.setGuidelinePercent(anchorY);
        } else {
            guideline.setGuidelineBegin((int) anchorY);
        }
    }

    void bindViews(View view) {
        endButton = view.findViewById(R.id.iv_end);
        resumeButton = view.findViewById(R.id.iv_resume);
    }

    public String getSourceTitle() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity)activity).getPageName();
        }
        return StringDecoder.decode("", "");
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        int id = view.getId();
        if (id != R.id.iv_end) {
            if (id == R.id.iv_resume) {
                sendResult(4097, Boolean.FALSE);
                MessageHelper.logEvent(context, StringDecoder.decode("", ""), getSourceTitle(), StringDecoder.decode("", ""), null);
                return;
            }
            return;
        }
        sendResult(4098, null);
        MessageHelper.logEvent(context, StringDecoder.decode("", ""), getSourceTitle(), StringDecoder.decode("", ""), null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handler = new WeakHandler<>(this);
    }

}
