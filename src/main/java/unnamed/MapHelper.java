package unnamed;

import android.os.Bundle;

import com.google.android.gms.maps.MapView;

public class MapHelper {
    private static final String keyPrefix = StringDecryptor.decrypt("", "");

    public static void saveState(MapView map, Bundle outState) {
        saveStateAt(map, outState, -1);
    }

    public static void saveStateAt(MapView map, Bundle outState, int index) {
        String key = keyPrefix + index;
        Bundle mapState = outState.getBundle(key);
        if (mapState == null) {
            mapState = new Bundle();
            outState.putBundle(key, mapState);
        }
        map.onSaveInstanceState(mapState);
    }

    public static void restoreState(MapView map, Bundle outState) {
        restoreStateAt(map, outState, -1);
    }

    public static void restoreStateAt(MapView map, Bundle outState, int index) {
        Bundle mapState = outState != null ? outState.getBundle(keyPrefix + index) : null;
        map.onCreate(mapState);
    }
}
