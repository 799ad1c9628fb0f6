/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): a forward
 * geocoding answer; the code only receives it and reads nothing from it.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
