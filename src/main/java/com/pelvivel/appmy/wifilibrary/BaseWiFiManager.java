/*
 * Thin layer over the system WifiManager for switching Wi-Fi on and off, scanning, connecting to
 * open, WEP or WPA/WPA2 networks, and removing saved networks. The constructor stores the
 * WifiManager in a static field shared by the static helpers and by WiFiManager, so an instance
 * must exist before any instance method is called or getConnectionInfo returns non-null.
 * connectWEPNetwork, connectWPA2Network and connectOpenNetwork for an unsaved network each build a
 * config with the quoted SSID, then hand it to addAndEnable. addAndEnable removes any saved config
 * of that name, adds the new one, then enables it while disconnecting and reconnecting.
 */
package com.pelvivel.appmy.wifilibrary;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统 WifiManager 的封装：开关、扫描、按加密方式连接、断开与删除网络配置。
 * 系统服务只有一个，存为静态，getConnectionInfo 在任何地方都可直接取当前连接。
 */
@SuppressWarnings("deprecation")
public class BaseWiFiManager {

    /**
     * 扫描结果的加密方式
     */
    public enum SecurityModeEnum {
        OPEN, WEP, WPA, WPA2
    }

    /**
     * Package-private static field, written by each constructor call.
     */
    static WifiManager mWifiManager;

    BaseWiFiManager(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 当前连接；WiFiManager 还没创建时为 null
     */
    public static WifiInfo getConnectionInfo() {
        return mWifiManager == null ? null : mWifiManager.getConnectionInfo();
    }

    public static SecurityModeEnum getSecurityMode(ScanResult scanResult) {
        // A null capabilities string is treated as empty, which yields OPEN.
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        if (capabilities.contains("WEP")) {
            return SecurityModeEnum.WEP;
        } else if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return SecurityModeEnum.WPA2;
        } else if (capabilities.contains("WPA")) {
            return SecurityModeEnum.WPA;
        }
        return SecurityModeEnum.OPEN;
    }

    /**
     * 同名的网络只留信号最强的一个（按首次出现的顺序）；没有名字的隐藏网络不列出
     */
    public static List<ScanResult> excludeRepetition(List<ScanResult> scanResults) {
        Map<String, ScanResult> map = new LinkedHashMap<>();
        if (scanResults != null) {
            for (ScanResult scanResult : scanResults) {
                if (TextUtils.isEmpty(scanResult.SSID)) {
                    continue;
                }
                ScanResult old = map.get(scanResult.SSID);
                // Two results for "Home" at -70 and -50 dBm keep the -50 one, at the position
                // where "Home" first appeared; equal levels keep the earlier result.
                if (old == null || scanResult.level > old.level) {
                    map.put(scanResult.SSID, scanResult);
                }
            }
        }
        return new ArrayList<>(map.values());
    }

    public boolean isWifiEnabled() {
        return mWifiManager.isWifiEnabled();
    }

    public void openWiFi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void closeWiFi() {
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        List<ScanResult> scanResults = mWifiManager.getScanResults();
        // A null list from the system becomes an empty list, so callers can iterate without a
        // check.
        return scanResults == null ? new ArrayList<ScanResult>() : scanResults;
    }

    /**
     * 连接开放网络；这个 SSID 已有保存的配置时按保存的配置重连
     */
    public boolean connectOpenNetwork(String ssid) {
        // A saved config is reused as is, without being removed or re-added.
        WifiConfiguration saved = getConfigFromConfiguredNetworksBySsid(ssid);
        if (saved != null) {
            return enableNetwork(saved.networkId);
        }
        WifiConfiguration config = newConfig(ssid);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        return addAndEnable(config);
    }

    public boolean connectWEPNetwork(String ssid, String password) {
        WifiConfiguration config = newConfig(ssid);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        // The quoted key goes in slot 0 and is used for transmit; both open and shared
        // authentication are allowed.
        config.wepKeys[0] = addDoubleQuotation(password);
        config.wepTxKeyIndex = 0;
        return addAndEnable(config);
    }

    public boolean connectWPA2Network(String ssid, String password) {
        WifiConfiguration config = newConfig(ssid);
        // WPA_PSK key management with the password in quotes as the pre-shared key.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        config.preSharedKey = addDoubleQuotation(password);
        return addAndEnable(config);
    }

    /**
     * 系统配置里的 SSID 带双引号
     */
    public String addDoubleQuotation(String text) {
        return "\"" + text + "\"";
    }

    public boolean disconnectWifi(int netId) {
        boolean disabled = mWifiManager.disableNetwork(netId);
        // Both calls always run, and the result is true only if both succeed.
        boolean disconnected = mWifiManager.disconnect();
        return disabled && disconnected;
    }

    /**
     * 已保存配置里 SSID 为 ssid（不带引号）的那个；没有则 null
     */
    public WifiConfiguration getConfigFromConfiguredNetworksBySsid(String ssid) {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs == null) {
            return null;
        }
        String quoted = addDoubleQuotation(ssid);
        for (WifiConfiguration config : configs) {
            // Matches both the quoted form and a bare SSID; the first match wins.
            if (quoted.equals(config.SSID) || ssid.equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    /**
     * 删除网络配置；别的应用建的配置删不掉，返回 false
     */
    public boolean deleteConfig(int netId) {
        boolean removed = mWifiManager.removeNetwork(netId);
        // The configuration list is saved even when the removal failed.
        mWifiManager.saveConfiguration();
        return removed;
    }

    private WifiConfiguration newConfig(String ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = addDoubleQuotation(ssid);
        return config;
    }

    /**
     * 同名的旧配置先删掉（换了密码也能连），再加入并连接
     */
    private boolean addAndEnable(WifiConfiguration config) {
        // config.SSID is quoted, so the quotes are stripped before the lookup adds them back.
        WifiConfiguration saved = getConfigFromConfiguredNetworksBySsid(config.SSID.replace("\"", ""));
        if (saved != null) {
            mWifiManager.removeNetwork(saved.networkId);
        }
        int netId = mWifiManager.addNetwork(config);
        // addNetwork returns -1 when the system rejects the config; nothing is saved or enabled
        // then.
        if (netId == -1) {
            return false;
        }
        mWifiManager.saveConfiguration();
        return enableNetwork(netId);
    }

    private boolean enableNetwork(int netId) {
        // Disconnecting first, then calling enableNetwork with disableOthers true and then
        // reconnect, moves the device onto netId; only enableNetwork's result is returned.
        mWifiManager.disconnect();
        boolean enabled = mWifiManager.enableNetwork(netId, true);
        mWifiManager.reconnect();
        return enabled;
    }
}
