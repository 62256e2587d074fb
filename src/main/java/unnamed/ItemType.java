package unnamed;

/**
 * Ids of the rows of the settings, profile, voice and share lists (stored in ListItem as the ordinal).
 * {@link #a} and {@link #k0} bound the range; {@link #UNTRACKED} rows are not logged.
 */
public enum ItemType {
    /**
     * ListItem stores these as ordinals, so inserting or reordering constants changes which row a
     * stored value names.
     */
    a, b, c, d, e, f, j, k, n, o, q, s, v, UNTRACKED,
    B, C, F, N, O, P, Q, R, S, T, X, Y, Z,
    a0, b0, c0, d0, e0, f0, g0, j0,
    TRAINING_MODE, VOLUME, VIBRATE, REMINDER_MINUTES, RETRY_COUNT, TOP_SPEED_ALWAYS, SPEED_VIBRATION,
    GOAL_VIBRATION, BRIEFLY_CLICK, FALLBACK_DIALOG, DISTANCE_UNIT,
    k0;

    private static final ItemType[] VALUES = values();

    /** The type of the given ordinal; UNTRACKED for a row that has none. */
    public static ItemType fromOrdinal(int ordinal) {
        // -1 (ListItem's default) and any out-of-range ordinal map to UNTRACKED.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : UNTRACKED;
    }
}
