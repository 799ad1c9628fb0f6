/*
 * Hosts the fragments listed by EventAssignFragmentFactory in the activity_event_assign layout.
 * setup first reads the stored "userInfo" record and, when it is present, draws a watermark built
 * from its name behind bg_tv. It then calls setFragment, which takes the Bundle the caller put
 * under "bundle", adds a fixed title to it, and passes that same Bundle object to every fragment
 * it creates.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.EventAssignFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class AssignActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(AssignActivity.this, fgrxxBean.getName() + "", -25, 16));
        }
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = EventAssignFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // The caller must supply a Bundle extra named "bundle"; if it is missing, mBundle is null
        // and this put throws.
        mBundle.putString("title", "指派");
        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment f = (SlbBaseFragment) FragmentHelper.newFragment(fragments.valueAt(i), mBundle);
            ft.replace(fragments.keyAt(i), f, f.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_assign;
    }
}
