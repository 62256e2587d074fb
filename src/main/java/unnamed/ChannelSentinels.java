package unnamed;

public final class ChannelSentinels {
    private static final NamedMarker removedTaskSentinel = new NamedMarker("REMOVED_TASK");
    private static final NamedMarker closedEmptySentinel = new NamedMarker("CLOSED_EMPTY");

    public static final NamedMarker closedEmpty() {
        return closedEmptySentinel;
    }

    public static final NamedMarker removedTask() {
        return removedTaskSentinel;
    }
}
