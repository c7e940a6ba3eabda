package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Maps' Polygon (a renderer this project can't have here), written for this
 * project from its callers: a polygon that a GoogleMap keeps, with its points, colours, stroke
 * width, clickability and tag.
 */
public final class Polygon {
    private final List<LatLng> points;
    private final boolean clickable;
    private int fillColor;
    private int strokeColor = 0xff000000;
    private float strokeWidth = 10f;
    private Object tag;

    public Polygon(PolygonOptions options) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.clickable = options.isClickable();
    }

    public List<LatLng> getPoints() { return points; }

    public boolean isClickable() { return clickable; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { fillColor = color; }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int color) { strokeColor = color; }

    public float getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(float width) { strokeWidth = width; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }
}
