package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import walking.weightloss.walk.tracker.R;

/**
 * The screen lock over the workout: it takes every touch, and holding its unlock button until the ring closes
 * unlocks (code 4100, false). setBackgroundAlpha puts the button where the lock button was: px, or a fraction of the
 * height up to 1.
 */
public class CoverLayerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * -1 means no anchor, so the guideline keeps its position from the layout.
     */
    float anchorY = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cover_layer, container, false);
        view.findViewById(R.id.iv_unlock).setOnClickListener(this);
        // An anchor set before the view existed is applied here.
        placeAnchor(view);
        return view;
    }

    public void setBackgroundAlpha(float anchorY) {
        this.anchorY = anchorY;
        if (getView() != null) {
            // Without a view, the value is only stored until onCreateView.
            placeAnchor(getView());
        }
    }

    private void placeAnchor(View view) {
        Guideline guideline = view.findViewById(R.id.gl_cover_anchor);
        if (guideline == null || anchorY < 0) {
            return;
        }
        // Values up to 1 are read as a fraction of the height, so 0.5 is the middle. Larger values
        // are pixels from the top, so 300 is 300 px. A position of exactly 1 px cannot be given.
        if (anchorY <= 1) {
            guideline.setGuidelinePercent(anchorY);
        } else {
            guideline.setGuidelineBegin((int) anchorY);
        }
    }

    @Override
    public void onClick(View view) {
        // The unlock view's click sends result 4100 with false to the host.
        sendResult(4100, Boolean.FALSE);
    }
}
