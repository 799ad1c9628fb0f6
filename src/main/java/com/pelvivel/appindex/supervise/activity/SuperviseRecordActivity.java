/*
 * An activity that fills containers with the fragments from SuperviseRecordFragmentFactory over a
 * watermark of the current user's name. setup reads the stored "userInfo" JSON, draws the
 * watermark only when it parses to an object, and then adds the fragments.
 */
package com.pelvivel.appindex.supervise.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.supervise.factory.SuperviseRecordFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class SuperviseRecordActivity extends SlbBase {

    private TextView bg_tv;
    private FgrxxBean3 fgrxxBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_supervise;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo",
                FgrxxBean3.class);
        if (fgrxxBean != null) {
            // Concatenating with "" always yields a String, so a null name would show as the text
            // "null".
            bg_tv.setBackgroundDrawable(new WaterMarkBg(this, "" + fgrxxBean.getName(), -25, 16));
        }
        setFragment();
    }

    private void setFragment() {
        // Keys are container view ids and values are fragment classes. Every fragment shares a
        // bundle holding a title, a search hint and an empty right-hand label, and each is tagged
        // with its class name.
        SparseArrayCompat fragments = SuperviseRecordFragmentFactory.get();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("title", "督办记录");
        bundle.putString("search_hint", "事件名称");
        bundle.putString("right", "");

        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment fragment = (SlbBaseFragment) FragmentHelper.newFragment((Class) fragments.valueAt(i), bundle);
            ft.replace(fragments.keyAt(i), fragment, fragment.getClass().getName());
        }
        // The commit is allowed even after the state has been saved, so it is not kept across a
        // restore.
        ft.commitAllowingStateLoss();
    }
}
