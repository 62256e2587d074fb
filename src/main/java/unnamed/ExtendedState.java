package unnamed;

public final class ExtendedState extends BaseState {
}
