// Stand-in for the AMap 3D map SDK's MyLocationStyle (com.amap.api.maps.model), written for this
// project: no location is drawn, so the style is not kept.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
