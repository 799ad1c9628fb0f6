/*
 * Activity that hosts one PygaSearchListFrag inside container_framelayout. It passes the fragment
 * an empty Bundle and tags it with the fragment class name, so it can find the fragment again
 * later.
 */
package com.pelvivel.appsearch.pygasearch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appsearch.R;

public class PygaSearchListAct extends SlbBase {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pyga_search_list;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        Bundle bundle = new Bundle();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A fragment with this tag may already exist, for example one the fragment manager
        // restored after recreation. Returning here keeps a second copy from being stacked in the
        // same container.
        if (supportFragmentManager.findFragmentByTag(PygaSearchListFrag.class.getName()) != null) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = PygaSearchListFrag.getInstance(bundle);
        transaction.add(R.id.container_framelayout, fragment,
                PygaSearchListFrag.class.getName()).show(fragment).commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏字体设置为黑色
        BarUtils.setStatusBarLightMode(this, true);
    }

}
