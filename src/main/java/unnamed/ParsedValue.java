package unnamed;

import android.graphics.Path;

import java.util.List;

public class ParsedValue extends BaseKeyframeAnimator<PathPoint, Path> {
    public ParsedValue(List<Keyframe<PathPoint>> keyframes) {
        super(keyframes);
    }
    
    @Override
    public PathAnimation<PathPoint, Path> createRenderer() {
        return new PathKeyframe(keyframes);
    }
}
