/*
 * Maps the two fragment slot ids of the visit detail screen to fragment classes: a title fragment
 * and VistDetailFragment. The map is filled once in a static block and is read either by id or as
 * a whole.
 */
package com.pelvivel.appindex.regularvisits.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.regularvisits.fragment.VistDetailFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class VisitDetailFragmentFactory {
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<Class<? extends SlbBaseFragment>>();
    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, VistDetailFragment.class);

    }

    /**
     * Checks indexOfKey first, so an unknown id throws UnsupportedOperationException instead of
     * returning null.
     */
    public static Class<? extends SlbBaseFragment> get(int flag) {
        if (sIndexFragments.indexOfKey(flag) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + flag);
        }
        return sIndexFragments.get(flag);
    }

    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }

}
