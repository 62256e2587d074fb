// Stand-in for Google Maps' UiSettings (play-services-maps is not served): keeps the switches it is given.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean allGestures = true, compass = true, mapToolbar = true, myLocationButton = true, rotateGestures = true, zoomControls;

    /**
     * These are only stored; unlike the Maps SDK, nothing here acts on them.
     */
    public void setAllGesturesEnabled(boolean enabled) { allGestures = enabled; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
}
