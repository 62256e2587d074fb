// Stand-in for Google Maps' TileOverlay (play-services-maps is not served): keeps its provider and transparency.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class TileOverlay {
    private final GoogleMap map;
    private final TileProvider provider; // kept; the stand-in draws no tiles
    private float transparency;

    public TileOverlay(GoogleMap map, TileOverlayOptions options) {
        this.map = map;
        provider = options.getTileProvider();
        transparency = options.getTransparency();
    }

    public void setTransparency(float transparency) { this.transparency = transparency; map.onShapeChanged(this, false); }
    public float getTransparency() { return transparency; }
    public void remove() { map.onShapeChanged(this, true); }
}
