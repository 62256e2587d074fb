package unnamed;

public interface MultiWindowProvider {
    void addOnMultiWindowModeChangedListener(ValueConsumer<MultiWindowModeChangedInfo> listener);

    void removeOnMultiWindowModeChangedListener(ValueConsumer<MultiWindowModeChangedInfo> listener);
}
