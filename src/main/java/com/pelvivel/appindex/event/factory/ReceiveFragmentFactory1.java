/*
 * Uses the same two-slot layout-id table as ReceiveFragmentFactory, but the second slot maps to
 * ReceiveFragment1.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.ReceiveFragment1;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class ReceiveFragmentFactory1 {

    /**
     * Filled by the static block before either get can run, because class initialization happens
     * before any static method call.
     */
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, ReceiveFragment1.class); //接单
    }

    /**
     * Throws for an unregistered id, so whenever it returns, the class it returns is non-null.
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
