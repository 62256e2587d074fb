// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps is not served): the camera changes the app asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, projection) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, projection) -> new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, projection) -> position);
    }

    /** Centres the bounds and takes the largest zoom at which they fit in width x height less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((current, projection) -> {
            double[] sw = Projection.toWorld(bounds.southwest);
            double[] ne = Projection.toWorld(bounds.northeast);
            double spanX = Math.max(Math.abs(ne[0] - sw[0]), 1e-9);
            double spanY = Math.max(Math.abs(sw[1] - ne[1]), 1e-9);
            double fitX = Math.max(width - 2 * padding, 1) / (spanX * projection.tileSize());
            double fitY = Math.max(height - 2 * padding, 1) / (spanY * projection.tileSize());
            // Nothing clamps this zoom, here or in GoogleMap.moveCamera; Google Maps keeps the
            // camera within its minimum and maximum zoom.
            float zoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
            LatLng center = Projection.fromWorld((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2);
            // This keeps the current tilt and bearing; Google Maps' newLatLngBounds sets both to
            // 0.
            return new CameraPosition(center, zoom, current.tilt, current.bearing);
        });
    }
}
