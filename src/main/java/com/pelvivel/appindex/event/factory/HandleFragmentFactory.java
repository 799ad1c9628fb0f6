/*
 * Provides the fragment classes for two layout ids from a table filled once when the class is
 * first used.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.HandleFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

/**
 * 处理
 */
public class HandleFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, HandleFragment.class);
    }

    /**
     * The indexOfKey check guards the lookup, since SparseArrayCompat.get on its own would return
     * null for a missing id.
     */
    public static Class<? extends SlbBaseFragment> get(int fragmentId) {
        if (sIndexFragments.indexOfKey(fragmentId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + fragmentId);
        }
        return sIndexFragments.get(fragmentId);
    }

    /**
     * Returns both entries for callers that process every slot.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
