/*
 * Hosts the apps tab: when the base class calls setup, it creates one instance of each class in
 * AppsFragmentFactory and places it in the container view whose id is that class's key, all within
 * one child transaction.
 */
package com.pelvivel.appindex.index.apps;

import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.FragmentHelper;

public class AppsMainFragment extends SlbBaseLazyFragmentNew {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps_main;
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findView(view);
        setClick();
        setFragment();

    }
    private void findView(View view) {
    }

    private void setClick() {
    }



    private void setFragment(){
        SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = AppsFragmentFactory.get();
        // The child fragment manager ties the inner fragments to this fragment's lifecycle. Each
        // fragment is tagged with its class name so it can be found again. commitAllowingStateLoss
        // keeps the commit from throwing if state has already been saved.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        SlbBaseFragment f;
        for(int i = 0; i < sIndexFragments.size(); i++) {
            f = (SlbBaseFragment) FragmentHelper.newFragment((Class) sIndexFragments.valueAt(i), new Bundle());
            beginTransaction.replace(sIndexFragments.keyAt(i), f, f.getClass().getName());
        }
        beginTransaction.commitAllowingStateLoss();
    }

}
