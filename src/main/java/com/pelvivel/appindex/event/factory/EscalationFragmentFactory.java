/*
 * Static registry pairing two layout ids with fragment classes, filled once by the static block
 * and read through the two get methods.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.EscalationFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class EscalationFragmentFactory {


    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, EscalationFragment.class);
    }

    /**
     * R.id.fragment_item_1 yields EscalationFragment.class, while an id not registered here, such
     * as fragment_item_2, throws UnsupportedOperationException.
     */
    public static Class<? extends SlbBaseFragment> get(int fragmentId) {
        if (sIndexFragments.indexOfKey(fragmentId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + fragmentId);
        }
        return sIndexFragments.get(fragmentId);
    }

    /**
     * Hands back the same instance on each call, not a copy.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
