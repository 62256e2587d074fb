/*
 * Draws a PathMarkerView straight into a 200 × 200 bitmap, in native graphics mode so the pixels
 * are real. It checks that the stroke lies on the given path, that space off the path stays
 * transparent, and that the start marker image sits centred over the first point. The path is an L
 * shape from (20, 150) right to (180, 150) and then up to (180, 20).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import walking.weightloss.walk.tracker.R;

/**
 * The route thumbnail's drawing: RouteTrackerView hands its projected path and end points to PathMarkerView (the map
 * views themselves stop at their hidden line colours, Color.parseColor("")).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouteDrawingTest {

    @Test
    public void drawsTheGivenPathWithAMarkerOnItsStart() {
        Application context = RuntimeEnvironment.getApplication();
        PathMarkerView view = new PathMarkerView(context);
        view.setMarkerBitmaps(context, R.drawable.ic_wp_route_start_small, R.drawable.ic_wp_route_end_small, 0);
        view.setStroke(Color.RED, 4f);
        Path path = new Path();
        path.moveTo(20, 150);
        path.lineTo(180, 150);
        path.lineTo(180, 20);
        // The first point array {20, 150} matches the path's start, which is where the marker
        // check below looks.
        view.setPath(path, new float[]{20, 150}, null, new float[]{180, 20, 0});
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // (100, 150) lies on the horizontal leg and (180, 80) on the vertical leg, so both must
        // carry the stroke colour.
        assertEquals(Color.RED, bitmap.getPixel(100, 150));
        assertEquals(Color.RED, bitmap.getPixel(180, 80));
        // (100, 80) lies inside the L but away from both legs; an ARGB_8888 bitmap starts fully
        // transparent, so 0 means nothing was drawn there.
        assertEquals("nothing off the path", 0, bitmap.getPixel(100, 80));
        // The marker is loaded through the same cache the view draws from, so its centre pixel can
        // be compared with the drawn pixel at the first point.
        Bitmap start = BitmapCache.loadResource(context, R.drawable.ic_wp_route_start_small);
        assertEquals("the start marker is centred on the first point",
                start.getPixel(start.getWidth() / 2, start.getHeight() / 2), bitmap.getPixel(20, 150));
        // The marker is drawn over the line, so at the first point its colour, not red, must show.
        assertNotEquals(Color.RED, bitmap.getPixel(20, 150));
    }
}
