/*
 * Binds each JobRemindTypeBean to an item_work_type row, filling the title, tip, time and unread
 * views straight from the bean's public fields; no click handling is set up here.
 */
package com.pelvivel.appindex.adapters.remind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.jobremind.JobRemindTypeBean;

/**
 * 工作提醒分类: one row per reminder type with its latest text, time and unread count.
 */
public class JobremindLeftAdapter extends BaseQuickAdapter<JobRemindTypeBean, BaseViewHolder> {

    public JobremindLeftAdapter() {
        super(R.layout.item_work_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobRemindTypeBean item) {
        // All four views are set on every bind, so a recycled row never keeps an earlier item's
        // text.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_tip, item.content)
                .setText(R.id.tv_time, item.time)
                .setText(R.id.tv_unread, item.count);
    }
}
