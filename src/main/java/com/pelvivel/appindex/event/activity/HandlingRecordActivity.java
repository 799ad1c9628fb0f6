/*
 * Shows the fragments from HandleRecordFragmentFactory in the activity_con_1 layout, giving each
 * one a new Bundle with a fixed title and the event id from the intent. It draws no user-name
 * watermark; setup only calls setFragment after super.setup.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.HandleRecordFragmentFactory;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;

public class HandlingRecordActivity extends SlbBase {
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setFragment();
    }

    private void setFragment() {
        // A missing "id" extra is read as null and forwarded as null.
        String id = getIntent().getStringExtra("id");
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = HandleRecordFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle mBundle = new Bundle();
        mBundle.putString("title", "事件记录");
        mBundle.putString("id", id);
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
