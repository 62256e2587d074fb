package unnamed;

import androidx.transition.Transition;

public final class ListenerHelper {

    public static void dispatchStart(Transition.TransitionListener listener, Transition resource, boolean value) {
        listener.onTransitionStart(resource);
    }

    public static void dispatchEnd(Transition.TransitionListener listener, Transition resource, boolean value) {
        listener.onTransitionEnd(resource);
    }
}
