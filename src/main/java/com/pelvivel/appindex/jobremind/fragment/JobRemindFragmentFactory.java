/*
 * Maps container view ids to the fragment class that fills each container; only fragment_item_0,
 * with ChildLeftFragment, is registered.
 */
package com.pelvivel.appindex.jobremind.fragment;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class JobRemindFragmentFactory {
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();
    static {
        sIndexFragments.put(R.id.fragment_item_0, ChildLeftFragment.class);
    }
    public static Class<? extends SlbBaseFragment> get(int id) {
        // An unregistered id throws an exception instead of returning null.
        if (sIndexFragments.indexOfKey(id) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + id);
        }
        return sIndexFragments.get(id);
    }

    /**
     * Returns the shared map itself, so any change a caller makes affects every later lookup.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
