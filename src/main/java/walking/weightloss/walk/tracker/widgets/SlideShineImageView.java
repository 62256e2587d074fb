/*
 * Paints a translucent white band that sweeps once across the image each time the animation
 * starts. After 800 ms a Timer thread runs ShineTask, which advances frame every 30 ms and posts
 * to handler, which invalidates on the thread that created the view. onDraw turns frame into the
 * band's position with a LinearGradient tilted by a rotated shader matrix. Attaching to a window
 * starts a sweep and detaching stops it; with animate false, nothing is started or drawn.
 */
package walking.weightloss.walk.tracker.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

public class SlideShineImageView extends AppCompatImageView {
    private Timer timer = null;
    private int offset = 0;
    private int shineWidth;
    private int frame = 0;
    private int delayMs = 30;
    /**
     * One sweep is 30 frames of about 30 ms each, roughly 0.9 s.
     */
    private int periodFrames = 30;
    private boolean running = true;
    private boolean attached = false;
    private boolean animate = true;

    /**
     * A Handler with no Looper argument binds to the creating thread's Looper, so the timer thread
     * can trigger invalidate through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };
    private Paint paint = new Paint();
    private Matrix shaderMatrix;

    public SlideShineImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shineWidth = 150;
        paint.setAntiAlias(true);
    }

    public void setShowAnimate(boolean animate) {
        this.animate = animate;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * The matrix is rebuilt only when the offset changes. It moves the gradient down by offsetY,
     * and because of preRotate the rotation by -40 degrees is applied before that move.
     */
    private void setMatrix(int offsetY) {
        if (shaderMatrix == null || offsetY != this.offset) {
            shaderMatrix = new Matrix();
            shaderMatrix.setTranslate(0, offsetY);
            shaderMatrix.preRotate(-40);
            this.offset = offsetY;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!animate)
            return;

        // Frame 1 gives index 0. After a sweep the frame is held at 30, so later redraws keep the
        // band at index 29.
        int index = (frame - 1) % periodFrames;
        // Integer maths using shineWidth from the previous draw: width 400 first gives (400 + 300)
        // / 30 = 23, then 20 once shineWidth is 100.
        float delta = (getWidth() + shineWidth * 2) / periodFrames;
        shineWidth = getWidth() / 4;
        setMatrix(getWidth());
        // The gradient runs right to left, transparent at both ends and half opaque in the middle;
        // CLAMP keeps everything outside the band transparent.
        Shader shader = new LinearGradient(index * delta + shineWidth, 0, index * delta, 0,
                new int[]{0x00FAFAFA, 0x80FAFAFA, 0x00FAFAFA},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        // Fills the whole canvas with the gradient over the already drawn image.
        canvas.drawPaint(paint);
    }

    @Override
    protected void onAttachedToWindow() {
        startAnimation();
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startAnimation() {
        if (animate) {
            // Any earlier timer is cancelled before a one-shot task is scheduled 800 ms later.
            // frame is not reset, so a run starting from 30 counts 31..60, again index 0..29.
            running = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            running = true;
            timer.schedule(new ShineTask(), 800);
        }
    }

    private void stopAnimation() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    class ShineTask extends TimerTask {

        @Override
        public void run() {
            // Loops until stopAnimation clears running or one sweep completes.
            while (running) {
                try {
                    frame++;
                    Thread.sleep(delayMs);
                    // One full sweep done: stop until the next start
                    if (frame > 0 && frame % periodFrames == 0) {
                        // The counter is pulled back to one period so it stays small, and the next
                        // sweep starts at index 0.
                        frame = periodFrames;
                        return;
                    }
                    // The frame that completes a sweep returns before posting, so no redraw is
                    // requested for it.
                    handler.sendEmptyMessage(0);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
