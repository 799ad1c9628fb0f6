/*
 * Shows the event list fragments from AllEventFragmentFactory in activity_all_event and lets
 * callers push data to them afterwards. setup draws a watermark of the stored user's name behind
 * bg_tv when user info exists, then calls setFragment. setFragment builds a Bundle holding a
 * title, a search hint, empty right-side text and, optionally, an event status. Each fragment is
 * tagged with its class name, so callFragment can later find fragments by those names and hand
 * data to the lazy ones.
 */
package com.pelvivel.appindex.event.activity;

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
import com.pelvivel.appindex.event.factory.AllEventFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.MmkvUtils;

public class EventListActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(EventListActivity.this, fgrxxBean.getName() + "", -25, 16));
        }
        setFragment();
    }

    private void setFragment() {
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragments = AllEventFragmentFactory.get();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        //标题
        bundle.putString("title", "全部事件");
        //搜索提示语
        bundle.putString("search_hint", "请输入事件名称");
        //右侧文字
        bundle.putString("right", "");
        //事件状态
        if (getIntent().hasExtra("event_status"))
            bundle.putString("event_status", getIntent().getStringExtra("event_status"));
        for (int i = 0; i < fragments.size(); i++) {
            SlbBaseFragment f = (SlbBaseFragment) FragmentHelper.newFragment(fragments.valueAt(i), bundle);
            ft.replace(fragments.keyAt(i), f, f.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_event;
    }

    /**
     * 回调数据到fragment
     *
     * @param params    数据参数
     * @param fragments 需要数据的fragment(maybe more than one fragment)
     */
    public void callFragment(Object params, String... fragments) {
        // Tags that are null or empty are skipped, and tags with no matching fragment are ignored.
        // Only fragments that extend SlbBaseLazyFragmentNew get call(params), and passing no tags
        // does nothing. A tag is the fragment class name set in setFragment.
        FragmentManager fm = getSupportFragmentManager();
        for (String fragment : fragments) {
            if (!TextUtils.isEmpty(fragment)) {
                Fragment f = fm.findFragmentByTag(fragment);
                if ((f != null) && (f instanceof SlbBaseLazyFragmentNew)) {
                    ((SlbBaseLazyFragmentNew) f).call(params);
                }
            }
        }
    }
}
