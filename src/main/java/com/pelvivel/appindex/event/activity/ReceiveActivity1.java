/*
 * Builds an event detail page from fragments. setup draws a watermark of the stored user's name on
 * bg_tv when user info exists, then calls setFragment. setFragment takes the container-to-class
 * map from ReceiveFragmentFactory1 and places a new fragment in each container, all carrying the
 * intent's "title" and its EventBean "bean".
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.ReceiveFragmentFactory1;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class ReceiveActivity1 extends SlbBase {
    private TextView bg_tv;
    private FgrxxBean3 fgrxxBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_escalation;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        //设置背景
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(this, "" + fgrxxBean.getName(), -25, 16));
        }
        setFragment();
    }

    //加载页面碎片
    private void setFragment() {
        // Keys are container view ids and values are fragment classes; an empty array leaves the
        // layout empty but the transaction still commits.
        SparseArrayCompat fragmentList = ReceiveFragmentFactory1.get();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String title = getIntent().getStringExtra("title");
        // The cast requires the "bean" extra to be an EventBean or absent; another Serializable
        // type throws ClassCastException.
        EventBean bean = (EventBean) getIntent().getSerializableExtra("bean");
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("bean", bean);
        for (int i = 0; i < fragmentList.size(); i++) {
            // Every fragment is built with the same Bundle. replace clears whatever the container
            // held and tags the fragment with its class name, so findFragmentByTag can look it up
            // later.
            SlbBaseFragment fragment = (SlbBaseFragment) FragmentHelper.newFragment((Class) fragmentList.valueAt(i), bundle);
            //添加fragement同时设置DettachFragment的TAG
            transaction.replace(fragmentList.keyAt(i), fragment, fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

}
