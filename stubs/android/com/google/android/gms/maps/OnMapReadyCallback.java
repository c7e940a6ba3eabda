package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback (a renderer this project can't have here), written
 * for this project from its callers: given the GoogleMap once it is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
