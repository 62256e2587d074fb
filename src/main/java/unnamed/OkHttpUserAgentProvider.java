package unnamed;

public final class OkHttpUserAgentProvider {
    public static String userAgent() {
        return "okhttp/3.14.9";
    }
}
