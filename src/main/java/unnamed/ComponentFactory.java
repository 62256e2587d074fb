package unnamed;

public interface ComponentFactory {
    CallEventListener create(HttpCall config);
}
