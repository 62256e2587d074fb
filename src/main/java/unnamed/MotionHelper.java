package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionHelper extends ConstraintHelper implements TransitionLayout.TransitionListener
{

    private float progress;
    protected View[] referencedViews;
    private boolean animateOnLoad;
    private boolean pausedOnLoad;

    public float getProgress()
    {
        return progress;
    }


    public boolean isDecorator()
    {
        return false;
    }

    public boolean isAutoStart()
    {
        return pausedOnLoad;
    }

    public boolean isAnimating()
    {
        return animateOnLoad;
    }

    @Override
    public void onTransitionChange(TransitionLayout motionlayout, int startId, int endId, float progress)
    {
    }

    @Override
    public void onTransitionCompleted(TransitionLayout motionlayout, int currentId)
    {
    }

    @Override
    public void onTransitionStarted(TransitionLayout motionlayout, int startId, int endId)
    {
    }

    protected MotionHelper()
    {
        super(null);
    }

    @Override
    protected void init(AttributeSet attributeset)
    {
        super.init(attributeset);
        if (attributeset != null)
        {
            TypedArray typedarray = getContext().obtainStyledAttributes(attributeset, StyleableIds.MOTION_HELPER);
            int count = typedarray.getIndexCount();
            for (int i = 0; i < count; i++)
            {
                int index = typedarray.getIndex(i);
                if (index == StyleableIds.MOTION_HELPER_ANIMATE_ON_LOAD)
                {
                    animateOnLoad = typedarray.getBoolean(index, animateOnLoad);
                } else
                if (index == StyleableIds.MOTION_HELPER_PAUSED_ON_LOAD)
                {
                    pausedOnLoad = typedarray.getBoolean(index, pausedOnLoad);
                }
            }

            typedarray.recycle();
        }
    }

    public void applyProgress(View view, float f)
    {
    }

    public void drawHelper(Canvas canvas)
    {
    }

    public void setProgress(float f)
    {
        progress = f;
        if (b > 0)
        {
            referencedViews = l((ConstraintLayout)getParent());
            for (int i = 0; i < b; i++)
            {
                applyProgress(referencedViews[i], f);
            }

            return;
        }
        ViewGroup viewgroup = (ViewGroup)getParent();
        int count = viewgroup.getChildCount();
        for (int j = 0; j < count; j++)
        {
            View view = viewgroup.getChildAt(j);
            if (!(view instanceof MotionHelper))
            {
                applyProgress(view, f);
            }
        }

    }

}
