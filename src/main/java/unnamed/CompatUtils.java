package unnamed;

public final class CompatUtils {

    /**
     * Always returns null.
     */
    public static CredentialsConfig getSupportedConfig(Credentials credentials) {
        return null;
    }

    /**
     * Always returns true.
     */
    public static boolean isSupported(Credentials credentials) {
        return true;
    }
}
