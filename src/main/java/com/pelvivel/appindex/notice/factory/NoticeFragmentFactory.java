/*
 * Maps container view ids to the fragment classes that fill them, filled once in a static block
 * with a title fragment and the notice list. get(int) returns one class and throws
 * UnsupportedOperationException for an unknown id. get() hands out the shared map itself, so every
 * caller iterates over the same instance.
 */
package com.pelvivel.appindex.notice.factory;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appcommon.CoTitleOneFragment;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.notice.fragment.NoticeListFragment;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class NoticeFragmentFactory {
    private static SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = null;

    static {
        sIndexFragments = new SparseArrayCompat<>();

        sIndexFragments.put(R.id.fragment_item_0, CoTitleOneFragment.class);//title
        sIndexFragments.put(R.id.fragment_item_1, NoticeListFragment.class);//列表
    }

    public static Class<? extends SlbBaseFragment> get(int position) {
        // indexOfKey is negative for a missing key, which becomes an exception rather than a null
        // return.
        if (sIndexFragments.indexOfKey(position) < 0) {
            throw new UnsupportedOperationException("cannot find fragment by " + position);
        }
        return sIndexFragments.get(position);
    }

    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get() {

        return sIndexFragments;
    }
}
