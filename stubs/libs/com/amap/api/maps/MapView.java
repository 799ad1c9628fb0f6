/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView): a plain FrameLayout that holds
 * the AMap model; no tiles are drawn and no map service is contacted. The lifecycle calls
 * are forwarded by the activity as the SDK requires.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap aMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (aMap == null) {
            aMap = new AMap();
        }
    }

    public AMap getMap() {
        if (aMap == null) {
            aMap = new AMap();
        }
        return aMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (aMap != null) {
            aMap.clearMarkers();
        }
    }
}
