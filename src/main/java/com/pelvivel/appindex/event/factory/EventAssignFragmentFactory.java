/*
 * Keeps a table of two layout ids and their fragment classes, built when the class loads and read
 * by id through get(int) or whole through get().
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.AssignFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

/**
 * 分配
 */
public class EventAssignFragmentFactory {

    /**
     * Iterating by index goes in ascending key order, which SparseArrayCompat maintains regardless
     * of insertion order.
     */
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, AssignFragment.class); //分配
    }

    /**
     * Throws for any id other than the two registered, so callers never receive null.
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
