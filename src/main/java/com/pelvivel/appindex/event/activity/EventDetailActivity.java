/*
 * Shows the fragments from EventDetailFragmentFactory in the activity_event_detail layout. setup
 * draws a watermark from the stored user's name behind bg_tv when a "userInfo" record exists, then
 * calls setFragment. setFragment forwards the event id and the handle flag from the intent into
 * one new Bundle that each fragment receives.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.EventDetailFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class EventDetailActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(EventDetailActivity.this, fgrxxBean.getName() + "", -25, 16));
        }
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = EventDetailFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle mBundle = new Bundle();
        mBundle.putString("id", getIntent().getStringExtra("id"));
        // If the caller sends no "handle" extra, the flag defaults to true; a missing "id" is
        // forwarded as null.
        mBundle.putBoolean("handle", getIntent().getBooleanExtra("handle", true));
        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment f = (SlbBaseFragment) FragmentHelper.newFragment(fragments.valueAt(i), mBundle);
            // Tagging with the class name means a later findFragmentByTag call with that name
            // finds this fragment.
            ft.replace(fragments.keyAt(i), f, f.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }
}
