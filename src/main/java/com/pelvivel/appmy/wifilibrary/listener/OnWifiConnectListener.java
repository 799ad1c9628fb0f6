/*
 * Callbacks reporting a Wi-Fi connection attempt: log lines, then success or failure by SSID.
 */
package com.pelvivel.appmy.wifilibrary.listener;

/**
 * OnWifi
 * <p>
 * 获取连接状态
 */

public interface OnWifiConnectListener {
    void onWiFiConnectLog(String log);

    void onWiFiConnectSuccess(String SSID);

    void onWiFiConnectFailure(String SSID);
}
