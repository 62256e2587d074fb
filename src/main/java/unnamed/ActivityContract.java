/*
 * Describes, as an abstract contract, how an input is turned into an Intent to launch and how a
 * result code and Intent are parsed back into an output; Result wraps a value that needs no
 * launch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityContract<Input, Output> {


    /**
     * This base version only checks that context is non-null and returns null, so no synchronous
     * result exists unless a subclass overrides it.
     */
    public Result<Output> getSynchronousResult(Context context, @SuppressWarnings("unused") Input input) {
        Preconditions.checkNotNull(context, "context");
        return null;
    }

    public abstract Intent createIntent(Context context, Input input);

    public abstract Output parseResult(int resultCode, Intent intent);

    public static final class Result<T> {
        private final T value;

        public Result(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }
}
