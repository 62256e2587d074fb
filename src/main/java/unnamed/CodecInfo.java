package unnamed;

/** The decoder a DecoderInitException is about. */
public class CodecInfo {
    /**
     * The name is kept as given; nothing here checks it for null.
     */
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
