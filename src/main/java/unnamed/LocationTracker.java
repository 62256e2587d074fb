package unnamed;

import android.location.Location;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationTracker {

    private long gpsFixTime = 0;
    private long networkFixTime = 0;

    private int mode = 1;

    private List<Location> locations = new CopyOnWriteArrayList<>();

    private static LocationTracker instance;


    public static LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    public LocationTracker onNetworkLocation(Location location) {
        if (location == null) {
            return this;
        }
        networkFixTime = SystemClock.elapsedRealtime();

        if (isGpsMode()) {
            locations.clear();
        } else {
            locations.add(location);
            if (locations.size() >= 3 && (networkFixTime - gpsFixTime) > 5000) {
                locations.clear();
                mode = 2;
            }
        }

        return this;
    }

    public LocationTracker onGpsLocation(Location location) {
        if (location == null) {
            return this;
        }
        gpsFixTime = SystemClock.elapsedRealtime();
        if (isNetworkMode()) {
            locations.clear();
        } else {
            locations.add(location);
            if (locations.size() >= 3 && (gpsFixTime - networkFixTime) > 5000) {
                locations.clear();
                mode = 1;
            }
        }
        return this;
    }

    public boolean isGpsMode() {
        return mode == 2;
    }

    public boolean isNetworkMode() {
        return mode == 1;
    }
}
