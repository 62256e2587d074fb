package unnamed;

/** Listens to the events of an HttpCall. */
public abstract class CallEventListener {
}
