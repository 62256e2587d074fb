package unnamed;

/** Marks the synthetic constructor of a Kotlin companion (as kotlin.jvm.internal.DefaultConstructorMarker). */
public final class ConstructorMarker {
    /**
     * No instance can be made outside this class, so such constructors are passed null for it.
     */
    private ConstructorMarker() {
    }
}
