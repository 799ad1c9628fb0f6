/*
 * Backs the adapter's single-line style, view type 1001, with the item3 layout. convert leaves the
 * row exactly as inflated, whatever the bean holds.
 */
package com.pelvivel.appindex.index.apps.fragment3;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

public class FenleiAct2BjyyActFragment3Style1Provider1 extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.activity_co_content_fenlei2_bjyyact_item3;
    }

    @Override
    public void convert(BaseViewHolder helper, BjyyActFragment251Bean item, int position) {

    }

    @Override
    public int viewType() {
        // This is the value the adapter returns for beans whose type is 11.
        return 1001;
    }
}
