package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A Handler that holds its owner weakly and hands each message on to it while it lives. */
public class WeakHandler<T extends WeakHandler.Callback> extends Handler {

    public interface Callback {
        void handleMessage(Message msg);
    }

    private final WeakReference<T> owner;

    public WeakHandler(T owner) {
        // Falls back to the main looper, so construction on a thread without a looper does not
        // throw.
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    public WeakHandler(T owner, Looper looper) {
        super(looper);
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the owner is collected, messages are dropped; the handler never keeps it alive.
        T target = owner.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
