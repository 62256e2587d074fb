package unnamed;

/** Hidden-string reader. It decodes nothing: every call hands back the text it is given. */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        // The key is ignored; the output is the input, null included.
        return text;
    }

    public static String decrypt(String text, String key) {
        return text;
    }

    public static String a(String text, String key) {
        return text;
    }
}
