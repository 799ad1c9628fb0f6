/*
 * Registry of two layout ids and their fragment classes, built in the static block and served by
 * the two get overloads.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.HandlingRecordsFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class HandleRecordFragmentFactory {


    /**
     * Shared by all callers for the life of the class, and nothing here removes entries.
     */
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, HandlingRecordsFragment.class); // 处理记录
    }

    /**
     * An id that is not among the two keys throws instead of returning null.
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
