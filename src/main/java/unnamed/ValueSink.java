package unnamed;

/** Receives the current value of a tracker. */
public interface ValueSink<T> {
    void setValue(T value);
}
