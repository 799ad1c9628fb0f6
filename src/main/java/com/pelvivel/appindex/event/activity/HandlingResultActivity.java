/*
 * Shows the fragments from HandleResultFragmentFactory in the activity_con_1 layout, without a
 * watermark. setFragment takes the Bundle the caller put under "bundle", adds a fixed title to it,
 * and gives that one Bundle object to each fragment the factory lists.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.HandleResultFragmentFactory;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;

public class HandlingResultActivity extends SlbBase {
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = HandleResultFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A "bundle" extra is required: without it, mBundle is null and the next put throws
        // NullPointerException.
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        mBundle.putString("title", "办理结果");
        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment f = (SlbBaseFragment) FragmentHelper.newFragment(fragments.valueAt(i), mBundle);
            ft.replace(fragments.keyAt(i), f, f.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_con_1;
    }
}
