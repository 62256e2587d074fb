/*
 * Custom view that strokes a path and draws up to three marker bitmaps over it: one at the start,
 * one in the middle and one at the end. Callers load bitmaps through setMarkerBitmaps, set the
 * colour and width through setStroke, and hand over geometry through setPath, which triggers a
 * redraw. onDraw reads all of this shared state, centres each marker on its point and rotates only
 * the end marker.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class PathMarkerView extends View {
    private Paint strokePaint;
    private Paint bitmapPaint;

    private Bitmap startMarker;
    private Bitmap midMarker;
    private Bitmap endMarker;

    private Path path;
    private float[] startPos;
    private float[] midPos;
    private float[] endPos;

    private int offsetY;
    private int offsetX;


    /**
     * A resource id of 0 skips that slot and keeps any bitmap loaded earlier. This method does not
     * invalidate, so new bitmaps appear only on the next redraw.
     */
    public void setMarkerBitmaps(Context context, int startRes, int midRes, int endRes) {
        if (startRes != 0) {
            startMarker = BitmapCache.loadResource(context, startRes);
        }
        if (midRes != 0) {
            midMarker = BitmapCache.loadResource(context, midRes);
        }
        if (endRes != 0) {
            endMarker = BitmapCache.loadResource(context, endRes);
        }
    }

    /**
     * The arrays are kept by reference, not copied, so later changes by the caller show up on the
     * next draw. startPos and midPos need at least two entries (x, y). endPos needs at least
     * three.
     */
    public void setPath(Path path, float[] startPos, float[] midPos, float[] endPos) {
        this.path = path;
        this.startPos = startPos;
        this.midPos = midPos;
        this.endPos = endPos;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    /**
     * The new stroke settings do not trigger a redraw by themselves.
     */
    public void setStroke(int color, float width) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(width);
    }

    public PathMarkerView(Context context) {
        this(context, null);
    }

    public PathMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is forced onto a software layer before any paint is set up.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        bitmapPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(offsetX, offsetY);
        if (path != null) {
            canvas.drawPath(path, strokePaint);
        }
        if (startPos != null && startMarker != null) {
            // Each marker is centred on its point by subtracting half its size, using integer
            // division. For example, a 41-pixel-wide bitmap at x = 100 gets its left edge at 100 -
            // 20 = 80.
            canvas.drawBitmap(startMarker, startPos[0] - startMarker.getWidth() / 2, startPos[1] - startMarker.getHeight() / 2, bitmapPaint);
        }
        if (midPos != null && midMarker != null) {
            canvas.drawBitmap(midMarker, midPos[0] - midMarker.getWidth() / 2, midPos[1] - midMarker.getHeight() / 2, bitmapPaint);
        }
        if (endPos != null && endMarker != null) {
            // endPos[2] holds the rotation angle of the end marker
            canvas.rotate(endPos[2], endPos[0], endPos[1]);
            canvas.drawBitmap(endMarker, endPos[0] - endMarker.getWidth() / 2, endPos[1] - endMarker.getHeight() / 2, bitmapPaint);
        }
        canvas.restore();
    }

}
