package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFAnimatableValue implements PathKeyframes<PointF, PointF> {
  private final List<Keyframe<PointF>> keyframes;

  public PointFAnimatableValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public PathAnimation<PointF, PointF> createAnimation() {
    if (keyframes.get(0).isHold()) {
      return new StaticPointAnimation(keyframes);
    } else {
      return new PointAnimation(keyframes);
    }
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isSinglePoint() {
    return keyframes.size() == 1 && keyframes.get(0).isHold();
  }
}
