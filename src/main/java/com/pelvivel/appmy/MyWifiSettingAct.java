/*
 * Shows the Wi-Fi settings screen by placing WifiFragment into the container_framelayout of
 * activity_common_content. setup calls the base setup first, then adds a new WifiFragment built
 * from an empty Bundle, but only when there is no saved state.
 */
package com.pelvivel.appmy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appmy.fragment.WifiFragment;

/**
 * Wi-Fi 设置：承载 WifiFragment（WifiFragment.onAttach 把宿主转成本类）；由 GeneralSettingsFragment 按 action <包名>.hs.act.slbapp.MyWifiSettingAct 打开。
 */
public class MyWifiSettingAct extends SlbBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // 重建时 FragmentManager 已恢复该 Fragment，不再重复添加
        if (savedInstanceState == null) {
            Fragment fragment = WifiFragment.getInstance(new Bundle());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The class-name tag identifies the fragment for findFragmentByTag; commit is
            // asynchronous, so the fragment is attached after setup returns.
            transaction.add(R.id.container_framelayout, fragment, WifiFragment.class.getName()).commit();
        }
    }
}
