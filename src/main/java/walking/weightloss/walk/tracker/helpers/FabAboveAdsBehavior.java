package walking.weightloss.walk.tracker.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.StringDecoder;

/**
 * Move fab up above ads
 */
public class FabAboveAdsBehavior
        extends com.google.android.material.floatingactionbutton.FloatingActionButton.Behavior {

    public FabAboveAdsBehavior() {
        super();
    }

    public FabAboveAdsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        if (super.onDependentViewChanged(parent, child, dependency)) {
            return true;
        }
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        Object tag = dependency.getTag();
        return StringDecoder.decode("", "").equals(tag);
    }
}
