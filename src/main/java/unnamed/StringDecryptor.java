package unnamed;

/** Hidden-string reader under another name: it hands each call on to {@link StringDecoder}. */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decode(String text, String key) {
        // All three names end in StringDecoder.decode.
        return StringDecoder.decode(text, key);
    }

    public static String decrypt(String text, String key) {
        return StringDecoder.decode(text, key);
    }

    public static String a(String text, String key) {
        return StringDecoder.decode(text, key);
    }
}
