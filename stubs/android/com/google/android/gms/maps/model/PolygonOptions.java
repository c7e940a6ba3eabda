package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' PolygonOptions (a renderer this project can't have here), written for
 * this project from its callers: the outline points of a polygon to add, and whether it takes clicks.
 */
public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private boolean clickable;

    public PolygonOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    /** Adds the points in order; null adds none. */
    public PolygonOptions addAll(Iterable<LatLng> points) {
        if (points != null) for (LatLng point : points) this.points.add(point);
        return this;
    }

    public List<LatLng> getPoints() { return points; }

    public boolean isClickable() { return clickable; }
}
