/*
 * Static table pairing two layout ids with fragment classes; it shares its title fragment with the
 * close-detail table but holds EventDetailFragment in the second slot.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.EventDetailFragment;
import com.pelvivel.appindex.event.fragment.EventDetailTitleFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class EventDetailFragmentFactory {

    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, EventDetailTitleFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, EventDetailFragment.class);
    }


    /**
     * get(R.id.fragment_item_0) returns EventDetailTitleFragment.class, and an unlisted id throws.
     */
    public static Class<? extends SlbBaseFragment> get(int fragmentId) {
        if (sIndexFragments.indexOfKey(fragmentId) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + fragmentId);
        }
        return sIndexFragments.get(fragmentId);
    }

    /**
     * The returned array is the shared static one, so edits made through it reach all later
     * callers.
     */
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {
        return sIndexFragments;
    }
}
