/*
 * Maps two layout ids to fragment classes, with EventDetailTitleFragment in the first slot in
 * place of the CoTitleOneFragment that most of the neighbouring tables use; lookups go through
 * get(int) or get().
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.ClosedEventFragment;
import com.pelvivel.appindex.event.fragment.EventDetailTitleFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class EventCloseDetailFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, EventDetailTitleFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, ClosedEventFragment.class);
    }


    /**
     * Presence is tested before get, so a missing id raises UnsupportedOperationException naming
     * that id.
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
