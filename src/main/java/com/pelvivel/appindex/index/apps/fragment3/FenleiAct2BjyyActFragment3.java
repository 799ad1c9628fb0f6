/*
 * Reuses the provincial apps page unchanged except for its two hooks, so rows, marking, adding and
 * reloading all work on the store under TAG_THREE.
 */
package com.pelvivel.appindex.index.apps.fragment3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.index.apps.FenleiAct2BjyyUtils;
import com.pelvivel.appindex.index.apps.fragment2.FenleiAct2BjyyActFragment2;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

import java.util.List;

/**
 * 市级应用: the same page as the provincial apps, for the regional apps stored under
 * FenleiAct2BjyyUtils.TAG_THREE.
 */
public class FenleiAct2BjyyActFragment3 extends FenleiAct2BjyyActFragment2 {

    @Override
    protected String data_tag() {
        return FenleiAct2BjyyUtils.TAG_THREE;
    }

    /**
     * Only the adapter class differs; it receives the same flat row list of types 1, 5 and 11.
     */
    @Override
    protected BaseQuickAdapter<BjyyActFragment251Bean, BaseViewHolder> create_adapter(List<BjyyActFragment251Bean> list) {
        return new FenleiAct2BjyyActFragment351Adapter(list);
    }
}
