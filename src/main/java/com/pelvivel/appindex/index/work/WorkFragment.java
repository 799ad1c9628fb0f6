/*
 * Hosts the work screen by filling its layout slots with child fragments taken from
 * WorkFragmentFactory. setup calls setFragment, which creates one fragment per registered slot and
 * puts each into the view whose id is that slot's key.
 */
package com.pelvivel.appindex.index.work;

import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.FragmentHelper;

public class WorkFragment extends SlbBaseLazyFragmentNew {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void setup(View root,Bundle savedInstanceState) {
        super.setup(root,savedInstanceState);
        findView(root);
        setClick();
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> sFragments = WorkFragmentFactory.get();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < sFragments.size(); i++) {
            // Each class is instantiated with an empty Bundle and cast to SlbBaseFragment, which
            // the registry's value type guarantees.
            SlbBaseFragment fragment = (SlbBaseFragment) FragmentHelper.newFragment(sFragments.valueAt(i), new Bundle());

            // The key is both the container view id and the slot; the class name is used as the
            // tag, so each registered class can be found by name.
            ft.replace(sFragments.keyAt(i), fragment, fragment.getClass().getName());
        }
        // A single commit for all slots, allowed to go through even after the state has been
        // saved.
        ft.commitAllowingStateLoss();
    }

    private void setClick() {
    }

    private void findView(View root) {
    }

}
