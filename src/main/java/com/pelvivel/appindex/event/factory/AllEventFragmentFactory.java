/*
 * Holds a fixed table from four layout ids to fragment classes, filled once when the class loads;
 * get(int) resolves one id and get() exposes the whole table for callers that walk every slot.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appcommon.fragment.ComSearchFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.ComScreenFragment;
import com.pelvivel.appindex.event.fragment.EventListFragment2;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class AllEventFragmentFactory {

    /**
     * SparseArrayCompat keeps its keys sorted, so walking it by index follows ascending id values,
     * not the order of the put calls below.
     */
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, ComSearchFragment.class);
        sIndexFragments.put(R.id.fragment_item_2, ComScreenFragment.class);//手机端事件筛选条件
        sIndexFragments.put(R.id.fragment_item_3, EventListFragment2.class);//手机端事件列表页面
    }

    /**
     * Presence is checked first, so an id outside the four keys throws instead of yielding null.
     */
    public static Class<? extends SlbBaseFragment> get(int fragmentId) {
        if (sIndexFragments.indexOfKey(fragmentId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + fragmentId);
        }
        return sIndexFragments.get(fragmentId);
    }

    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
