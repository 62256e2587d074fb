package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsHelper2 {
    public static WindowInsets.Builder newBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
