/*
 * Maps the record screen's container ids to its title, search and record-list fragments; the
 * static block fills the map once when the class loads.
 */
package com.pelvivel.appindex.supervise.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.supervise.fragment.SuperviseRecordFragment;
import com.pelvivel.appindex.supervise.fragment.SuperviseSearchFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

/**
 * 督办记录
 */
public class SuperviseRecordFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, SuperviseSearchFragment.class);
        sIndexFragments.put(R.id.fragment_item_2, SuperviseRecordFragment.class);
    }

    /**
     * An id missing from the map, such as fragment_item_3, throws UnsupportedOperationException
     * rather than giving null.
     */
    public static Class<? extends SlbBaseFragment> get(int id) {

        if (sIndexFragments.indexOfKey(id) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + id);
        }

        return sIndexFragments.get(id);
    }

    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }

}
