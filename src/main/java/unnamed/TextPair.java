package unnamed;

public class TextPair {
    public final String first;
    public final String second;

    public TextPair(String code, String format) {
        this.first = code;
        this.second = format;
    }
}
