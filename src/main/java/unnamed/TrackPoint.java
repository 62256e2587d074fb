/*
 * Holds one track point with its bearing and projection coordinates. The copy constructor keeps
 * all five values, while the other constructors start angle and height at longitude and latitude.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** One GPS point of a workout track; angle and height are its projection coordinates (longitude, latitude). */
public class TrackPoint {
    public double latitude;
    public double longitude;
    public float bearing;
    public double angle;
    public double height;

    public TrackPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.angle = longitude;
        this.height = latitude;
    }

    /**
     * It chains first and then overwrites angle and height, so a copied projection survives.
     */
    public TrackPoint(TrackPoint other) {
        this(other.latitude, other.longitude);
        this.bearing = other.bearing;
        this.angle = other.angle;
        this.height = other.height;
    }

    public TrackPoint(LatLng latLng) {
        this(latLng.latitude, latLng.longitude);
    }

    /**
     * Only latitude and longitude decide equality; bearing and projection are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrackPoint)) return false;
        TrackPoint p = (TrackPoint) o;
        return p.latitude == latitude && p.longitude == longitude;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude) * 31 + Double.doubleToLongBits(longitude);
        return (int) (bits ^ (bits >>> 32));
    }
}
