package unnamed;

/** Switches of the hidden debug menu; both start off. */
public class EncodedConstants {

    /** Set by the hidden tap on the profile tab's version row. */
    public static boolean debugMode = false;

    /** Ad debug key and the debug-only goal notification. */
    public static boolean flagK = false;
}
