/*
 * Registers three layout ids with fragment classes, sharing CoTitleOneFragment, ComSearchFragment
 * and EventListFragment2 with the all-event table but leaving out ComScreenFragment, so
 * EventListFragment2 sits under fragment_item_2 here.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appcommon.fragment.ComSearchFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.EventListFragment2;
import com.pelvivel.libbase.base.SlbBaseFragment;

/**
 * 手机端-待接单
 */
public class TobereceivedFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, ComSearchFragment.class);
        sIndexFragments.put(R.id.fragment_item_2, EventListFragment2.class);
    }

    /**
     * fragment_item_3 is not a key in this table, so asking for it throws
     * UnsupportedOperationException.
     */
    public static Class<? extends SlbBaseFragment> get(int fragmentId) {
        if (sIndexFragments.indexOfKey(fragmentId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + fragmentId);
        }
        return sIndexFragments.get(fragmentId);
    }

    /**
     * The three entries come back in ascending id order when walked by index.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
