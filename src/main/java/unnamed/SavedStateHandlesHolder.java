package unnamed;

import android.os.Bundle;

import androidx.savedstate.a;

import java.util.Map;

/**
 * Saves and restores the state bundles of the saved state handles kept by a view model store owner.
 */
public final class SavedStateHandlesHolder implements a.c {
    /**
     * Saves and restores state through this registry under one fixed provider key.
     */
    private final a registry;

    private final LazyValue handlesLazy;
    private boolean restored;
    private Bundle restoredState;


    public SavedStateHandlesHolder(a registry, ViewModelStoreHolder viewModelStoreOwner)
    {
        Preconditions.checkNotNullParameter(registry, "savedStateRegistry");

        Preconditions.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");

        this.registry = registry;

        handlesLazy = Lazies.of(new ViewModelStoreFactory(viewModelStoreOwner));

    }

    private SavedStateHandlesViewModel getHandlesProvider() {
        return (SavedStateHandlesViewModel) handlesLazy.getValue();
    }

    @Override
    public Bundle a() {
        Bundle result = new Bundle();
        if (restoredState != null) {
            result.putAll(restoredState);
        }
        for (Map.Entry<String, androidx.lifecycle.l> entry :
                getHandlesProvider().getHandles().entrySet()) {
            String key = entry.getKey();
            Bundle savedState = entry.getValue().c().a();
            if (!Preconditions.areEqual(savedState, Bundle.EMPTY)) {
                result.putBundle(key, savedState);
            }
        }
        // Clearing the flag makes the next restore read the registry again.
        restored = false;
        return result;
    }

    /**
     * Restores the state if needed, then returns the {@link Bundle} stored for the key
     * and removes it.
     *
     * @param key the key for which state should be restored
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        Preconditions.checkNotNullParameter(key, "key");
        restoreIfNeeded();
        Bundle result = restoredState != null ? restoredState.getBundle(key) : null;
        if (restoredState != null) {
            restoredState.remove(key);
        }
        if (restoredState != null && restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }

    /**
     * Ensure that the object is restored into {@link #restoredState}
     */
    public final void restoreIfNeeded() {
        if (restored) {
            return;
        }
        // Registry state is merged on top of what was kept, so a key found in both takes the
        // registry's value.
        Bundle current = registry.b("androidx.lifecycle.internal.SavedStateHandlesProvider");

        Bundle newState = new Bundle();
        if (restoredState != null) {
            newState.putAll(restoredState);
        }
        if (current != null) {
            newState.putAll(current);
        }
        restoredState = newState;
        restored = true;
        // This forces the lazy view model to be created once restore is complete.
        getHandlesProvider();
    }
}
