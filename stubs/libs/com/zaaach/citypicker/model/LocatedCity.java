/*
 * Stand-in for CityPicker 2.x (com.zaaach.citypicker.model.LocatedCity): the city the device is
 * in (its pinyin field holds the section name "定位城市").
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
