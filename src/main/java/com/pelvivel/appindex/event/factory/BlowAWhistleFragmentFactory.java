/*
 * Binds two layout ids to fragment classes in a static table built at class load, and offers
 * lookup by id or the whole table.
 */
package com.pelvivel.appindex.event.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.fragment.BlowAWhistleFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class BlowAWhistleFragmentFactory {
    /**
     * Keys are resource ids, and a second put with the same id would replace the earlier class.
     */
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    static {
        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);
        sIndexFragments.put(R.id.fragment_item_1, BlowAWhistleFragment.class);  // 举报
    }

    /**
     * indexOfKey returns a negative value when the id is absent, which turns into an exception
     * here.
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
