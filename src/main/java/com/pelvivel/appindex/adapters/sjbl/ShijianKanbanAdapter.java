package com.pelvivel.appindex.adapters.sjbl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.notice.FSjkbBean;

/**
 * 事件看板: one tile per event status, its name and how many events have it.
 */
public class ShijianKanbanAdapter extends BaseQuickAdapter<FSjkbBean.DataMapBean, BaseViewHolder> {

    public ShijianKanbanAdapter() {
        super(R.layout.item_work_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, FSjkbBean.DataMapBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_tip, String.valueOf(item.getCount()));
    }
}
