/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): how the "my
 * location" layer would be shown.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    /** 定位一次，并把镜头移到定位点 */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private long interval = 1000;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private int radiusFillColor;
    private int strokeColor;
    private boolean showMyLocation = true;

    /**
     * Only records the value; nothing here requests locations on this cycle, unlike the AMap SDK,
     * which locates at this interval.
     */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean visible) {
        this.showMyLocation = visible;
        return this;
    }
}
