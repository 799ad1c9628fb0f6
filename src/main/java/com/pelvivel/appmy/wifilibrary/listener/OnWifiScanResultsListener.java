/*
 * Callback receiving the list of Wi-Fi access points found by a scan.
 */
package com.pelvivel.appmy.wifilibrary.listener;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * 获取扫描结果 WiFi
 */

public interface OnWifiScanResultsListener {
    void onScanResults(List<ScanResult> list);
}
