/*
 * Fixes which fragment class belongs to each of two layout ids, with HandlingResultFragment in the
 * second, and exposes the table by single id or as a whole.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.HandlingResultFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

/**
 * 处理  查看结果
 */
public class HandleResultFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, HandlingResultFragment.class);
    }

    /**
     * A negative indexOfKey means the id was never put, so the call fails with that id in the
     * message.
     */
    public static Class<? extends SlbBaseFragment> get(int fragmentId) {
        if (sIndexFragments.indexOfKey(fragmentId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + fragmentId);
        }
        return sIndexFragments.get(fragmentId);
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
