package unnamed;

import android.location.Location;

/** Distance and speed between GPS fixes. */
public class LocationMath {
    public static boolean isValid(Location location) {
        if (location == null) return false;
        double lat = location.getLatitude(), lon = location.getLongitude();
        // A Location never given coordinates reads 0, 0. That point therefore counts as invalid,
        // even though it is a real place.
        return !Double.isNaN(lat) && !Double.isNaN(lon) && Math.abs(lat) <= 90 && Math.abs(lon) <= 180
                && !(lat == 0 && lon == 0);
    }

    /** Metres between two fixes. */
    public static float distance(Location from, Location to) {
        return from.distanceTo(to);
    }

    /** Metres per second over {@code millis}. */
    public static float speed(float meters, long millis) {
        // Zero or negative time gives 0 instead of infinity. For example, 150 m over 60000 ms is
        // 2.5 m/s.
        return millis <= 0 ? 0f : meters * 1000f / millis;
    }
}
