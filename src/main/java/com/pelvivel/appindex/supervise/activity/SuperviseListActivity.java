/*
 * An activity that fills containers with the fragments from SuperviseListFragmentFactory and draws
 * a watermark of the current user's name behind them. setup reads the stored "userInfo" JSON and
 * then calls setFragment. callFragment lets code holding this activity push data into those
 * fragments by tag. Because setFragment tags each fragment with its class name, callers must pass
 * class names as tags.
 */
package com.pelvivel.appindex.supervise.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.supervise.factory.SuperviseListFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class SuperviseListActivity extends SlbBase {

    private TextView bg_tv;
    private FgrxxBean3 fgrxxBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supervise_main;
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
        // Keys are container view ids and values are fragment classes. All fragments share one
        // bundle with a title and an empty right-hand label.
        SparseArrayCompat fragments = SuperviseListFragmentFactory.get();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("title", "督办事件");
        bundle.putString("right", "");

        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment fragment = (SlbBaseFragment) FragmentHelper.newFragment((Class) fragments.valueAt(i), bundle);
            ft.replace(fragments.keyAt(i), fragment, fragment.getClass().getName());
        }
        // The commit is allowed even after the state has been saved; a fragment set added this way
        // is not kept across a restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Sends data to each fragment found under the given tags. Empty tags are skipped. A tag that
     * matches nothing, or a fragment that is neither lazy base type, is silently ignored. A
     * fragment that passes the first instanceof check never reaches the second, so the
     * SlbBaseLazyFragmentNew branch takes precedence.
     */
    public void callFragment(Object data, String... tags) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null && fragment instanceof SlbBaseLazyFragmentNew) {
                    ((SlbBaseLazyFragmentNew) fragment).call(data);
                } else if (fragment != null && fragment instanceof SlbBaseLazyFragmentNewCate) {
                    ((SlbBaseLazyFragmentNewCate) fragment).call(data);
                }

            }
        }
    }
}
