/*
 * Maps the container ids of items 1 and 2 of the category page to their fragment classes. These
 * are the same last two entries as in FenleiAct2BjyyActFragmentFactory2, without item 0;
 * FenleiAct2BjyyAct2 builds its fragments from that other factory.
 */
package com.pelvivel.appindex.index.apps;

import androidx.annotation.IdRes;
import androidx.collection.SparseArrayCompat;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.apps.fragment2.FenleiAct2BjyyActFragment2;
import com.pelvivel.appindex.index.apps.fragment3.FenleiAct2BjyyActFragment3;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class FenleiAct2BjyyActFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments;

    static {
        sIndexFragments = new SparseArrayCompat<>();
        sIndexFragments.put(R.id.fenlei2_bjyyact1_page_0_item_1, FenleiAct2BjyyActFragment2.class);
        sIndexFragments.put(R.id.fenlei2_bjyyact1_page_0_item_2, FenleiAct2BjyyActFragment3.class);
    }

    /**
     * 获取fragment
     *
     * @param resId
     * @return
     */
    public static Class<? extends SlbBaseFragment> get(@IdRes int resId) {
        // SparseArrayCompat.get would return null for an unknown id; this check turns that case
        // into an exception that names the id.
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
        // Returns the shared map itself, so any change made by a caller affects every later
        // caller.
        return sIndexFragments;
    }
}
