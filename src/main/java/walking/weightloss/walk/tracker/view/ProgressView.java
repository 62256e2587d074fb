/*
 * Draws a stroked arc in a fixed color around the view, starting at 12 o'clock and running
 * clockwise, with a filled round dot at each end. The sweep comes from progress in degrees and is
 * clamped to 10..350. Above 270 the arc's start moves 10 degrees past the top. onMeasure stores
 * the view size for onDraw, and drawDot places each dot on the same circle using that size and the
 * stroke width.
 */
package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import walking.weightloss.walk.tracker.R;

/**
 * Circular arc progress indicator (no animation)
 */
public class ProgressView extends View {

    private int height;
    private int width;

    private int arcColor;
    private Paint paint = new Paint();
    private float strokeWidthDp = 14f;
    private float density;

    /**
     * Sweep in degrees, clockwise from the top; onDraw only ever draws it clamped to the range
     * 10..350.
     */
    private int progress = 200;
    RectF arcRect = new RectF();

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        arcColor = context.getResources().getColor(R.color.blue_1);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        density = context.getResources().getDisplayMetrics().density;
        arcColor = context.getResources().getColor(R.color.blue_1);
    }

    /**
     * getDefaultSize takes the spec size for both EXACTLY and AT_MOST, so the view fills what its
     * parent offers; onDraw relies on the cached width and height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Stroke is 14 dp; at density 3 that is 42 px.
        float strokeWidth = strokeWidthDp * density;
        // Radius of the stroke's centre line, e.g. a 300 px square with a 42 px stroke gives (300
        // - 42) / 2 = 129.
        float radius = (Math.min(width, height) - strokeWidth) / 2;

        // Style and width are set again on every frame because drawDot switches the shared paint
        // to FILL with width 0.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(null);
        paint.setColor(arcColor);
        arcRect.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2,
                height - strokeWidth / 2);
        // Very small values still draw a 10 degree arc, so the two end dots do not sit on top of
        // each other.
        if (progress <= 10) {
            canvas.drawArc(arcRect, -90, 10, false, paint);
            drawDot(canvas, radius, strokeWidth, 0);
            drawDot(canvas, radius, strokeWidth, 10);
        } else if (progress >= 350) {
            canvas.drawArc(arcRect, -90, 350, false, paint);
            drawDot(canvas, radius, strokeWidth, 0);
            drawDot(canvas, radius, strokeWidth, 350);
        } else if (progress <= 270) {
            canvas.drawArc(arcRect, -90, progress, false, paint);
            drawDot(canvas, radius, strokeWidth, 0);
            drawDot(canvas, radius, strokeWidth, progress);
        } else {
            canvas.drawArc(arcRect, -80, progress - 10, false, paint);
            drawDot(canvas, radius, strokeWidth, 10);
            drawDot(canvas, radius, strokeWidth, progress);
        }
    }

    /**
     * Angle is in degrees clockwise from 12 o'clock, with the circle centred at (width/2,
     * strokeWidth/2 + radius). For angle 0 the dot sits at (width/2, strokeWidth/2); for angle 90
     * with radius 129 and stroke 42 it sits at (width/2 + 129, 150). The dot's diameter equals the
     * stroke width, so it acts as a round cap.
     */
    private void drawDot(Canvas canvas, float radius, float strokeWidth, int angle) {
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) (width / 2 + radius * Math.sin(angle * Math.PI / 180)),
                (float) (strokeWidth / 2 + radius * (1 - Math.cos(angle * Math.PI / 180))),
                strokeWidth / 2,
                paint);
    }

}
