/*
 * Binds search result entries into fragment_pyga_search_item rows showing an optional image, a
 * title and a time. Glide loads the image using the adapter's mContext, with a default drawable as
 * the placeholder.
 */
package com.pelvivel.appsearch.pygasearch;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appsearch.R;
import com.pelvivel.biz1.bean.FsSearchBean;

import java.util.List;

public class PygaSearchListAdapter extends BaseQuickAdapter<FsSearchBean.DataBean, BaseViewHolder> {
    public PygaSearchListAdapter(List<FsSearchBean.DataBean> data) {
        super(R.layout.fragment_pyga_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FsSearchBean.DataBean item) {
        ImageView iv1=(ImageView)helper.itemView.findViewById(R.id.iv1);
        TextView tv1=(TextView)helper.itemView.findViewById(R.id.tv1);
        TextView tv2=(TextView)helper.itemView.findViewById(R.id.tv2);
        // An empty or null image address collapses the ImageView with GONE, so the row takes no
        // image space. Because rows are recycled, the else branch must set VISIBLE again.
        if(TextUtils.isEmpty(item.getImg())){
            iv1.setVisibility(View.GONE);
        }else{
            iv1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.default_pygn_list_image).into(iv1);
        }
        tv1.setText(item.getTitle());
        tv2.setText(item.getTime());
    }
}
