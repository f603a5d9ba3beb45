// Stand-in for the AMap 3D map SDK's Marker (com.amap.api.maps.model), written for this project.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setAnchor(float u, float v) {
    }

    public void showInfoWindow() {
    }
}
