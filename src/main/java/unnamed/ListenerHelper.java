package unnamed;

public final class ListenerHelper {

    public static void dispatchStart(SceneTransition.TransitionListener listener, SceneTransition resource, boolean value) {
        listener.onTransitionStart(resource);
    }

    public static void dispatchEnd(SceneTransition.TransitionListener listener, SceneTransition resource, boolean value) {
        listener.onTransitionEnd(resource);
    }
}
