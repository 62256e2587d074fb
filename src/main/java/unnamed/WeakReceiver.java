package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/** A BroadcastReceiver that holds its owner weakly and hands each broadcast's action on to it while it lives. */
public class WeakReceiver<T extends WeakReceiver.ReceiverCallback> extends BroadcastReceiver {

    public interface ReceiverCallback {
        void onReceive(Context context, String action, Intent intent);
    }

    private final WeakReference<T> owner;

    public WeakReceiver(T owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The owner is held weakly, so a registered receiver does not keep it alive; once it is
        // collected, broadcasts are dropped.
        T target = owner.get();
        if (target != null && intent != null) {
            String action = intent.getAction();
            // Callbacks never receive a null action.
            target.onReceive(context, action == null ? "" : action, intent);
        }
    }
}
