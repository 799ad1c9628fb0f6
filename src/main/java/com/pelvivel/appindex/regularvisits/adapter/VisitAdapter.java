/*
 * Binds each visit or report record into an item_regular_visits row: the visit type, a title
 * joining population card and interviewed person, and labelled reporter and visit-time lines.
 */
package com.pelvivel.appindex.regularvisits.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListItemBean;

import java.util.List;

/**
 * 定期走访/落实上报列表
 */
public class VisitAdapter extends BaseQuickAdapter<RegularVisitAndReportListItemBean, BaseViewHolder> {


    public VisitAdapter(List<RegularVisitAndReportListItemBean> data) {
        super(R.layout.item_regular_visits, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegularVisitAndReportListItemBean item) {
        // The title is the card and the user joined by a slash, so card "A" and user "B" show as
        // "A/B".
        helper.setText(R.id.tv_type, item.getInterviewType()).
                setText(R.id.tv_title, item.getPopulationCard() + "/" + item.getInterviewUser()).
                setText(R.id.tv_name, "上报人:" + item.getReportPerson()).
                setText(R.id.tv_time, "走访时间:" + item.getInterviewDate());
    }
}
