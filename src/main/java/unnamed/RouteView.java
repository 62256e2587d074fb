/*
 * Keeps the route as one android Path in view coordinates: setStartPoint begins it, addPoint
 * extends it by relative steps from currentPoint, and setPoints rebuilds it from absolute points.
 * drawPath shifts the whole path by the offset, so panning needs no rebuild.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;

import java.util.List;

/** Screen-space route overlay of the live map: a start point, then each point as a step from the one before. */
public class RouteView extends RoutePathView {
    private final Path path = new Path();
    private Point startPoint;
    private Point currentPoint;
    private int offsetX, offsetY;

    public RouteView(Context context) {
        super(context);
    }

    public void setOffset(int dx, int dy) {
        offsetX = dx;
        offsetY = dy;
        invalidate();
    }

    public void reset() {
        path.reset();
        startPoint = null;
        currentPoint = null;
        offsetX = offsetY = 0;
        invalidate();
    }

    public void setStartPoint(Point point, float heading) {
        path.reset();
        path.moveTo(point.x, point.y);
        // Copies, so later offset() calls on currentPoint never move the caller's point or the
        // start marker.
        startPoint = new Point(point);
        currentPoint = new Point(point);
        offsetX = offsetY = 0;
        this.heading = heading;
        invalidate();
    }

    public void addPoint(int dx, int dy, float heading, boolean redraw) {
        // Before a start point there is no path to extend, so the step is dropped.
        if (currentPoint == null) {
            return;
        }
        currentPoint.offset(dx, dy);
        path.lineTo(currentPoint.x, currentPoint.y);
        this.heading = heading;
        // setPoints passes false so a long list causes one invalidate at the end, not one per
        // point.
        if (redraw) {
            invalidate();
        }
    }

    public void setPoints(List<Point> points, float heading) {
        reset();
        for (Point point : points) {
            if (startPoint == null) {
                setStartPoint(point, heading);
            } else {
                // Turns each absolute point into a step from the last one; e.g. current (10,10)
                // and point (13,6) give a step of (3,-4).
                addPoint(point.x - currentPoint.x, point.y - currentPoint.y, heading, false);
            }
        }
        invalidate();
    }

    @Override
    protected void drawPath(Canvas canvas) {
        if (startPoint == null) {
            return;
        }
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.drawPath(path, linePaint);
        drawStart(canvas, startPoint);
        drawRunner(canvas, currentPoint);
        canvas.restore();
    }
}
