/*
 * Hosts the fragments from AssignSubordinatesFragmentFactory inside the activity_event_escalation
 * layout. setup reads the stored "userInfo" record, paints a name watermark behind bg_tv when that
 * record exists, and then builds the fragments. setFragment copies four intent extras (title,
 * handleCondition, desc and the serialized EventResponse under "bean") into one new Bundle that
 * every created fragment receives.
 */
package com.pelvivel.appindex.event.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.factory.AssignSubordinatesFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class AssignSubordinatesActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            // Concatenating with an empty string turns a null name into the text "null", so the
            // watermark is still drawn in that case.
            bg_tv.setBackgroundDrawable(new WaterMarkBg(AssignSubordinatesActivity.this, fgrxxBean.getName() + "", -25, 16));
        }
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = AssignSubordinatesFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String title = getIntent().getStringExtra("title");
        EventResponse bean = (EventResponse) getIntent().getSerializableExtra("bean");
        String handleCondition = getIntent().getStringExtra("handleCondition");
        String desc = getIntent().getStringExtra("desc");
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putString("handleCondition", handleCondition);
        mBundle.putString("desc", desc);
        mBundle.putSerializable("bean", bean);
        // Each factory entry maps a container view id (the key) to a fragment class. replace puts
        // the new fragment in that container and tags it with its class name, so it can be found
        // again by that tag.
        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment f = (SlbBaseFragment) FragmentHelper.newFragment(fragments.valueAt(i), mBundle);
            ft.replace(fragments.keyAt(i), f, f.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_escalation;
    }
}
