/*
 * Opens a detail page made of fragments. setup paints a watermark of the stored user's name behind
 * the page, then calls setFragment. setFragment asks ReceiveFragmentFactory for a sparse array
 * that maps container ids to fragment classes, and places one fragment in each container, each
 * given the "title" and "bean" extras from the starting intent.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.ReceiveFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.notice.FDbsjBean;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

/**
 * 事件上报交办详情
 */
public class ReceiveActivity extends SlbBase {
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
        SparseArrayCompat fragmentList = ReceiveFragmentFactory.get();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String title = getIntent().getStringExtra("title");
        // The "bean" extra must be an FDbsjBean.ListBean or absent; any other Serializable type
        // makes this cast throw ClassCastException.
        FDbsjBean.ListBean bean = (FDbsjBean.ListBean) getIntent().getSerializableExtra("bean");
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("bean", bean);
        for (int i = 0; i < fragmentList.size(); i++) {
            SlbBaseFragment fragment = (SlbBaseFragment) FragmentHelper.newFragment((Class) fragmentList.valueAt(i), bundle);
            //添加fragement同时设置DettachFragment的TAG
            transaction.replace(fragmentList.keyAt(i), fragment, fragment.getClass().getName());
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, where commit would throw IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

}
