/*
 * Maps container view ids to the fragment classes a host screen puts in them; the map is built
 * once in the static block, with the title fragment under fragment_item_0 and
 * SuperviseAllHandleFragment under fragment_item_2.
 */
package com.pelvivel.appindex.supervise.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.supervise.fragment.SuperviseAllHandleFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

/**
 * 督办一键办理
 */
public class SuperviseAllHandleFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_2, SuperviseAllHandleFragment.class);
    }

    /**
     * An id with no entry, such as fragment_item_1, throws UnsupportedOperationException rather
     * than giving null.
     */
    public static Class<? extends SlbBaseFragment> get(int id) {

        if (sIndexFragments.indexOfKey(id) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + id);
        }

        return sIndexFragments.get(id);
    }

    /**
     * Returns the static map itself, so any edit by a caller changes all later lookups.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }

}
