// Stand-in for Google Maps' MapView (play-services-maps is not served): a plain FrameLayout that hands out its GoogleMap,
// keeps the camera across onSaveInstanceState / onCreate, and draws the lines and markers of its map (no tiles) below
// its child views. The lifecycle calls it does not need are kept as no-ops.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "map_camera";
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new GoogleMap(this);
        setWillNotDraw(false);
    }

    /** The map is handed over on the next turn of the main looper, as the library does. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null && camera.length == 5) {
            map.restoreCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2], (float) camera[3], (float) camera[4]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The whole map is one flat colour, darker for hybrid and light for every other type, and
        // tile overlays are never painted; Google Maps draws map tiles and tile overlays beneath
        // the shapes.
        canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_HYBRID ? Color.rgb(60, 70, 60) : Color.rgb(232, 232, 226));
        Projection projection = map.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Lines are drawn in the order they were added, ignoring any z-index, then all markers
        // above them; Google Maps orders lines by z-index.
        for (Polyline line : map.polylines) {
            List<LatLng> points = line.getPoints();
            if (!line.isVisible() || points.size() < 2) continue;
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            Point from = projection.toScreenLocation(points.get(0));
            for (int i = 1; i < points.size(); i++) {
                Point to = projection.toScreenLocation(points.get(i));
                canvas.drawLine(from.x, from.y, to.x, to.y, paint);
                from = to;
            }
        }
        for (Marker marker : map.markers) {
            // A marker with no icon is not drawn here; Google Maps shows its default marker for
            // it.
            if (!marker.isVisible() || marker.getPosition() == null || marker.getIcon() == null) continue;
            Point at = projection.toScreenLocation(marker.getPosition());
            canvas.save();
            canvas.rotate(marker.getRotation(), at.x, at.y);
            canvas.drawBitmap(marker.getIcon().bitmap, at.x - marker.getAnchorU() * marker.getIcon().bitmap.getWidth(),
                    at.y - marker.getAnchorV() * marker.getIcon().bitmap.getHeight(), null);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }
}
