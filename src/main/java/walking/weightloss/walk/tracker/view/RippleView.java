package walking.weightloss.walk.tracker.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import unnamed.StringDecoder;

public class RippleView extends View {

    private static boolean sUseSolidBackground;

    static class RestartRunnable implements Runnable {

        final WeakReference<RippleView> viewRef;

        public RestartRunnable(RippleView rippleView) {
            this.viewRef = new WeakReference<RippleView>(rippleView);
        }

        public void run() {
            RippleView view = this.viewRef.get();
            if (view != null && view.attached) {
                RippleView.setAnimator(view);
            }
        }
    }

    private boolean attached = false;
    private int backgroundColor = Color.parseColor(StringDecoder.decode("", ""));
    private int bgAlpha;
    private int height;
    private Paint paint;
    private int paintColor = Color.parseColor(StringDecoder.decode("", ""));
    private int pulseCount;
    private float radius;
    RestartRunnable restartTask;
    private int startWidth;
    private int width;

    public RippleView(Context context) {
        super(context);
        initPaint();
    }

    public static void addRipple(View view) {
        ViewGroup.LayoutParams pl;
        if (view instanceof FrameLayout) {
            pl = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
        } else if (view instanceof RelativeLayout) {
            pl = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
        } else if (view instanceof ConstraintLayout) {
            pl = new ConstraintLayout.LayoutParams(view.getWidth(), view.getHeight());
        } else {
            return;
        }

        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof RippleView) {
                group.removeView(child);
                break;
            }
        }
        RippleView rippleView = new RippleView(view.getContext());
        rippleView.setClickable(true);
        rippleView.startWidth = view.getWidth();
        rippleView.restartTask = new RestartRunnable(rippleView);
        if (sUseSolidBackground) {
            rippleView.setBackgroundColor(rippleView.backgroundColor);
        }
        ((ViewGroup) view).addView(rippleView, !sUseSolidBackground ? -1 : 0, pl);
        setAnimator(rippleView);
    }

    public static void animateBackgroundAlpha(RippleView view, int edgeL, int edgeR) {
        final WeakReference<RippleView> viewRef = new WeakReference<RippleView>(view);
        ValueAnimator bg = ObjectAnimator.ofInt(view, StringDecoder.decode("", ""), edgeL, edgeR).setDuration(200);
        bg.setInterpolator(new LinearInterpolator());
        bg.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                RippleView view = viewRef.get();
                if (view != null) {
                    view.setBackgroundColor(Color.argb(((Integer) animation.getAnimatedValue(StringDecoder.decode("", ""))).intValue(), 180, 180, 180));
                }
            }
        });
        bg.start();
    }

    private static void setAnimator(RippleView view) {
        final WeakReference<RippleView> viewRef = new WeakReference<RippleView>(view);
        view.pulseCount++;
        ValueAnimator radiusAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{0.0f, (float) (view.startWidth / 4)}).setDuration(400);
        radiusAnimator.setInterpolator(new LinearInterpolator());
        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                RippleView view = viewRef.get();
                if (view != null) {
                    view.postInvalidate();
                }
            }
        });
        radiusAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                RippleView view = viewRef.get();
                if (view != null) {
                    if (!RippleView.sUseSolidBackground) {
                        RippleView.animateBackgroundAlpha(view, 64, 0);
                    }
                    view.setRadius(0.0f);
                    view.postInvalidate();
                    view.postDelayed(view.restartTask, 1000);
                    if (view.pulseCount >= 3 && view.restartTask != null) {
                        view.removeCallbacks(view.restartTask);
                        view.restartTask = null;
                        view.pulseCount = 0;
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                    }
                }
            }

            public void onAnimationStart(Animator animation) {
                RippleView view = viewRef.get();
                if (view != null && !RippleView.sUseSolidBackground) {
                    RippleView.animateBackgroundAlpha(view, 0, 64);
                }
            }
        });
        radiusAnimator.start();
    }

    @Keep
    public int getBgAlpha() {
        return bgAlpha;
    }

    @Keep
    public float getRadius() {
        return radius;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        this.pulseCount = 0;
        this.startWidth = 0;
        this.restartTask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle((float) (this.width / 2), (float) (this.height / 2), this.radius, this.paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = getHeight();
        this.width = getWidth();
    }

    private void initPaint() {
        this.paint = new Paint(5);
        this.paint.setColor(this.paintColor);
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == Integer.MIN_VALUE) {
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());
        } else {
            result = specSize;
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == Integer.MIN_VALUE) {
            result = getResources().getDisplayMetrics().widthPixels;
        } else {
            result = specSize;
        }
        return result;
    }

    @Keep
    public void setBgAlpha(int bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    @Keep
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
