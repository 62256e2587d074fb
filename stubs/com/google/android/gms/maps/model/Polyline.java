// Stand-in for Google Maps' Polyline (play-services-maps is not served): a line its GoogleMap keeps and draws.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private List<LatLng> points;
    private final float width;
    private final int color;
    private boolean visible = true;

    /**
     * The options' zIndex is dropped; a library polyline keeps it.
     */
    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
    }

    /** A copy, as the library hands out. */
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public boolean isVisible() { return visible; }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); map.onShapeChanged(this, false); }
    public void setVisible(boolean visible) { this.visible = visible; map.onShapeChanged(this, false); }
    public void remove() { map.onShapeChanged(this, true); }
}
