/*
 * Shows a switchable list of nearby Wi-Fi networks and lets the user connect to, disconnect from
 * or forget one. Setup wires the switch, the RecyclerView adapter and a handler-driven loop that
 * asks the WiFiManager for a new scan every second until the fragment is destroyed. Scan results
 * reach onScanResults only between onResume and onPause, because the manager listeners are
 * registered and removed there. They are de-duplicated and pushed into the adapter. A tap on a row
 * either offers disconnect and forget actions for the current network or starts a connection.
 * WifiDatabaseUtils records each SSID whose connection succeeds.
 */
package com.pelvivel.appmy.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appmy.MyWifiSettingAct;
import com.pelvivel.appmy.R;
import com.pelvivel.appmy.adapter.WifiListAdapter;
import com.pelvivel.appmy.wifilibrary.BaseWiFiManager;
import com.pelvivel.appmy.wifilibrary.WiFiManager;
import com.pelvivel.appmy.wifilibrary.listener.OnWifiConnectListener;
import com.pelvivel.appmy.wifilibrary.listener.OnWifiEnabledListener;
import com.pelvivel.appmy.wifilibrary.listener.OnWifiScanResultsListener;
import com.pelvivel.appmy.wifilibrary.util.Wifi;
import com.pelvivel.appmy.wifilibrary.util.WifiDatabaseUtils;
import com.pelvivel.appmy.wifilibrary.view.ConnectWifiDialog;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libopendroid.db.OpenDroidYuanUtil;
import com.pelvivel.libutils.app.MyLogUtil;

import java.util.ArrayList;
import java.util.List;

public class WifiFragment extends SlbBaseLazyFragmentNew implements OnWifiScanResultsListener, OnWifiConnectListener, OnWifiEnabledListener {
    private static final String TAG = "ContentFragment";

    private GridLayoutManager manager;

    /**
     * Set in onAttach and passed to the WiFiManager and database setup in setup, so setup must run
     * after attach.
     */
    private MyWifiSettingAct mActivity;
    private WiFiManager mWiFiManager;
    private RecyclerView mWifiList;
    /**
     * One instance reused for every successful connection; only its SSID is overwritten before
     * each save.
     */
    private Wifi mLastConnectingWifi;

    /**
     * Delay in milliseconds between scan requests made by mScanRunnable.
     */
    private static final long SCANWIFI_DELAY_TIME = 1000;

    /**
     * Latest raw scan list, replaced whenever onScanResults fires; srs is the separate list the
     * handler copies it into before giving it to the adapter.
     */
    private List<ScanResult> scanResults;
    private SwitchCompat switchCompat;
    private List<ScanResult> srs;

    /**
     * Reposts itself after every scan request, so a single post starts an endless one-second loop
     * that only removeCallbacks in onDestroy ends.
     */
    private Runnable mScanRunnable = new Runnable() {
        @Override
        public void run() {
            mWiFiManager.startScan();
            mHandler.postDelayed(this, SCANWIFI_DELAY_TIME);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 17 replaces the adapter's list with a fresh copy of scanResults and redraws
            // every row.
            switch (msg.what) {
                case 17:
                    srs.clear();
                    srs.addAll(scanResults);
                    mWifiListAdapter.setmScanResult(srs);
                    mWifiListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private WifiListAdapter mWifiListAdapter;
    private RelativeLayout network_loading2;

    /**
     * A null bundle leaves the fragment's arguments unset rather than setting an empty bundle.
     */
    public static WifiFragment getInstance(Bundle args) {
        WifiFragment contentFragment = new WifiFragment();
        if (args != null) {
            contentFragment.setArguments(args);
        }
        return contentFragment;
    }

    @Override
    public void call(Object data) {
        // The cast requires data to be a String; any other type throws ClassCastException.
        String tabName = (String) data;
        ToastUtils.showLong(tabName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a MyWifiSettingAct, or this cast throws when the fragment
        // attaches.
        mActivity = (MyWifiSettingAct) context;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mysetting_wifi;
    }

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mWiFiManager = WiFiManager.getInstance(mActivity);
        OpenDroidYuanUtil.setup(mActivity);

        mLastConnectingWifi = new Wifi();

        findview(rootView);


        // Toggling the switch turns the radio on or off and swaps the list for the loading view,
        // so the list is visible only while the switch is on.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    mWiFiManager.openWiFi();
                    mWifiList.setVisibility(View.VISIBLE);
                    network_loading2.setVisibility(View.GONE);
                } else {
                    mWiFiManager.closeWiFi();
                    mWifiList.setVisibility(View.GONE);
                    network_loading2.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the starting visibility from the switch's current state, because the listener above
        // only reacts to later changes.
        if (switchCompat.isChecked()) {
            mWifiList.setVisibility(View.VISIBLE);
            network_loading2.setVisibility(View.GONE);
        } else {
            mWifiList.setVisibility(View.GONE);
            network_loading2.setVisibility(View.VISIBLE);
        }
        mWifiListAdapter = new WifiListAdapter(getActivity());
        // With no item animator, the frequent full refreshes from each scan redraw without change
        // animations.
        mWifiList.setItemAnimator(null);
        manager = new GridLayoutManager(getActivity(), 1);
        mWifiListAdapter.setHasStableIds(true);
        mWifiList.setLayoutManager(manager);
        mWifiList.setAdapter(mWifiListAdapter);
        mWifiListAdapter.setOnItemClickLitener(new WifiListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ScanResult scanResult = (ScanResult) mWifiListAdapter.getItem(position);
                android.net.wifi.WifiInfo connectionInfo = BaseWiFiManager.getConnectionInfo();
                // A null connection info makes the tap do nothing.
                if (connectionInfo != null) {
                    // WifiInfo may report the SSID wrapped in double quotes, so both the bare and
                    // the quoted form of the scan SSID count as a match.
                    if (connectionInfo.getSSID() != null && (connectionInfo.getSSID().equals(scanResult.SSID) ||
                            connectionInfo.getSSID().equals("\"" + scanResult.SSID + "\""))) {
                        int ip = connectionInfo.getIpAddress();
                        String ipString = (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
                        // The disconnect and forget dialog appears only when the tapped network is
                        // the current one, its SSID is absent from the local database and the
                        // device holds a non-zero IP.
                        if (connectionInfo.getBSSID() != null && connectionInfo.getSSID() != null && !WifiDatabaseUtils.isExisted(connectionInfo.getSSID())
                        && ipString != null && !"0.0.0.0".equals(ipString)) {
                            Disconnect(scanResult);
                        }
                    } else {
                        // An SSID with no local record goes through connect(), which may ask for a
                        // password. A recorded one is joined directly by SSID as an open network.
                        if (!WifiDatabaseUtils.isExisted(scanResult.SSID)) {
                            connect(scanResult);
                        } else {
                            mWiFiManager.connectOpenNetwork(scanResult.SSID);
                        }
                    }
                }

            }
        });
        scanResults = new ArrayList<>();
        srs = new ArrayList<>();
        // Seeds the list with whatever results the manager already holds, before the first new
        // scan completes.
        scanResults = mWiFiManager.getScanResults();
        refreshData(scanResults);

        // Starts the periodic scan loop; results arrive through onScanResults.
        mHandler.post(mScanRunnable);
    }

    private void findview(View view) {
        mWifiList = view.findViewById(R.id.listview_wifi);
        switchCompat = view.findViewById(R.id.switch_wifi);
        network_loading2 = view.findViewById(R.id.network_loading2);
    }

    public void connect(final ScanResult connectscanResults) {
        // Open networks connect at once. WEP, WPA and WPA2 open a password dialog whose connect
        // override gets the typed password. Any other security mode does nothing.
        switch (WiFiManager.getSecurityMode(connectscanResults)) {
            case OPEN: {
                mWiFiManager.connectOpenNetwork(connectscanResults.SSID);
            }
            break;

            case WEP:
                //wep 加密的要输入密码
                new ConnectWifiDialog(getActivity()) {
                    @Override
                    public void connect(String password) {
                        mWiFiManager.connectWEPNetwork(connectscanResults.SSID, password);
                    }
                }.setSsid(connectscanResults.SSID).show();
                break;
            case WPA:
            case WPA2: {
                //wpa 和 wp2 加密的都要输入密码
                new ConnectWifiDialog(getActivity()) {
                    @Override
                    public void connect(String password) {
                        mWiFiManager.connectWPA2Network(connectscanResults.SSID, password);
                    }
                }.setSsid(connectscanResults.SSID).show();
            }
            break;
        }
    }

    public void Disconnect(final ScanResult scanResult) {

        // Item 0 disconnects, item 1 removes the saved configuration. Each result is reported with
        // a toast.
        new AlertDialog.Builder(getActivity())
                .setTitle(scanResult.SSID)
                .setItems(new String[]{"断开连接", "删除网络配置"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                WifiInfo connectionInfo = mWiFiManager.getConnectionInfo();
                                Log.i(TAG, "onClick: connectionInfo :" + connectionInfo.getSSID());
                                // The scan SSID is quoted before comparison because the connection
                                // info reports it quoted. For a scan SSID of Home, the comparison
                                // needs "\"Home\"".
                                if (mWiFiManager.addDoubleQuotation(scanResult.SSID).equals(connectionInfo.getSSID())) {
                                    mWiFiManager.disconnectWifi(connectionInfo.getNetworkId());
                                } else {
                                    ToastUtils.showLong("当前没有连接 [ " + scanResult.SSID + " ]");
                                }
                                break;
                            case 1: {
                                WifiConfiguration config = mWiFiManager.getConfigFromConfiguredNetworksBySsid(scanResult.SSID);
                                if (config != null) {
                                    // The local database record is deleted even when the system
                                    // refuses to remove the configuration. b only chooses which
                                    // toast to show.
                                    boolean b = mWiFiManager.deleteConfig(config.networkId);
                                    WifiDatabaseUtils.delete(scanResult.SSID);
                                    ToastUtils.showLong( (b ? "删除成功！" : "其他应用配置的网络没有ROOT权限不能删除！"));
                                } else {
                                   ToastUtils.showLong("没有保存该网络！");
                                }
                            }
                            break;
                        }
                    }
                }).show();
    }

    /*===============================================================================================
     =============================================生命周期===========================================
     ===============================================================================================*/


    @Override
    public void onResume() {
        super.onResume();
        // Listeners are held only while resumed, so scans finishing in the background do not
        // update the list.
        mWiFiManager.setOnWifiEnabledListener(this);
        mWiFiManager.setOnWifiScanResultsListener(this);
        mWiFiManager.setOnWifiConnectListener(this);
        // Syncing the switch to the real radio state fires the change listener when the state
        // differs, which in turn calls openWiFi or closeWiFi and sets the views.
        switchCompat.setChecked(mWiFiManager.isWifiEnabled());
    }

    @Override
    public void onPause() {
        super.onPause();
        mWiFiManager.removeOnWifiEnabledListener();
        mWiFiManager.removeOnWifiScanResultsListener();
        mWiFiManager.removeOnWifiConnectListener();
    }

    /**
     * 刷新wifi列表数据
     */
    public void refreshData(List<ScanResult> scanResults) {
        // Duplicates are removed by WiFiManager.excludeRepetition before the adapter sees the
        // list.
        mWifiListAdapter.refreshList(WiFiManager.excludeRepetition(scanResults));
        Log.e("aaaaa", "WIFI列表刷新成功");
    }

    /*===============================================================================================
    =============================================回调接口===========================================
    ===============================================================================================*/

    @Override
    public void onWifiEnabled(boolean enabled) {

    }

    @Override
    public void onScanResults(List<ScanResult> results) {
        // Kept so that message 17 in mHandler can copy the newest list.
        scanResults = results;
        refreshData(results);
    }

    @Override
    public void onWiFiConnectLog(String log) {
        Log.i(TAG, "onWiFiConnectLog: " + log);
    }

    @Override
    public void onWiFiConnectSuccess(String SSID) {
        Log.i(TAG, "onWiFiConnectSuccess:  [ " + SSID + " ] 连接成功");
        // Strips every double quote, so "\"Home\"" is stored as Home. This plain form is what the
        // tap handler later checks with isExisted.
        String s = SSID.replace("\"" , "");
        mLastConnectingWifi.setSsid(s);
        WifiDatabaseUtils.save(mLastConnectingWifi);
        // Sets the adapter's connected label text; which rows show it is up to the adapter.
        mWifiListAdapter.setLianjie_content("已连接");
        ToastUtils.showLong(SSID + "  连接成功");
    }

    @Override
    public void onWiFiConnectFailure(String SSID) {
        Log.i(TAG, "onWiFiConnectFailure:  [ " + SSID + " ] 连接失败");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting scan loop. Without this the handler would keep scanning after
        // the fragment is gone.
        mHandler.removeCallbacks(mScanRunnable);
    }

    @Override
    public void give_id(String mydata) {
        MyLogUtil.e("tablayoutId->","give_id->"+mydata);
    }

}
