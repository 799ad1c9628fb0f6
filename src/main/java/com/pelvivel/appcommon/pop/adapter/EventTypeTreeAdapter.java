/*
 * Binds event-type items for one of two columns chosen at construction. The checked row gets the
 * highlight text color, and in the parent column it also gets a grey background, while every other
 * parent row is reset to white. The divider is hidden under the last row.
 */
package com.pelvivel.appcommon.pop.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.biz1.bean.event.EventTypeListItemBean;
import com.pelvivel.common.R;

import java.util.List;

/**
 * 事件类型两级选择的列表：level 0 为大类列表，level 1 为小类列表。选中（isCheck）的行标红，
 * 大类行选中时另有浅底色，表示右侧正列出它的小类。
 */
public class EventTypeTreeAdapter extends BaseQuickAdapter<EventTypeListItemBean, BaseViewHolder> {

    public static final int LEVEL_PARENT = 0;
    public static final int LEVEL_CHILD = 1;

    /**
     * Fixed for the adapter's lifetime: only LEVEL_PARENT rows have their background set, and
     * child rows keep the layout's own background.
     */
    private final int level;

    public EventTypeTreeAdapter(List<EventTypeListItemBean> data, int level) {
        super(R.layout.item_view_sjsx, data);
        this.level = level;
    }

    @Override
    protected void convert(BaseViewHolder helper, EventTypeListItemBean item) {
        helper.setText(R.id.tv_name, item.getTypeName());
        helper.setTextColor(R.id.tv_name, item.isCheck() ? Color.parseColor("#E31320") : Color.parseColor("#333333"));
        if (level == LEVEL_PARENT) {
            // Both branches set a color, so a recycled row does not keep the grey of an earlier
            // checked item.
            helper.itemView.setBackgroundColor(item.isCheck() ? Color.parseColor("#F5F5F5") : Color.WHITE);
        }
        // With 5 rows, the divider is hidden only at position 4.
        helper.setVisible(R.id.view_divide, helper.getLayoutPosition() != mData.size() - 1);
    }
}
