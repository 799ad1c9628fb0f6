/*
 * Stand-in for CityPicker 2.x (com.zaaach.citypicker.model.HotCity): a city of the "热门城市"
 * section (its pinyin field holds the section name).
 */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
