/*
 * Opens the pending-events page: setup calls setFragment, which puts a new fragment of each mapped
 * class from TobereceivedFragmentFactory into its container id. Unlike the detail screens, it
 * reads nothing from the intent; every fragment gets a fixed title, a fixed "right" text and an
 * eventStatus of "1".
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.TobereceivedFragmentFactory;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;

/**
 * 事件上报待领详情
 */
public class TobereceivedActivity extends SlbBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_tobereceived;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setFragment();
    }

    //加载页面碎片
    private void setFragment() {
        SparseArrayCompat fragmentList = TobereceivedFragmentFactory.get();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("title", "待办事件");
        bundle.putString("right", "批量督办");
        // 待接单: the list shows the events waiting to be received
        bundle.putString("eventStatus", "1");
        for (int i = 0; i < fragmentList.size(); i++) {
            // The same Bundle goes to each fragment. The class-name tag means two entries of one
            // class would share a tag, and findFragmentByTag would return only one of them.
            SlbBaseFragment fragment = (SlbBaseFragment) FragmentHelper.newFragment((Class) fragmentList.valueAt(i), bundle);
            //添加fragement同时设置DettachFragment的TAG
            transaction.replace(fragmentList.keyAt(i), fragment, fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

}
