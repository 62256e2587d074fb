package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimator extends AnimatableValueBase<PointF, PointF> {

    public PointKeyframeAnimator(List<KeyframeEntry<PointF>> pointFFrames) {
        super(pointFFrames);
    }

    @Override
    public KeyframeAnimationBase<PointF, PointF> createKeyframeAnimation() {
        return new PointAnimation(keyframes);
    }

}
