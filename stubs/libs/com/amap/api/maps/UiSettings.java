/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.UiSettings): the map's control settings.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
