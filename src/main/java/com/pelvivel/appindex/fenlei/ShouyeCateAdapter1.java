/*
 * Binds each content item to a list row that shows an optional image, a title and a time. It also
 * makes the row's rl1 view report taps to the adapter's child-click listener.
 */
package com.pelvivel.appindex.fenlei;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FCate4Bean2;

public class ShouyeCateAdapter1 extends BaseQuickAdapter<FCate4Bean2, BaseViewHolder> {

    public ShouyeCateAdapter1() {
        super(R.layout.fragment_change_login_log_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FCate4Bean2 item) {

        ImageView iv1= helper.itemView.findViewById(R.id.iv1);
        TextView tv1= helper.itemView.findViewById(R.id.tv1);
        TextView tv2= helper.itemView.findViewById(R.id.tv2);

        // Visibility is set in both branches because rows are recycled. An empty image URL hides
        // the image; otherwise Glide loads it and shows a placeholder until the load finishes.
        if (TextUtils.isEmpty(item.getImg())) {
            iv1.setVisibility(View.GONE);
        }else {
            iv1.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(item.getImg())
                    .placeholder(R.drawable.default_pygn_list_image)
                    .into(iv1);

        }
        tv1.setText(item.getTitle());
        tv2.setText(item.getTime());

        helper.addOnClickListener(R.id.rl1);

    }

}
