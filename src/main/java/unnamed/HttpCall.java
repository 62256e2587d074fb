package unnamed;

/** A call ComponentFactory makes a listener for. */
public interface HttpCall {
}
