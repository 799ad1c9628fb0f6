/*
 * Displays the fragments from EscalationFragmentFactory in activity_event_escalation, sharing that
 * layout and the same argument set with AssignSubordinatesActivity. setup puts a watermark of the
 * stored user's name behind bg_tv when user info is found, then calls setFragment. setFragment
 * gathers the title, handleCondition, desc and EventResponse extras into a fresh Bundle that is
 * passed to each fragment.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.EscalationFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class EscalationActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean!=null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(EscalationActivity.this,fgrxxBean.getName()+"",-25,16));
        }
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = EscalationFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String title = getIntent().getStringExtra("title");
        // getSerializableExtra returns null when no "bean" extra is sent. That null is stored as
        // it is, so the fragments receive a null bean.
        EventResponse bean = (EventResponse) getIntent().getSerializableExtra("bean");
        String handleCondition = getIntent().getStringExtra("handleCondition");
        String desc = getIntent().getStringExtra("desc");
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putString("handleCondition", handleCondition);
        mBundle.putString("desc", desc);
        mBundle.putSerializable("bean", bean);
        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment f = (SlbBaseFragment) FragmentHelper.newFragment(fragments.valueAt(i), mBundle);
            ft.replace(fragments.keyAt(i), f, f.getClass().getName());
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the transaction can then be lost when the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_escalation;
    }
}
