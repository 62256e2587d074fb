// Stand-in for Google Maps' Projection (play-services-maps is not served): Web Mercator around the map's camera,
// 256 dp tiles, the camera target at the centre of the view.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    double tileSize() {
        return 256.0 * density;
    }

    /** x, y of a point on the unit square of the world (0..1, y grows southwards). */
    static double[] toWorld(LatLng latLng) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[]{(latLng.longitude + 180.0) / 360.0, y};
    }

    static LatLng fromWorld(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360.0 - 180.0);
    }

    public Point toScreenLocation(LatLng location) {
        // Tilt and bearing are ignored here, while the Maps SDK's projection accounts for both.
        double scale = tileSize() * Math.pow(2, camera.zoom);
        double[] p = toWorld(location);
        double[] c = toWorld(camera.target);
        return new Point((int) Math.round((p[0] - c[0]) * scale + width / 2.0), (int) Math.round((p[1] - c[1]) * scale + height / 2.0));
    }
}
