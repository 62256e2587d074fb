package unnamed;

public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(ValueConsumer<MultiWindowModeInfo> listener);

    void removeOnPictureInPictureModeChangedListener(ValueConsumer<MultiWindowModeInfo> listener);
}
