/*
 * Binds login-log entries into fragment_change_login_log_item rows. Each row shows the client name
 * and type as text, and iv1 is loaded through Glide with the client name as its source. A
 * placeholder drawable shows while the image loads.
 */
package com.pelvivel.appindex.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FsLogLoginBean;

import java.util.List;

/**
 * 登录日志adapter
 */
public class ChangeLoginLogAdapter extends BaseQuickAdapter<FsLogLoginBean.DataBean, BaseViewHolder> {
    public ChangeLoginLogAdapter(List<FsLogLoginBean.DataBean> data) {
        super(R.layout.fragment_change_login_log_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FsLogLoginBean.DataBean data) {
        ImageView iv1 = helper.itemView.findViewById(R.id.iv1);
        TextView tv1 = helper.itemView.findViewById(R.id.tv1);
        TextView tv2 = helper.itemView.findViewById(R.id.tv2);

        Glide.with(mContext)
                .load(data.getClientName())
                .placeholder(R.drawable.default_pygn_list_image)
                .into(iv1);
        tv1.setText(data.getClientName());
        tv2.setText(data.getType());
    }
}
