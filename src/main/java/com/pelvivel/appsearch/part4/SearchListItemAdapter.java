/*
 * Binds each visit-and-report list item into an item_search_zoufang row, showing the visit date,
 * the population card and interview user as the title, the reporting person, and the interview
 * type as a status label. The reporting-person line goes through XZUtil together with the current
 * keyword, so setKeyword should be called before rows are bound for the keyword to apply.
 */
package com.pelvivel.appsearch.part4;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appcommon.utils.XZUtil;
import com.pelvivel.appsearch.R;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListItemBean;

import java.util.List;

public class SearchListItemAdapter extends BaseQuickAdapter<RegularVisitAndReportListItemBean, BaseViewHolder> {

    public SearchListItemAdapter(List<RegularVisitAndReportListItemBean> data) {
        super(R.layout.item_search_zoufang, data);
    }

    private String keyword;

    public void setKeyword(String key) {
        keyword = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegularVisitAndReportListItemBean item) {
        TextView tvPeojectName = (TextView) helper.itemView.findViewById(R.id.tv_title);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        tvTime.setText("走访时间：" + item.getInterviewDate());
        tvPeojectName.setText(item.getPopulationCard() + "/" + item.getInterviewUser());
        TextView reportPer = (TextView) helper.itemView.findViewById(R.id.tv_name);
        String text = "上报人：" + item.getReportPerson();
        // The reporter line is not set with setText here: the view, the keyword and the full line
        // go to XZUtil.stringInterceptionChangeRed instead, and keyword is null until setKeyword
        // has been called.
        XZUtil.stringInterceptionChangeRed(reportPer, keyword, text);
        TextView tvStatus = (TextView) helper.itemView.findViewById(R.id.tv_status);
        tvStatus.setText(item.getInterviewType());

    }
}
