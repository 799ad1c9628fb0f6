/*
 * Shows the details of one visit by placing each fragment class from VisitDetailFragmentFactory
 * into its container view. Every fragment gets the same Bundle, holding the title and the "id"
 * extra from the launching intent. Each fragment's class name is used as its tag.
 */
package com.pelvivel.appindex.regularvisits.activity;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.regularvisits.factory.VisitDetailFragmentFactory;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;

public class VisitDetailActivity extends SlbBase {
    @Override
    protected void setup(Bundle main) {
        super.setup(main);
        setFragment();
    }

    private void setFragment(){
        SparseArrayCompat<Class<? extends SlbBaseFragment>> mMap = VisitDetailFragmentFactory.get();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = supportFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("title", "走访详情");
        // If the launching intent has no "id" extra, getStringExtra returns null and the fragments
        // receive null.
        bundle.putString("id", getIntent().getStringExtra("id"));
        for (int index = 0; index < mMap.size(); index++) {
            SlbBaseFragment mFragment = (SlbBaseFragment) FragmentHelper.newFragment(mMap.valueAt(index), bundle);
            mTransaction.replace(mMap.keyAt(index), mFragment, mFragment.getClass().getName());
        }
        // The transaction commits even after state has been saved, and the change may be lost on
        // restore.
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_detail;
    }
}
