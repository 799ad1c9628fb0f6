/*
 * Supplies view type 1001 with the item3 layout. Its convert binds nothing from the bean, so every
 * row of this type looks the same as when it was inflated.
 */
package com.pelvivel.appindex.index.apps.fragment2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

public class FenleiAct2BjyyActFragment2Style1Provider1 extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.activity_co_content_fenlei2_bjyyact_item3;
    }

    @Override
    public void convert(BaseViewHolder helper, BjyyActFragment251Bean item, int position) {

    }

    @Override
    public int viewType() {
        // Rows reach this provider only when the adapter maps their bean to 1001.
        return 1001;
    }
}
