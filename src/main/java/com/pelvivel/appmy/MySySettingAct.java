/*
 * Hosts SyFragment in the common container layout. The fragment is added only on a fresh start,
 * because after recreation the FragmentManager restores the one it already has.
 */
package com.pelvivel.appmy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appmy.fragment.SyFragment;

/**
 * 声音与亮度：承载 SyFragment；由 GeneralSettingsFragment 按 action <包名>.hs.act.slbapp.MySySettingAct 打开。
 */
public class MySySettingAct extends SlbBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // 重建时 FragmentManager 已恢复该 Fragment，不再重复添加
        if (savedInstanceState == null) {
            // Tagging with the class name lets the restored fragment be found with
            // findFragmentByTag.
            Fragment fragment = SyFragment.getInstance(new Bundle());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container_framelayout, fragment, SyFragment.class.getName()).commit();
        }
    }
}
