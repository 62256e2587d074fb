package unnamed;

/** A scope that carries a CoroutineContext. */
public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
