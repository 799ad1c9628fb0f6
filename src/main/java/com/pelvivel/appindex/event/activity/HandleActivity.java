/*
 * Hosts the fragments from HandleFragmentFactory in the activity_event_handle layout. setup reads
 * the stored "userInfo" record, draws a watermark of its name behind bg_tv when it is present, and
 * then calls setFragment. setFragment builds a new Bundle with a fixed title, the handleCondition
 * string and the serialized EventResponse from the intent, and passes it to each fragment the
 * factory lists.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.HandleFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class HandleActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean!=null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(HandleActivity.this,fgrxxBean.getName()+"",-25,16));
        }
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = HandleFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String handleCondition = getIntent().getStringExtra("handleCondition");

        // The cast assumes any "bean" extra is an EventResponse. A Serializable of another type
        // there throws ClassCastException, while a missing extra gives null.
        EventResponse bean = (EventResponse) getIntent().getSerializableExtra("bean");
        Bundle mBundle = new Bundle();
        mBundle.putString("title", "事件办理");
        mBundle.putString("handleCondition", handleCondition);
        mBundle.putSerializable("bean", bean);
        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment f = (SlbBaseFragment) FragmentHelper.newFragment(fragments.valueAt(i), mBundle);
            // replace removes whatever fragment already sits in that container before adding the
            // new one.
            ft.replace(fragments.keyAt(i), f, f.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_handle;
    }
}
