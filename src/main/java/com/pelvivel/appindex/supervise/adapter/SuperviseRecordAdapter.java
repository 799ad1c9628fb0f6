/*
 * Renders read-only supervision record rows. The title line is the event number drawn in a fixed
 * colour, followed by the event title, and the time line joins a fixed label, the create time and
 * the source name.
 */
package com.pelvivel.appindex.supervise.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;

import java.util.List;

public class SuperviseRecordAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {

    public SuperviseRecordAdapter(@Nullable List<EventBean> data) {
        super(R.layout.item_supervise_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBean item) {
        TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
        View bl = helper.itemView.findViewById(R.id.tv_line);
        TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        ShadowLayouts shadowLayouts = helper.itemView.findViewById(R.id.sd_look);
        // The badge is made non-clickable so it does not react to taps on the row.
        shadowLayouts.setClickable(false);
        String s = item.eventNumber;
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(s);
        // The colour span runs from 0 to the number's length and is exclusive at both ends, so the
        // title appended next keeps the default colour; for an eventNumber of "A123", only those
        // four characters are coloured.
        spannableBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(helper.itemView.getContext(), R.color.colorE31320)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.append(" " + item.eventTitle);
        tv_title.setText(spannableBuilder);
        tv_time.setText("督办时间: " + item.createTime + "  " + item.sourceName);
    }
}
