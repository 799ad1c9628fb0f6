/*
 * Binds each WorkMessageBean to a row of the message list, showing the app icon, app name, message
 * title, content and creation time.
 */
package com.pelvivel.appindex.index.work.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.work.WorkMessageBean;
import com.pelvivel.libglide47.base.GlideImageView;

import java.util.List;

public class WorkMessageListAdapter extends BaseQuickAdapter<WorkMessageBean, BaseViewHolder> {
    public WorkMessageListAdapter(List<WorkMessageBean> data) {
        super(R.layout.item_work_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkMessageBean item) {
        // A null icon URL is replaced with an empty string, so loadImage never receives null;
        // ic_work_message is passed as the drawable to use alongside it.
        String iconUrl = item.getIconUrl()==null?"":item.getIconUrl();
        GlideImageView icon = helper.getView(R.id.iv);
        TextView title = helper.getView(R.id.tv_title);
        TextView time = helper.getView(R.id.tv_time);
        TextView message_title = helper.getView(R.id.tv_message_title);
        TextView message_content = helper.getView(R.id.tv_message_content);

        icon.loadImage(iconUrl, R.drawable.ic_work_message);
        title.setText(item.getAppName());
        message_title.setText(item.getTitle());
        message_content.setText(item.getContent());
        time.setText(item.getCreateTime());
    }
}
