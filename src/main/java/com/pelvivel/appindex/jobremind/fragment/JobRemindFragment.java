/*
 * Fills this fragment's child containers with one child fragment for each entry in
 * JobRemindFragmentFactory, keyed by the container's view id.
 */
package com.pelvivel.appindex.jobremind.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.FragmentHelper;

public class JobRemindFragment extends SlbBaseLazyFragmentNew {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jobredmi_main;
    }

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        setFragment();
    }

    @SuppressWarnings("all")
    private void setFragment() {
        // Each key is a view id in this layout and each value is a fragment class. Using replace,
        // with the class name as the tag, means a repeated setup swaps in a fresh instance instead
        // of adding one on top.
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = JobRemindFragmentFactory.get();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment fragment =(SlbBaseFragment) FragmentHelper.newFragment((Class) fragments.valueAt(i), new Bundle());
            transaction.replace(fragments.keyAt(i), fragment, fragment.getClass().getName());
        }
        // commitAllowingStateLoss lets the commit run even after the state has been saved; the
        // cost is that the change may be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
