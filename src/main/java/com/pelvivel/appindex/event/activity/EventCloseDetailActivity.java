/*
 * Hosts the fragments from EventCloseDetailFragmentFactory in the activity_con_1 layout. When a
 * "userInfo" record exists, a watermark of the stored user's name is drawn behind bg_tv.
 * setFragment gives every fragment the same empty Bundle, so the fragments read nothing from this
 * activity's intent.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.EventCloseDetailFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class EventCloseDetailActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean!=null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(EventCloseDetailActivity.this,fgrxxBean.getName()+"",-25,16));
        }
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = EventCloseDetailFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The Bundle stays empty and no intent extras are copied into it, so nothing the caller
        // puts in the intent reaches the fragments through their arguments.
        Bundle mBundle = new Bundle();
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
