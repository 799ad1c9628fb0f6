/*
 * Activity that sets a light status bar, uses the grid image list layout and puts a
 * GridImageViewListFragment into its container.
 */
package com.pelvivel.appcommon.ninegridlmageview.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.common.R;

public class GridImageViewAct1 extends SlbBase {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_gridimage_list;
    }
    @Override
    protected void setup(Bundle savedInstanceState) {

        BarUtils.setStatusBarLightMode(this,true);
        super.setup(savedInstanceState);

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            GridImageViewListFragment fragment = new GridImageViewListFragment();
            FragmentTransaction add = getSupportFragmentManager().beginTransaction().add(R.id.container_framelayout, fragment);
            add.show(fragment).commit();
        }

    }
}
