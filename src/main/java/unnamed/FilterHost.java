package unnamed;

/** Holds the TagFilters that match something. */
public interface FilterHost<T> {
    /**
     * removeFilter takes back a filter added here.
     */
    void addFilter(TagFilter<T> filter);

    void removeFilter(TagFilter<T> filter);
}
