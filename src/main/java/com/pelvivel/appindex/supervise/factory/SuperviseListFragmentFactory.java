/*
 * Maps four container view ids to the list screen's fragments (SupEventListTitleFragment,
 * ComSearchFragment, ComScreenFragment and SupEventListFragment, under fragment_item_0 to
 * fragment_item_3), built once when the class loads.
 */
package com.pelvivel.appindex.supervise.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.fragment.ComSearchFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.ComScreenFragment;
import com.pelvivel.appindex.supervise.fragment.SupEventListFragment;
import com.pelvivel.appindex.supervise.fragment.SupEventListTitleFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class SuperviseListFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, SupEventListTitleFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, ComSearchFragment.class);
        sIndexFragments.put(R.id.fragment_item_2, ComScreenFragment.class);
        sIndexFragments.put(R.id.fragment_item_3, SupEventListFragment.class);
    }

    /**
     * Any id outside those four throws UnsupportedOperationException, with the id in the message.
     */
    public static Class<? extends SlbBaseFragment> get(int id) {

        if (sIndexFragments.indexOfKey(id) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + id);
        }

        return sIndexFragments.get(id);
    }

    /**
     * Returns the shared static map, not a copy, so a caller that edits it changes every later
     * lookup.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }

}
