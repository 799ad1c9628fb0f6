/*
 * Forwards system Wi-Fi broadcasts to at most one listener of each kind: on/off state, scan
 * results and connection progress. The single instance registers one receiver on the application
 * context when it is first created. onReceive runs on the main thread and calls whichever listener
 * is set at that moment, so a page's listeners receive events only while they are set. Connection
 * messages name the SSID taken from the current connection info.
 */
package com.pelvivel.appmy.wifilibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.pelvivel.appmy.wifilibrary.listener.OnWifiConnectListener;
import com.pelvivel.appmy.wifilibrary.listener.OnWifiEnabledListener;
import com.pelvivel.appmy.wifilibrary.listener.OnWifiScanResultsListener;

/**
 * 单例：在 BaseWiFiManager 之上监听系统的 Wi-Fi 广播（开关状态、扫描完成、连接过程、认证失败），
 * 转给页面设置的监听器（主线程回调）。
 */
@SuppressWarnings("deprecation")
public class WiFiManager extends BaseWiFiManager {

    /**
     * Created lazily by the synchronized getInstance.
     */
    private static WiFiManager mWiFiManager;

    private OnWifiEnabledListener mOnWifiEnabledListener;
    private OnWifiScanResultsListener mOnWifiScanResultsListener;
    private OnWifiConnectListener mOnWifiConnectListener;

    private final BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // Intermediate states such as ENABLING or DISABLING are not forwarded; only the
                // final on or off state is.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (mOnWifiEnabledListener != null) {
                    if (state == WifiManager.WIFI_STATE_ENABLED) {
                        mOnWifiEnabledListener.onWifiEnabled(true);
                    } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                        mOnWifiEnabledListener.onWifiEnabled(false);
                    }
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                if (mOnWifiScanResultsListener != null) {
                    // Reads the latest results from the system on each broadcast and passes the
                    // raw list, duplicates and hidden networks included.
                    mOnWifiScanResultsListener.onScanResults(getScanResults());
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A missing NetworkInfo or an unset connect listener ends handling of this
                // broadcast.
                if (networkInfo == null || mOnWifiConnectListener == null) {
                    return;
                }
                String ssid = currentSsid();
                // Progress states become log messages, CONNECTED becomes success and FAILED
                // becomes failure; DISCONNECTED and all other states are ignored.
                switch (networkInfo.getDetailedState()) {
                    case CONNECTING:
                        mOnWifiConnectListener.onWiFiConnectLog(ssid + " 连接中...");
                        break;
                    case AUTHENTICATING:
                        mOnWifiConnectListener.onWiFiConnectLog(ssid + " 正在验证身份...");
                        break;
                    case OBTAINING_IPADDR:
                        mOnWifiConnectListener.onWiFiConnectLog(ssid + " 正在获取IP地址...");
                        break;
                    case CONNECTED:
                        mOnWifiConnectListener.onWiFiConnectSuccess(ssid);
                        break;
                    case FAILED:
                        mOnWifiConnectListener.onWiFiConnectFailure(ssid);
                        break;
                    default:
                        break;
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                // Only an authentication error reports failure here, after a "wrong password" log
                // line.
                if (error == WifiManager.ERROR_AUTHENTICATING && mOnWifiConnectListener != null) {
                    String ssid = currentSsid();
                    mOnWifiConnectListener.onWiFiConnectLog(ssid + " 密码错误");
                    mOnWifiConnectListener.onWiFiConnectFailure(ssid);
                }
            }
        }
    };

    private WiFiManager(Context context) {
        super(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // The application context keeps the receiver independent of any Activity passed to
        // getInstance.
        Context appContext = context.getApplicationContext();
        // Android 13 起动态注册要声明是否接收别的应用的广播；这些都由系统发出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(mWifiReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(mWifiReceiver, filter);
        }
    }

    public static synchronized WiFiManager getInstance(Context context) {
        // Later calls ignore their context and return the first instance.
        if (mWiFiManager == null) {
            mWiFiManager = new WiFiManager(context);
        }
        return mWiFiManager;
    }

    private String currentSsid() {
        WifiInfo wifiInfo = getConnectionInfo();
        // Empty text when no connection info is returned.
        return wifiInfo == null ? "" : wifiInfo.getSSID();
    }

    public void setOnWifiEnabledListener(OnWifiEnabledListener listener) {
        mOnWifiEnabledListener = listener;
    }

    public void removeOnWifiEnabledListener() {
        mOnWifiEnabledListener = null;
    }

    public void setOnWifiScanResultsListener(OnWifiScanResultsListener listener) {
        mOnWifiScanResultsListener = listener;
    }

    public void removeOnWifiScanResultsListener() {
        mOnWifiScanResultsListener = null;
    }

    public void setOnWifiConnectListener(OnWifiConnectListener listener) {
        mOnWifiConnectListener = listener;
    }

    public void removeOnWifiConnectListener() {
        mOnWifiConnectListener = null;
    }
}
