// Stand-in for the AMap 3D map SDK's CameraUpdateFactory (com.amap.api.maps), written for this
// project.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate();
    }
}
