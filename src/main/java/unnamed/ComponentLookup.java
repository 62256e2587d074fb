package unnamed;

import java.util.Set;

public final class ComponentLookup {

    public static Object getInstance(ComponentContainer container, Qualified qualified) {
        Provider provider = container.getProvider(qualified);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public static Object getInstanceByClass(ComponentContainer container, Class<?> cls) {
        return container.get(Qualified.unqualified(cls));
    }

    public static Deferred getProviderByClass(ComponentContainer container, Class<?> cls) {
        return container.getDeferred(Qualified.unqualified(cls));
    }

    public static Provider getHolderByClass(ComponentContainer container, Class<?> cls) {
        return container.getProvider(Qualified.unqualified(cls));
    }

    public static Set<?> getSetByKey(ComponentContainer container, Qualified qualified) {
        return (Set) container.setOfProvider(qualified).get();
    }

    public static Set<?> getSetByClass(ComponentContainer container, Class<?> cls) {
        return container.setOf(Qualified.unqualified(cls));
    }
}
