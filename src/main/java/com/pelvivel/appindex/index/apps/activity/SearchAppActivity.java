/*
 * Hosts the app search screen by placing one SerachAppFragment into the activity's container
 * during setup. The fragment is tagged with its class name, and setup skips the add when a
 * fragment with that tag already exists, so the screen never holds two copies.
 */
package com.pelvivel.appindex.index.apps.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.apps.fragment.SerachAppFragment;
import com.pelvivel.libutils.app.FragmentHelper;

public class SearchAppActivity extends SlbBase {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apps_search;
    }

    @Override
    protected void setup(Bundle ss) {
        super.setup(ss);
        // After the activity is re-created, the fragment manager restores the earlier fragment
        // itself, and adding another here would stack a duplicate on top of it.
        if (getSupportFragmentManager().findFragmentByTag(SerachAppFragment.class.getName()) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = FragmentHelper.newFragment(SerachAppFragment.class, new Bundle());
        // The tag given here must match the lookup above, or the duplicate check stops working.
        transaction.add(R.id.container_framelayout, fragment,
                SerachAppFragment.class.getName()).show(fragment).commit();
    }
}
