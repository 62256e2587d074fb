package walking.weightloss.walk.tracker.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RevealImageView extends AppCompatImageView {

    private boolean started = false;
    protected Rect startRect = new Rect();
    protected Rect endRect = new Rect();
    private float progress = 0f;

    public RevealImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void startReveal(int startDelay, int duration, int fullWidth, int fullHeight) {
        startRect = new Rect(0, 0, 0, fullHeight);
        endRect = new Rect(0, 0, fullWidth, fullHeight);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        valueAnimator.setStartDelay(startDelay);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float)animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
        started = true;
    }

    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }

        canvas.clipRect(startRect.left, startRect.top, startRect.right + (int)((endRect.right - startRect.right) * progress), startRect.bottom);
        super.onDraw(canvas);
    }
}
