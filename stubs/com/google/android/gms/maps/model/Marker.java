// Stand-in for Google Maps' Marker (play-services-maps is not served): a marker its GoogleMap keeps and draws.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorU, anchorV;
    private float rotation;
    private boolean visible;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        position = options.getPosition();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        rotation = options.getRotation();
        visible = options.isVisible();
    }

    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getRotation() { return rotation; }
    public boolean isVisible() { return visible; }

    /**
     * Stores null as given; the Maps library's setPosition throws IllegalArgumentException on
     * null.
     */
    public void setPosition(LatLng position) { this.position = position; map.onShapeChanged(this, false); }
    public void setRotation(float rotation) { this.rotation = rotation; map.onShapeChanged(this, false); }
    public void setVisible(boolean visible) { this.visible = visible; map.onShapeChanged(this, false); }
    public void remove() { map.onShapeChanged(this, true); }
}
