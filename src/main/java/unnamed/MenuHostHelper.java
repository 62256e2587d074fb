package unnamed;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.d;
import androidx.lifecycle.f;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    private final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    private final Map<MenuProvider, LifecycleContainer> providerLifecycles = new HashMap<>();
    private final Runnable invalidateCallback;

    public MenuHostHelper(Runnable runnable) {
        this.invalidateCallback = runnable;
    }

    public void addMenuProvider(MenuProvider provider) {
        this.menuProviders.add(provider);
        this.invalidateCallback.run();
    }

    public void addMenuProviderWithLifecycle(final MenuProvider provider, LifecycleHolder lifecycleOwner) {
        addMenuProvider(provider);
        d registry = lifecycleOwner.getLifecycle();
        LifecycleContainer remove = this.providerLifecycles.remove(provider);
        if (remove != null) {
            remove.removeObserver();
        }
        this.providerLifecycles.put(provider, new LifecycleContainer(registry,
                (owner, event) -> onProviderLifecycleEvent(provider, owner, event)));
    }

    private void onProviderLifecycleEvent(MenuProvider provider, LifecycleHolder owner, d.a event) {
        if (event == d.a.ON_DESTROY) {
            removeMenuProvider(provider);
        }
    }

    @SuppressLint({"LambdaLast"})
    public void addMenuProviderWithState(final MenuProvider provider, LifecycleHolder owner, final d.b state) {
        d registry = owner.getLifecycle();
        LifecycleContainer remove = this.providerLifecycles.remove(provider);
        if (remove != null) {
            remove.removeObserver();
        }
        this.providerLifecycles.put(provider, new LifecycleContainer(registry,
                (owner2, event) -> onProviderLifecycleEventWithState(state, provider, owner2, event)));
    }

    private void onProviderLifecycleEventWithState(d.b state, MenuProvider provider, LifecycleHolder owner, d.a event) {
        if (event == d.a.d(state)) {
            addMenuProvider(provider);
        } else if (event == d.a.ON_DESTROY) {
            removeMenuProvider(provider);
        } else if (event == d.a.b(state)) {
            this.menuProviders.remove(provider);
            this.invalidateCallback.run();
        }
    }

    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onCreateMenu(menu, menuInflater);
        }
    }

    public void onPrepareMenu(Menu menu) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onPrepareMenu(menu);
        }
    }

    public boolean onMenuItemSelected(MenuItem menuItem) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            if (it.next().onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(Menu menu) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onMenuClosed(menu);
        }
    }

    public void removeMenuProvider(MenuProvider provider) {
        this.menuProviders.remove(provider);
        LifecycleContainer remove = this.providerLifecycles.remove(provider);
        if (remove != null) {
            remove.removeObserver();
        }
        this.invalidateCallback.run();
    }

    private static class LifecycleContainer {
        final d lifecycle;
        private f observer;

        LifecycleContainer(d lifecycle, f observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            lifecycle.a(observer);
        }

        void removeObserver() {
            this.lifecycle.d(this.observer);
            this.observer = null;
        }
    }
}
