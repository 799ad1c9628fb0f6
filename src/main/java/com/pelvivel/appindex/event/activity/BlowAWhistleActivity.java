/*
 * Shows the fragments from BlowAWhistleFragmentFactory in the same activity_event_assign layout
 * that AssignActivity uses; only the factory and the title differ. setup draws a watermark of the
 * stored user's name behind bg_tv when a "userInfo" record exists. It then calls setFragment,
 * which reuses the caller's "bundle" extra as the arguments for the fragments.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.BlowAWhistleFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class BlowAWhistleActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean!=null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(BlowAWhistleActivity.this,fgrxxBean.getName()+"",-25,16));
        }
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = BlowAWhistleFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // Writing the title into the caller's Bundle overwrites any "title" entry the caller sent.
        // Without a "bundle" extra, this line throws.
        mBundle.putString("title", "发起吹哨");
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
