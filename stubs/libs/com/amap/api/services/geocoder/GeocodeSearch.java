/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): the code
 * only declares a listener for geocoding answers and never starts a search, so only the
 * listener type is here.
 */
package com.amap.api.services.geocoder;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
