/*
 * Maps container view ids to the fragment classes of the apps tab; the map is filled once in the
 * static block, and AppsMainFragment reads all of it to place one new instance of each class in
 * the container whose id is its key.
 */
package com.pelvivel.appindex.index.apps;

import androidx.annotation.IdRes;
import androidx.collection.SparseArrayCompat;

import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseFragment;

/**
 * 应用管理
 */
public class AppsFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments;

    static {
        sIndexFragments = new SparseArrayCompat<>();
        // Each key must be a container id in the layout that hosts these fragments, because it is
        // used directly as the target of a replace.
        sIndexFragments.put(R.id.fragment_item_0, Shouye14.class);
        sIndexFragments.put(R.id.fragment_item_2, AppsTitleFragment.class);
        sIndexFragments.put(R.id.fragment_item_3, ToDoListFragment.class);
        sIndexFragments.put(R.id.fragment_item_4, AppsmsgFragment.class);
    }

    /**
     * 获取fragment
     *
     * @param resId
     * @return
     */
    public static Class<? extends SlbBaseFragment> get(@IdRes int resId) {
        // SparseArrayCompat.get returns null for a missing key, so this check turns an unknown id
        // into an exception that names it.
        if (sIndexFragments.indexOfKey(resId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + resId);
        }
        return sIndexFragments.get(resId);
    }


    /**
     * 获取fragment集合
     *
     * @return
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
