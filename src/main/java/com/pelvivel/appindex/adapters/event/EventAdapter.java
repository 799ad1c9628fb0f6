/*
 * Binds each EventBean to an item_event_one card. The card shows the title, creation time and
 * source name, a receive layout only for eventStatus 1, the sd_duban layout when oversee is set,
 * and a status icon chosen from eventStatus. Taps on sd_receive go to the base adapter's
 * item-child click listener.
 */
package com.pelvivel.appindex.adapters.event;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;

import java.util.List;

public class EventAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {

    public EventAdapter(List<EventBean> data) {
        super(R.layout.item_event_one, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EventBean item) {
        ShadowLayouts duban = helper.getView(R.id.sd_duban);
        ShadowLayouts stateLayout = helper.getView(R.id.sd_receive);
        ImageView iv_state = helper.getView(R.id.iv_state);
        View divide = helper.getView(R.id.view_divide);
        helper.addOnClickListener(R.id.sd_receive);
        helper.setText(R.id.tv_title, item.eventTitle);
        helper.setText(R.id.tv_time, item.createTime);
        helper.setText(R.id.tv_type_name, item.sourceName);
        if (item.eventStatus == 1) {
            stateLayout.setVisibility(View.VISIBLE);
        } else {
            stateLayout.setVisibility(View.GONE);
        }
        // Only the last row hides its divider, using INVISIBLE so the space is kept. With 5
        // events, that is the row at position 4.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            divide.setVisibility(View.INVISIBLE);
        } else {
            divide.setVisibility(View.VISIBLE);
        }
        if (item.oversee) {
            duban.setVisibility(View.VISIBLE);
        } else {
            duban.setVisibility(View.GONE);
        }
        // Statuses 1, 2, 3, 4, 5 and 7 each map to their own drawable. Any other value, such as 0
        // or 6, gets a transparent drawable so a recycled row drops its earlier icon.
        switch (item.eventStatus) {
            case 7:
                iv_state.setImageResource(R.drawable.ic_yipingjia);
                break;
            case 5:
                iv_state.setImageResource(R.drawable.ic_yiguanbi);
                break;
            case 4:
                iv_state.setImageResource(R.drawable.ic_yituihui);
                break;
            case 3:
                iv_state.setImageResource(R.drawable.ic_completed);
                break;
            case 2:
                iv_state.setImageResource(R.drawable.ic_banlizhong);
                break;
            case 1:
                iv_state.setImageResource(R.drawable.ic_daijieshou);
                break;
            default:
                iv_state.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
        }
    }

}
