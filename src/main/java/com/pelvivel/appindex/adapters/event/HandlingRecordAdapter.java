/*
 * Lists HandlingRecordBean steps in item_event_handling_records rows with a title from getTopText,
 * a note, the handling time and a state icon. The show button appears only when handleResult is 7,
 * and its taps go to the item-child click listener.
 */
package com.pelvivel.appindex.adapters.event;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.HandlingRecordBean;

import java.util.List;

public class HandlingRecordAdapter extends BaseQuickAdapter<HandlingRecordBean, BaseViewHolder> {

    public HandlingRecordAdapter(List<HandlingRecordBean> list) {
        super(R.layout.item_event_handling_records, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandlingRecordBean item) {
        helper.addOnClickListener(R.id.show);
        String title = item.getTopText();
        String note = "";
        // The note joins handler name and suggestion with a dash when both are set, uses whichever
        // one is set otherwise, and stays empty when neither is. For example, name A and
        // suggestion B give "A-B".
        if (TextUtils.isEmpty(item.handleName) && !TextUtils.isEmpty(item.handleSuggestion)) {
            note = item.handleSuggestion;
        } else if (!TextUtils.isEmpty(item.handleName) && TextUtils.isEmpty(item.handleSuggestion)) {
            note = item.handleName;
        } else if (!TextUtils.isEmpty(item.handleName) && !TextUtils.isEmpty(item.handleSuggestion)) {
            note = item.handleName + "-" + item.handleSuggestion;
        }
        helper.setText(R.id.tv_title, title)
                .setText(R.id.tv_note, note)
                .setText(R.id.tv_time, item.handleTimeStr)
        ;
        helper.getView(R.id.show).setVisibility(item.handleResult == 7 ? View.VISIBLE : View.GONE);
        // The connecting line shows on every row except the last.
        helper.setVisible(R.id.line, helper.getLayoutPosition() < mData.size() - 1);
        // handleResult 0 gets state_n, and any other value gets state_y.
        helper.setImageResource(R.id.iv_icon, item.handleResult == 0 ? R.drawable.state_n : R.drawable.state_y);

    }

}
