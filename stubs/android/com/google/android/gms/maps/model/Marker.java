package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker (a renderer this project can't have here), written for this
 * project from its callers: a marker that a GoogleMap keeps, with its position, image and tag.
 */
public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }

    public BitmapDescriptor getIcon() { return icon; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }
}
