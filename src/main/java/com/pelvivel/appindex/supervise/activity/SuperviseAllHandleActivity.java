/*
 * An activity that shows the fragments supplied by SuperviseAllHandleFragmentFactory over a
 * watermark background carrying the current user's name. setup reads the "userInfo" JSON stored in
 * MMKV into FgrxxBean3. When that object exists, setup draws the watermark, and in every case it
 * then fills the fragment containers.
 */
package com.pelvivel.appindex.supervise.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.supervise.factory.SuperviseAllHandleFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class SuperviseAllHandleActivity extends SlbBase {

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
        // Each entry maps a container view id (the key) to a fragment class (the value). Every
        // fragment gets the same title bundle and is tagged with its class name.
        SparseArrayCompat fragments = SuperviseAllHandleFragmentFactory.get();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("title", "批量督办");

        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment fragment = (SlbBaseFragment) FragmentHelper.newFragment((Class) fragments.valueAt(i), bundle);
            ft.replace(fragments.keyAt(i), fragment, fragment.getClass().getName());
        }
        // Allowing state loss lets the commit go through even after the state has been saved, but
        // such a commit is not kept across a restore.
        ft.commitAllowingStateLoss();
    }

}
