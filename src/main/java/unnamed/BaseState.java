package unnamed;

/** Base of ExtendedState. */
public class BaseState {
}
