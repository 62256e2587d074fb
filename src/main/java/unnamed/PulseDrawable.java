/*
 * Draws an oval centred in its bounds that grows and fades, driven by a ValueAnimator that repeats
 * forever and moves fraction from 0 to 1 every 1200 ms, redrawing on each frame. start runs the
 * animation. stop and reset both cancel it and leave fraction at 1 or at 0. draw paints nothing at
 * either value, so after either call the drawable stays blank until start runs again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A pulsing oval hint of at most width x height px, drawn behind a button until stopped. */
public class PulseDrawable extends Drawable {
    private final float width, height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Progress of the current cycle; only values strictly between 0 and 1 produce a visible oval.
     */
    private float fraction = 0f;

    public PulseDrawable(float width, float height) {
        this.width = width;
        this.height = height;
        paint.setColor(Color.WHITE);
        animator.setDuration(1200L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Each frame stores the animated value and asks the host to redraw, which is how the pulse
        // reaches draw.
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void start() {
        // The check keeps a repeated start from restarting a pulse that is already under way.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** Ends the pulse for good: nothing is drawn after it. */
    public void stop() {
        animator.cancel();
        fraction = 1f;
        invalidateSelf();
    }

    /** Back to rest: no pulse until the next start. */
    public void reset() {
        animator.cancel();
        fraction = 0f;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (fraction <= 0f || fraction >= 1f) {
            return;
        }
        Rect bounds = getBounds();
        // Example: with a width of 200 and a fraction of 0.5, halfWidth is 50, so the oval is 100
        // px wide.
        float halfWidth = width * fraction / 2, halfHeight = height * fraction / 2;
        oval.set(bounds.exactCenterX() - halfWidth, bounds.exactCenterY() - halfHeight,
                bounds.exactCenterX() + halfWidth, bounds.exactCenterY() + halfHeight);
        // Alpha falls from 160 towards 0 over a cycle; at a fraction of 0.25 it is 120. This
        // replaces any alpha given through setAlpha on every drawn frame.
        paint.setAlpha((int) (160 * (1f - fraction)));
        canvas.drawOval(oval, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
