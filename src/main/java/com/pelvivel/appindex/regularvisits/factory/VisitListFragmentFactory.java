/*
 * Maps the four fragment slot ids of the visit list screen to classes: title, search, filter bar
 * (VisitScreenFragment) and result list (VisitListFragment). The table is filled once by the
 * static block and is shared by every caller.
 */
package com.pelvivel.appindex.regularvisits.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appcommon.fragment.ComSearchFragment1;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.regularvisits.fragment.VisitListFragment;
import com.pelvivel.appindex.regularvisits.fragment.VisitScreenFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class VisitListFragmentFactory {
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<Class<? extends SlbBaseFragment>>();
    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, ComSearchFragment1.class);
        sIndexFragments.put(R.id.fragment_item_2, VisitScreenFragment.class);
        sIndexFragments.put(R.id.fragment_item_3, VisitListFragment.class);

    }

    /**
     * An unregistered id fails with UnsupportedOperationException naming the id, rather than
     * yielding null.
     */
    public static Class<? extends SlbBaseFragment> get(int flag) {
        if (sIndexFragments.indexOfKey(flag) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + flag);
        }
        return sIndexFragments.get(flag);
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes affect every later lookup.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }

}
