/*
 * Binds HandlingRecordBean children to item_event_handling_records_child rows with sort number,
 * title, state name and time. view_icon shows only on the first row.
 */
package com.pelvivel.appindex.adapters.event;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.HandlingRecordBean;

import java.util.List;

public class HandlingRecordChildAdapter extends BaseQuickAdapter<HandlingRecordBean, BaseViewHolder> {

    public HandlingRecordChildAdapter(List<HandlingRecordBean> list) {
        super(R.layout.item_event_handling_records_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandlingRecordBean item) {
        // Appending "" turns sort into text; passing a bare int would pick setText's
        // string-resource overload instead.
        helper.setVisible(R.id.view_icon, helper.getLayoutPosition() == 0)
                .setText(R.id.tv_sort, item.sort + "")
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_note, item.stateName)
                .setText(R.id.tv_time, item.time);

    }

}
