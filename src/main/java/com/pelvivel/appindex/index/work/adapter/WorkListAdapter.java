/*
 * Binds each WorkTypeBean to a row of the work module list: an icon loaded from the bean's icon
 * address with worktypeicon as the default drawable, the module name, the last message time and
 * the unread count. The tip line always shows a fixed test text, which is not taken from the bean.
 */
package com.pelvivel.appindex.index.work.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.work.WorkTypeBean;
import com.pelvivel.libglide47.base.GlideImageView;

import java.util.List;

public class WorkListAdapter extends BaseQuickAdapter<WorkTypeBean, BaseViewHolder> {
    public WorkListAdapter(List<WorkTypeBean> data) {
        super(R.layout.item_work_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeBean item) {
        View convertView = helper.getView(R.id.cl_parent);
        GlideImageView icon = helper.getView(R.id.iv);
        TextView title = helper.getView(R.id.tv_title);
        TextView content = helper.getView(R.id.tv_tip);
        TextView content_1 = helper.getView(R.id.tv_time);
        TextView number = helper.getView(R.id.tv_unread);


        icon.loadImage(item.getIcon(), R.drawable.worktypeicon);
        title.setText(item.getModuleName());
        content.setText("测试数据");
        content_1.setText(item.getLastMsgTime());
        number.setText(item.getUnreadCount());

        // The background is set in both branches because a recycled row would otherwise keep the
        // previous item's background.
        if(item.isEnable()){
            convertView.setBackgroundResource(R.drawable.apps_shape_gradient_left_bg1);
        }else{
            convertView.setBackgroundColor(mContext.getColor(R.color.transparent));
        }

    }


}
