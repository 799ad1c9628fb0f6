/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): a marker on the map model;
 * destroy() takes it off the map.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> mapMarkers;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    /**
     * @param mapMarkers 地图持有的标记列表，本标记已在其中
     */
    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        this.mapMarkers = mapMarkers;
        this.options = options;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void destroy() {
        infoWindowShown = false;
        mapMarkers.remove(this);
    }
}
