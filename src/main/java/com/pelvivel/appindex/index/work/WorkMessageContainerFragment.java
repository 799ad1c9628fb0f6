/*
 * Hosts two child pages in fl_container, a message list at index 0 and a web page at index 1, and
 * switches between them when a local "switch" broadcast arrives. setup builds the page list, shows
 * the list page, and then registers the receiver; onDestroy unregisters it. A workType extra feeds
 * the message list and reloads it, a workMessage extra loads its link into the web page and shows
 * it, and a back flag returns to the list.
 */
package com.pelvivel.appindex.index.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.work.WorkMessageBean;
import com.pelvivel.biz1.bean.work.WorkTypeBean;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.LocalBroadcastManagers;

import java.util.ArrayList;
import java.util.List;

public class WorkMessageContainerFragment extends SlbBaseLazyFragmentNew {
    /**
     * The indices are fixed: 0 is the message list and 1 is the web page, and the receiver casts
     * by those positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SwitchMessageReceive receive;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_message_container;
    }

    @Override
    protected void setup(View root, Bundle savedInstanceState) {
        super.setup(root, savedInstanceState);
        // 找到Fragment
        initFragments();
        // 注册广播
        receive = new SwitchMessageReceive();
        IntentFilter intentFilter = new IntentFilter();
        // Sets the priority on the filter; the receiver matches only the "switch" action.
        intentFilter.setPriority(1000);
        intentFilter.addAction("switch");
        LocalBroadcastManagers.getInstance(getActivity()).registerReceiver(receive, intentFilter);

    }

    private void initFragments() {
        // 添加消息页面
        fragments.add(0, new WorkMessageListFragment());
        // 添加首页页面
        fragments.add(1, ShouyeH5Fragment1.getInstance(null));
        // 默认添加消息页面
        changeFragment(0);
    }

    private void changeFragment(int index) {
        // index must be 0 or 1; replace detaches the page that was shown before.
        Fragment fragment = fragments.get(index);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_container, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receive != null) {
            LocalBroadcastManagers.getInstance(getActivity()).unregisterReceiver(receive);
        }
    }

    /**
     * 广播接收者内部类
     */
    public class SwitchMessageReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception thrown while handling the broadcast, such as a failed cast of an
            // extra, is caught and dropped, so the receiver never throws.
            try {
                // 1、获取广播对象
                if ("switch".equals(intent.getAction())) {
                    // Missing extras come back as null and their branches are skipped; for
                    // example, the web page's back button sends only back=true, so only the final
                    // changeFragment(0) runs.
                    WorkTypeBean bean = (WorkTypeBean) intent.getSerializableExtra("workType");
                    WorkMessageBean messageBean = (WorkMessageBean) intent.getSerializableExtra("workMessage");
                    boolean isBack = intent.getBooleanExtra("back", false);
                    // 切换工作列表的消息
                    if (null != bean) {
                        // 切换消息内容，设置数据
                        WorkMessageListFragment fragment = (WorkMessageListFragment) fragments.get(0);
                        if (null != fragment && null != bean) {
                            fragment.setBean(bean);
                        }
                        // 刷新消息 fragment（从第一页重新加载）
                        if (fragment.isVisible()) {
                            // When the list is already on screen it reloads in place; otherwise
                            // the list is put back into the container instead.
                            fragment.donetwork();
                        } else {
                            changeFragment(0);
                        }
                    }
                    // 切换消息
                    if (null != messageBean) {
                        // 切换H5页面
                        ShouyeH5Fragment1 homeFragment1 = (ShouyeH5Fragment1) fragments.get(1);
                        if (null != homeFragment1 && null != messageBean) {
                            // 设置H5的URL
                            homeFragment1.setUrl(messageBean.getAppLinkUrl());
                            // 切换H5的Framgent
                            changeFragment(1);
                        }
                    }
                    // 如果配置了返回，进行处理
                    if (isBack) {
                        // Checked last, so a broadcast that carries both a workMessage and
                        // back=true ends on the message list.
                        changeFragment(0);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
