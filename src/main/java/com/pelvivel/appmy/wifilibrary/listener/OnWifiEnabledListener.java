package com.pelvivel.appmy.wifilibrary.listener;

/**
 * OnWifi
 * <p>
 * 获取 wifi 状态
 */

public interface OnWifiEnabledListener {
    /**
     * Receives whether Wi-Fi is enabled as a boolean.
     */
    void onWifiEnabled(boolean state);
}
