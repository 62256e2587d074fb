package unnamed;

/** Build flavour flags: release build, debug logging off, hidden debug entry. */
public class BuildChecker {

    private static final boolean RELEASE = true;

    public static boolean isReleaseBuild() {
        return RELEASE;
    }

    /** Special (store) builds write no debug log lines. */
    public static boolean isSpecialBuild() {
        // This is the same flag as isReleaseBuild, so every release build also counts as special.
        return RELEASE;
    }

    /** Whether the hidden debug entry of the profile tab is shut. */
    public static boolean isBlocked() {
        return false;
    }
}
