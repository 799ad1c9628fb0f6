package com.pelvivel.appindex.index;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;

import com.pelvivel.appindex.index.apps.AppsMainFragment;
import com.pelvivel.appindex.index.fragment.KshsShouyeFragment;
import com.pelvivel.appindex.index.fragment.Shouye11;
import com.pelvivel.appindex.index.fragment.ShouyeSjbl;
import com.pelvivel.appindex.index.fragment.ShouyeWorkbench;
import com.pelvivel.appindex.index.new1.ShouyeF1News1Container;
import com.pelvivel.appindex.index.new1.ShouyeF1News2Container;
import com.pelvivel.appindex.index.shezhi.ShouyeF61;
import com.pelvivel.appindex.index.work.WorkFragment;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;

import java.util.List;

/**
 * 首页底部导航: maps the id of each navigation tab to the fragment class that opens in it.
 * 11 资讯, 22 工作台, 33 消息, 44 事件, 55 应用, 66 设置/我的, 77 快速采集, 88 快速核酸, 99 资讯列表,
 * 100 试管编码.
 */
public class ShouyeFragmentFactory {

    private static final SparseArrayCompat<Class<? extends Fragment>> sNavigation = new SparseArrayCompat<>();

    static {
        sNavigation.put(11, ShouyeF1News1Container.class);
        sNavigation.put(22, ShouyeWorkbench.class);
        sNavigation.put(33, WorkFragment.class);
        sNavigation.put(44, ShouyeSjbl.class);
        sNavigation.put(55, AppsMainFragment.class);
        sNavigation.put(66, ShouyeF61.class);
        sNavigation.put(77, Shouye11.class);
        sNavigation.put(88, KshsShouyeFragment.class);
        sNavigation.put(99, ShouyeF1News2Container.class);
        sNavigation.put(100, TubeNumListFragment.class);
    }

    /**
     * The tabs of the current navigation, by id.
     */
    private final SparseArrayCompat<Class<? extends Fragment>> mNavigation = new SparseArrayCompat<>();

    public ShouyeFragmentFactory(List<BjyyBeanYewu3> navigationList) {
        navTabUpdate(navigationList);
    }

    /**
     * Takes a new tab list: only the ids it holds are served afterwards.
     */
    public void navTabUpdate(List<BjyyBeanYewu3> navigationList) {
        mNavigation.clear();
        for (BjyyBeanYewu3 bean : navigationList) {
            int id = Integer.parseInt(bean.getId());
            mNavigation.put(id, sNavigation.get(id));
        }
    }

    public Class<? extends Fragment> getNavigationClass(int id) {
        return mNavigation.get(id);
    }
}
