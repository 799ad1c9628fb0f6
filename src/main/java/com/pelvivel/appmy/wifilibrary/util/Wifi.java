package com.pelvivel.appmy.wifilibrary.util;

/**
 * 本应用连上过的 Wi-Fi（存于 OpenDroid 库的 wifi 表）
 */
public class Wifi {

    private String ssid;

    public Wifi() {
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
