package unnamed;

import android.os.Bundle;

public interface MapLifecycleListener {
    void onSaveRequested();

    void onStateChanged(int state);

    void onStateSaved(Bundle outState);
}
