package unnamed;

public final class SourceTag extends BaseTag {
    public static final String DEFAULT_TAG = StringDecoder.decode("", "");
    public static final String DEFAULT_NAME = StringDecoder.decode("", "");
    public static final String DEFAULT_VALUE = StringDecoder.decode("", "");
    public static final String DEFAULT_KEY = StringDecoder.decode("", "");
    public static final SourceTag.Companion Companion = new SourceTag.Companion(null);
    private final String tagPrefix = StringDecoder.decode("", "");
    private String label = "";
    private String id = "";
    private int priority = PriorityLevels.DEFAULT;
    private int scope = -1;

    @Override
    public String toTagString() {
        return tagPrefix + "@" + formatId(id);
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
