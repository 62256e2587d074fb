package unnamed;

/** String helpers of Kotlin-compiled code (kotlin.text default-argument forms). */
public class StringUtils {

    /** contains$default: mask bit 2 set means ignoreCase takes its default (false). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) ignoreCase = false;
        // Both sides are lower-cased with the device's default locale before matching.
        if (ignoreCase) return text.toString().toLowerCase().contains(other.toString().toLowerCase());
        return text.toString().contains(other);
    }
}
