package unnamed;

import android.os.Bundle;

/** Performs an accessibility action for an AccessibleSpan. */
public interface SpanActionHandler {
    /**
     * Returns whether the action was performed.
     */
    boolean performAction(int action, Bundle arguments);
}
