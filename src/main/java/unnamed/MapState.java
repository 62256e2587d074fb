package unnamed;

/** Longitude / latitude bounds of a track: left/right are longitudes, top/bottom latitudes (top is the north edge). */
public class MapState {
    public double left;
    public double top;
    public double right;
    public double bottom;

    public MapState() {
    }

    public void reset(double lon, double lat) {
        left = right = lon;
        top = bottom = lat;
    }

    public void include(double lon, double lat) {
        if (lon < left) left = lon;
        if (lon > right) right = lon;
        // Latitude grows northward, so a larger value raises top. Call reset first: the fields
        // start at 0 and would stretch the box to (0, 0).
        if (lat > top) top = lat;
        if (lat < bottom) bottom = lat;
    }

    public void set(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Puts the edges in order and gives an empty box a small size. */
    public void normalize() {
        if (left > right) { double t = left; left = right; right = t; }
        if (bottom > top) { double t = top; top = bottom; bottom = t; }
        // A span under 1e-5 degrees, such as a single point, is widened by 5e-6 on each side. A
        // point span becomes exactly 1e-5.
        if (right - left < 1e-5) { left -= 5e-6; right += 5e-6; }
        if (top - bottom < 1e-5) { bottom -= 5e-6; top += 5e-6; }
    }

    public double centerX() {
        return (left + right) / 2;
    }

    public double getLongitudeSpan() {
        // The 1e-6 floor keeps callers that divide by the span from dividing by zero.
        return Math.max(right - left, 1e-6);
    }

    public double getLatitudeSpan() {
        return Math.max(top - bottom, 1e-6);
    }

    public double getCenterLatitude() {
        return (top + bottom) / 2;
    }

    public double getCenterLongitude() {
        return centerX();
    }
}
