/*
 * Binds the title row of a multi-type list of BjyyActFragment251Bean items: the bean's name fills
 * tv1, and only the row at position 0 also shows an edit label on tv2. Tapping that label starts
 * an activity by an implicit action built from the running app's package name. Taps on tv1 go to
 * the adapter's child-click listener.
 */
package com.pelvivel.appindex.index.apps.fragment2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

public class FenleiAct2BjyyActFragment2Style1Provider extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.activity_co_content_fenlei2_bjyyact_item2;
    }

    @Override
    public void convert(BaseViewHolder helper, BjyyActFragment251Bean item, int position) {
        TextView tv1 = helper.itemView.findViewById(R.id.tv1);

        TextView tv2 = helper.itemView.findViewById(R.id.tv2);

        tv1.setText(item.getmBean().getName());

        if (position == 0) {
            tv2.setText("编辑");

            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.FenleiAct22"));
                }
            });
        } else {
            // Recycled holders may still carry the label and listener set for position 0, so both
            // are cleared here.
            tv2.setText("");
            tv2.setOnClickListener(null);
        }

        // The adapter's item-child-click listener tells this tap apart from others by the tv1 id.
        helper.addOnClickListener(R.id.tv1);
    }

    @Override
    public int viewType() {
        // The owning adapter picks this provider only when its getViewType returns 100.
        return 100;
    }
}
