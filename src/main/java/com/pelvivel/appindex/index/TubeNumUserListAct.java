/*
 * Hosts TubeNumUserListFragment for the tube code passed in the "code" extra, adding it to
 * container_framelayout on a fresh start only.
 */
package com.pelvivel.appindex.index;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;

public class TubeNumUserListAct extends SlbBase{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tubenumberlist;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // After recreation the FragmentManager restores the earlier fragment by itself, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        String code=getIntent().getStringExtra("code");
        TubeNumUserListFragment fragment = TubeNumUserListFragment.getInstance(code);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction
                .add(R.id.container_framelayout, fragment)
                .show(fragment)
                .commit();
    }

}
