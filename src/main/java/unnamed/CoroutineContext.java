package unnamed;

/** The context a CoroutineScope carries. */
public interface CoroutineContext {
}
