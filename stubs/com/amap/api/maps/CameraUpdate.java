// Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps), written for this project.
package com.amap.api.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
