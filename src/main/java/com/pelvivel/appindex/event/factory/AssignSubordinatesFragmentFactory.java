/*
 * Maps two layout ids to the fragment classes that fill them, fixed when the class loads; get(int)
 * looks one up and get() returns the whole table.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.AssignSubordinatesFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

/**
 * 分配下级
 */
public class AssignSubordinatesFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, AssignSubordinatesFragment.class);
    }

    /**
     * Unknown ids throw rather than returning null; for example, get(R.id.fragment_item_1) returns
     * AssignSubordinatesFragment.class.
     */
    public static Class<? extends SlbBaseFragment> get(int fragmentId) {
        if (sIndexFragments.indexOfKey(fragmentId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + fragmentId);
        }
        return sIndexFragments.get(fragmentId);
    }

    /**
     * Returns the live shared table, so a put made through it changes what get(int) finds
     * afterwards.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
