package unnamed;

import android.content.res.Configuration;

public final class MultiWindowModeInfo {
    private final boolean isInMultiWindow;
    private Configuration newConfig;

    public final boolean isInMultiWindowMode() {
        return isInMultiWindow;
    }

    public MultiWindowModeInfo(boolean isInMultiWindowMode) {
        isInMultiWindow = isInMultiWindowMode;
    }

    public MultiWindowModeInfo(boolean isInMultiWindowMode, Configuration newConfig) {
        this(isInMultiWindowMode);
        this.newConfig = newConfig;
    }
}
