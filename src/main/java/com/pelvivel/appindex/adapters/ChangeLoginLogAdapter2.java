/*
 * Binds items into the login-log row layout, showing title and time text plus an image loaded
 * through Glide. Taps on the whole rl1 row go to the adapter's child click listener.
 */
package com.pelvivel.appindex.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FCate4Bean2;

import java.util.List;

/**
 * 登录日志adapter
 */
public class ChangeLoginLogAdapter2 extends BaseQuickAdapter<FCate4Bean2, BaseViewHolder> {
    public ChangeLoginLogAdapter2(List<FCate4Bean2> data) {
        super(R.layout.fragment_change_login_log_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FCate4Bean2 dataBean) {
        RelativeLayout rl1 = helper.itemView.findViewById(R.id.rl1);
        ImageView iv1 = helper.itemView.findViewById(R.id.iv1);
        TextView tv1 = helper.itemView.findViewById(R.id.tv1);
        TextView tv2 = helper.itemView.findViewById(R.id.tv2);

        // A null or empty image hides iv1. The else branch makes it visible again, which a
        // recycled row needs after it was hidden.
        if (TextUtils.isEmpty(dataBean.getImg())) {
            iv1.setVisibility(View.GONE);
        } else {
            iv1.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(dataBean.getImg())
                    .placeholder(R.drawable.default_pygn_list_image)
                    .into(iv1);
        }

        tv1.setText(dataBean.getTitle());
        tv2.setText(dataBean.getTime());

        // Registered on every bind so each row's rl1 reports its own position to the child click
        // listener.
        helper.addOnClickListener(R.id.rl1);


    }
}
