package unnamed;

/** Coordinates for the log. */
public class GeoUtils {
    /** A coordinate rounded to 5 decimals (about a metre). */
    public static double roundCoordinate(double value) {
        // E.g. 12.3456789 becomes 12.34568; Math.round rounds halves up.
        return Math.round(value * 1e5) / 1e5;
    }
}
