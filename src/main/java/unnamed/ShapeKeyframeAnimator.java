package unnamed;

import java.util.List;

public class ShapeKeyframeAnimator extends BaseKeyframeAnimator<ShapeData> {

  public ShapeKeyframeAnimator(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override
  ShapeData getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }
}
