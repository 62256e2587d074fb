package unnamed;

/** Marks a read-only collection type. */
public interface KMappedMarker {
}
