/*
 * Binds each WorknemchBean.ListBean to an item_work_type tile, showing its name as the title and
 * its count as the tip.
 */
package com.pelvivel.appindex.adapters.workbench;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.notice.WorknemchBean;

/**
 * 工作台数据看板: one tile per statistic of the grid, its name and value.
 */
public class KanbanAdapter extends BaseQuickAdapter<WorknemchBean.ListBean, BaseViewHolder> {

    public KanbanAdapter() {
        super(R.layout.item_work_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorknemchBean.ListBean item) {
        // String.valueOf turns the count into text before it is set on the tip view.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_tip, String.valueOf(item.getCount()));
    }
}
