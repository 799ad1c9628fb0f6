/*
 * Hosts SzFragment in the common container layout. The fragment is added only on a fresh start,
 * because after recreation the FragmentManager restores the one it already has.
 */
package com.pelvivel.appmy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appmy.fragment.SzFragment;

/**
 * 闹钟与计时器：承载 SzFragment；由 GeneralSettingsFragment 按 action <包名>.hs.act.slbapp.MySzSettingAct 打开。
 */
public class MySzSettingAct extends SlbBase {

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
            Fragment fragment = SzFragment.getInstance(new Bundle());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container_framelayout, fragment, SzFragment.class.getName()).commit();
        }
    }
}
