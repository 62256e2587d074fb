/*
 * Dims the whole view with a translucent fill and cuts a circular hole around a target view, plus
 * a speech-bubble outline whose arrow points from the hole to the first child. rebuildPath builds
 * one Path from an outer rectangle, the circle and the bubble, and uses it to place the child next
 * to the hole. The pathDirty flag holds whether that path is current. Size, layout and target
 * layout changes clear the flag, and the next draw rebuilds. Touches inside the hole are declined
 * so they can reach the views underneath.
 */
package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ScreenCover extends ViewGroup implements View.OnLayoutChangeListener {

    /**
     * ARGB: black with alpha 0x99.
     */
    private final static int DEFAULT_PAINT_COLOR = 0x99000000;

    private int width;
    private int height;

    private float centerX;
    private float centerY;

    private float radius;

    private int arrowLeft;
    private int arrowTop;

    private WeakReference<View> targetRef = null;
    private float radiusPadding = 0.0f;
    private Paint coverPaint;
    float arrowSize;
    float cornerRadius;
    private Path coverPath;
    /**
     * True means coverPath is current; clearing it makes the next rebuildPath call rebuild the
     * path and re-lay out the child.
     */
    private boolean pathDirty = false;

    public ScreenCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public ScreenCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * The child is not laid out here; it is placed in rebuildPath, so clearing the flag makes the
     * next draw do that with the new bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        pathDirty = false;
    }

    private void setup(Context context) {
        // ViewGroups skip onDraw by default; without this the cover would never be painted.
        setWillNotDraw(false);
        coverPaint = new Paint();
        coverPaint.setColor(DEFAULT_PAINT_COLOR);
        coverPaint.setAntiAlias(true);
        coverPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Arrow size is 10 dp in pixels.
        arrowSize = getResources().getDisplayMetrics().density * 10;
        coverPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        View child = null;
        if (getChildCount() > 0) {
            child = getChildAt(0);
        }
        if (child != null) {
            // Child gets at most 90% of the width and half of the height
            child.measure(MeasureSpec.makeMeasureSpec((int) (width * 0.9f),
                            MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.AT_MOST));
        }
        // The flag is cleared before rebuilding so the path and child position follow the newly
        // measured size.
        pathDirty = false;
        rebuildPath();
    }

    private void rebuildPath() {
        if (!pathDirty) {
            pathDirty = true;
            coverPath.reset();
            // The first contour covers the whole view and is the dimmed area.
            coverPath.moveTo(0, 0);
            coverPath.rLineTo(width, 0);
            coverPath.rLineTo(0, height);
            coverPath.rLineTo(-width, 0);
            coverPath.close();
            View targetView = null;
            if (targetRef != null && (targetView = targetRef.get()) != null) {
                // 获取目标View的绝对坐标
                Rect targetRect = new Rect();
                // If the target is not visible on screen, the flag is reset so the next draw tries
                // again; until then only the plain rectangle is drawn.
                if (!targetView.getGlobalVisibleRect(targetRect)) {
                    pathDirty = false;
                    return;
                }
                Rect selfRect = new Rect();
                getGlobalVisibleRect(selfRect);

                // On API 19 and lower the hole ignores radiusPadding.
                if (Build.VERSION.SDK_INT <= 19) {
                    radius = Math.min(targetRect.width(), targetRect.height()) / 2;
                } else {
                    radius = Math.min(targetRect.width(), targetRect.height()) / 2
                            + radiusPadding;
                }
                // The target's screen centre is turned into this view's local coordinates by
                // subtracting this view's own screen origin.
                centerX = targetRect.centerX() - selfRect.left;
                centerY = targetRect.centerY() - selfRect.top;
                coverPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
                coverPath.close();

                View child = null;
                if (getChildCount() > 0) {
                    child = getChildAt(0);
                }

                if (child != null) {

                    // Length of the bubble edge beside the arrow, cut short near the right edge;
                    // e.g. width 1080, centerX 1060 and arrowSize 30 give min(30, 1080 - 1060 -
                    // 15) = 5.
                    float arrowEdge = Math.min(arrowSize, width - centerX - arrowSize / 2);

                    // The rounded corners are dropped when the edge is too short to hold them.
                    if (arrowEdge <= cornerRadius)
                        cornerRadius = 0;

                    // The bubble goes above the hole when the hole is in the lower half. Its body
                    // extends to the right when the hole is in the left half, because a directionX
                    // of -1 starts the outline leftwards and it then runs back by childWidth.
                    int directionY = centerY > height / 2 ? -1 : 1;
                    int directionX = centerX < width / 2 ? -1 : 1;

                    float arrowOriginX = centerX;
                    // The arrow tip sits on the top or bottom edge of the hole.
                    float arrowOriginY = centerY + directionY * radius;
                    int childWidth = child.getMeasuredWidth();
                    int childHeight = child.getMeasuredHeight();
                    // In the left half the child's left edge is 1.5 arrows left of the tip, e.g.
                    // tip x 200 with arrowSize 30 gives 155. Otherwise its right edge is 1.5
                    // arrows right of the tip.
                    if (directionX == -1)
                        arrowLeft = (int) (arrowOriginX - arrowSize * 3 / 2);
                    else
                        arrowLeft = (int) (arrowOriginX - (childWidth - arrowSize * 3 / 2));
                    // The child is kept one arrowSize away from the tip, above or below it.
                    if (directionY == -1)
                        arrowTop = (int) (arrowOriginY - arrowSize - childHeight);
                    else
                        arrowTop = (int) (arrowOriginY + arrowSize);
                    child.layout(arrowLeft, arrowTop,
                            arrowLeft + child.getMeasuredWidth(),
                            arrowTop + child.getMeasuredHeight());
                    // The outline goes from the tip diagonally to the arrow base, along the near
                    // edge, round the four sides and back to the base. Each rCubicTo with its
                    // first control point at the start approximates a rounded corner.
                    coverPath.moveTo(arrowOriginX, arrowOriginY);
                    coverPath.rLineTo(arrowSize / 2 * directionX, arrowSize * directionY);
                    coverPath.rLineTo((arrowEdge - cornerRadius) * directionX, 0);
                    coverPath.rCubicTo(0, 0,
                            cornerRadius * directionX, 0,
                            cornerRadius * directionX, cornerRadius * directionY);
                    coverPath.rLineTo(0, (childHeight - cornerRadius * 2) * directionY);
                    coverPath.rCubicTo(0, 0,
                            0, cornerRadius * directionY,
                            -cornerRadius * directionX, cornerRadius * directionY);
                    coverPath.rLineTo((-childWidth + cornerRadius * 2) * directionX, 0);
                    coverPath.rCubicTo(0, 0,
                            -cornerRadius * directionX, 0,
                            -cornerRadius * directionX, -cornerRadius * directionY);
                    coverPath.rLineTo(0, (-childHeight + cornerRadius * 2) * directionY);
                    coverPath.rCubicTo(0, 0,
                            0, -cornerRadius * directionY,
                            cornerRadius * directionX, -cornerRadius * directionY);
                    coverPath.rLineTo((childWidth - arrowSize
                                    - arrowEdge - cornerRadius) * directionX, 0);
                    coverPath.close();
                }
            }
            // With even-odd filling, the circle and the bubble lie inside two contours and are
            // left unpainted, so the target and the child show through.
            coverPath.setFillType(Path.FillType.EVEN_ODD);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A failure while building or drawing the path is printed and that frame draws nothing
        // more.
        try {
            rebuildPath();
            canvas.drawPath(coverPath, coverPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Point-in-circle test in local coordinates, against the hole from the last rebuild.
        boolean isClickInside = (Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2) <= Math
                .pow(radius, 2));
        if (isClickInside) {
            // Declining the event lets it fall through to the view under the hole.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Called when the target moves or resizes. postInvalidate schedules a redraw, and that
        // draw rebuilds the path.
        pathDirty = false;
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbindTarget();
    }

    /**
     * Drops the listener from the target, if it still exists, and forgets the target.
     */
    private void unbindTarget() {
        if (targetRef != null && targetRef.get() != null) {
            targetRef.get().removeOnLayoutChangeListener(this);
        }
        targetRef = null;
    }
}
