/*
 * Pairs two layout ids with fragment classes, ReceiveFragment in the second, in a static table
 * read through get(int) and get().
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.ReceiveFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class ReceiveFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, ReceiveFragment.class);
    }

    /**
     * get(R.id.fragment_item_1) returns ReceiveFragment.class, and any unregistered id ends in
     * UnsupportedOperationException.
     */
    public static Class<? extends SlbBaseFragment> get(int fragmentId) {
        if (sIndexFragments.indexOfKey(fragmentId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + fragmentId);
        }
        return sIndexFragments.get(fragmentId);
    }

    /**
     * Callers iterating the result see keys in ascending id order.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
