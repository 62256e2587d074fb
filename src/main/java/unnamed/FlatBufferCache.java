package unnamed;

/** Shared UTF-8 helper instance of a BufferTable. */
public class FlatBufferCache {
    /**
     * Created eagerly; getDefault always returns this one shared object.
     */
    private static final FlatBufferCache DEFAULT = new FlatBufferCache();

    public static FlatBufferCache getDefault() {
        return DEFAULT;
    }
}
