/*
 * A static registry that maps container view ids to the fragment classes that fill them, populated
 * once when the class loads.
 */
package com.pelvivel.appindex.index.work;

import androidx.collection.SparseArrayCompat;

import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseFragment;

public class WorkFragmentFactory {

    static private SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = new SparseArrayCompat<>();

    // 注册主页的Fragment, 在这里加上自己的Fragment引用，即可完成注册
    static {
        sIndexFragments.put(R.id.fl_1, WorkListFragment.class);
        sIndexFragments.put(R.id.fl_2, WorkMessageContainerFragment.class);
    }

    /**
     * 根据id获取对应的Fragment的Class，没有这个返回则抛出错误
     */
    public static Class<? extends SlbBaseFragment> get(int id) {
        // indexOfKey returns a negative value for an unknown id, which leads to the exception
        // below instead of a null result.
        int index = sIndexFragments.indexOfKey(id);
        if (index >= 0) {
            return sIndexFragments.get(id);
        }
        throw new UnsupportedOperationException("cannot find fragment by "+ id);
    }
    public static SparseArrayCompat<Class<? extends SlbBaseFragment>> get(){
        // Returns the live registry itself, so any change a caller makes to it changes every later
        // lookup.
        return sIndexFragments;
    }
}
