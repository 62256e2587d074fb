package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import walking.weightloss.walk.tracker.R;

public class WorkoutPauseFragment extends BaseFragment implements WeakHandler.Callback, View.OnClickListener {

    ImageView endButton;
    ImageView resumeButton;
    WeakHandler<WorkoutPauseFragment> handler = null;

    private void initData(Context context) {
    }

    private void bindClickListeners(Context context) {
        endButton.setOnClickListener(this);
        resumeButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = u();
        View view = inflater.inflate(R.layout.fragment_workout_pause, viewGroup, false);
        bindViews(view);
        bindClickListeners(context);
        initData(context);
        return view;
    }

    @Override
    public void E0() {
        super.E0();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void G0() {
        super.G0();
    }

    @Override
    public void handleMessage(Message message) {
        if (u() == null) {
            return;
        }
        int what = message.what;

    }

    @Override
    int getRootViewId() {
        return R.id.gl_pause_top;
    }

    void bindViews(View view) {
        endButton = view.findViewById(R.id.iv_end);
        resumeButton = view.findViewById(R.id.iv_resume);
    }

    public String getSourceTitle() {
        FragmentActivity activity = n();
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
                notifyAction(4097, Boolean.FALSE);
                MessageHelper.logEvent(context, StringDecoder.decode("", ""), getSourceTitle(), StringDecoder.decode("", ""), null);
                return;
            }
            return;
        }
        notifyAction(4098, null);
        MessageHelper.logEvent(context, StringDecoder.decode("", ""), getSourceTitle(), StringDecoder.decode("", ""), null);
    }

    @Override
    public void z0(Bundle bundle) {
        super.z0(bundle);
        handler = new WeakHandler<>(this);
    }

}
