package unnamed;

import android.os.Binder;

import java.lang.ref.WeakReference;

/** Local binder that hands the bound service to a client in the same process. */
public class ServiceBinder<T> extends Binder {
    private final WeakReference<T> serviceRef;

    public ServiceBinder(T service) {
        // Held weakly so the binder does not keep the service alive; getService can then return
        // null.
        this.serviceRef = new WeakReference<>(service);
    }

    public T getService() {
        return serviceRef.get();
    }
}
