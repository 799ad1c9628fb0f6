/*
 * Serializable value object for one location result, filled by LocUtil.toBean: latitude and
 * longitude are always set there, while province, city and adCode are set only when reverse
 * geocoding returns an address. Province, city and adCode can therefore be null, and the
 * coordinates stay 0.0 on an instance built directly and never filled.
 */
package com.pelvivel.liblocations;

import java.io.Serializable;

/**
 * 一次定位的结果：经纬度与所在省、市、行政区编码。以 JSON 存于 MmkvUtils 的 "location"。
 */
public class LocationBean implements Serializable {
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String adCode;

    /**
     * LocUtil creates it empty and fills every field through the setters.
     */
    public LocationBean() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
