/*
 * Binds a name row of view type 100: the bean's name goes into tv1. Taps on tv1 and tv2 are both
 * forwarded to the adapter's child-click listener.
 */
package com.pelvivel.appindex.index.apps.fragment3;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

public class FenleiAct2BjyyActFragment3Style1Provider extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.activity_co_content_fenlei2_bjyyact_item4;
    }

    @Override
    public void convert(BaseViewHolder helper, BjyyActFragment251Bean item, int position) {
        TextView tv1 = helper.itemView.findViewById(R.id.tv1);

        TextView tv2 = helper.itemView.findViewById(R.id.tv2);

        tv1.setText(item.getmBean().getName());

        // The listener tells the two taps apart by view id. tv2 gets no text here, so its content
        // comes from the layout.
        helper.addOnClickListener(R.id.tv1);
        helper.addOnClickListener(R.id.tv2);
    }

    @Override
    public int viewType() {
        return 100;
    }
}
