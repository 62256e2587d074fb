package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

public class PressImageView extends AppCompatImageView implements Runnable {
    private Paint ringPaint = new Paint();

    private int ringColor;
    private float ringWidth;

    private int sweepAngle = 0;
    private int spinVelocity = 0;

    private float density;
    RectF ringBounds = new RectF();

    public PressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        ringColor = Color.WHITE;
        ringWidth = 5;
    }

    private void setSweepAngle(int angle) {
        sweepAngle = angle;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        float arcWidth = ringWidth * density;
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(arcWidth);
        ringPaint.setPathEffect(null);
        ringPaint.setColor(ringColor);
        ringBounds.set(arcWidth/2, arcWidth/2, width-arcWidth/2, height - arcWidth/2);
        canvas.drawArc(ringBounds, -90, sweepAngle, false, ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                spinVelocity = 10;
                removeCallbacks(this);
                post(this);
                break;
            case MotionEvent.ACTION_UP:
                if (sweepAngle == 360)
                    performClick();
                else {
                    spinVelocity = -20;
                    removeCallbacks(this);
                    post(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                spinVelocity = -10;
                removeCallbacks(this);
                post(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if ((spinVelocity > 0)
                    && ((event.getX() < 0) || (event.getX() > getWidth())
                    || (event.getY() < 0) || (event.getY() > getHeight()))) {
                    spinVelocity = -20;
                    removeCallbacks(this);
                    post(this);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        sweepAngle = 0;
    }

    @Override
    public void run() {
        if (spinVelocity != 0) {
            if ((sweepAngle > 0) && (sweepAngle < 360)
                    || (sweepAngle == 0) && (spinVelocity > 0)
                    || (sweepAngle == 360) && (spinVelocity < 0)) {
                postDelayed(this, 30);
            } else {
                if (sweepAngle < 0)
                    sweepAngle = 0;
                else if (sweepAngle > 360)
                    sweepAngle = 360;
                spinVelocity = 0;
            }
            setSweepAngle(sweepAngle);
            sweepAngle += spinVelocity;
        }
    }

    public void setRingColorResId(int colorResId)
    {
        ringColor = ContextCompat.getColor(getContext(), colorResId);
    }

    public void setRingWidth(float widthDp)
    {
        ringWidth = widthDp;
    }
}
