package unnamed;

/** Build-wide switches: a release build has debug off. */
public final class AppConfig {

    /**
     * Not final, so the compiler does not inline it and it can be changed at runtime.
     */
    public static boolean debug = false;

    private AppConfig() {
    }
}
