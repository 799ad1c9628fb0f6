/*
 * Backs a checkbox list of events for batch handling and keeps each row's selection in its
 * EventBean's check field. Rows whose oversee flag is set are locked: changeCheck leaves them
 * alone, isCheckAll skips them, getChecks leaves them out, and convert draws them disabled with a
 * badge. A select-all control can call changeCheck and then read isCheckAll and getChecks, and all
 * three walk the same getData() list.
 */
package com.pelvivel.appindex.supervise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;

import java.util.ArrayList;
import java.util.List;

public class SuperviseAllHandleAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {

    public SuperviseAllHandleAdapter(@Nullable List<EventBean> data) {
        super(R.layout.item_supervise_allhandle, data);
    }

    /**
     * Sets check on every row that is not overseen, then redraws all rows, since any of them may
     * have changed.
     */
    public void changeCheck(boolean isCheck) {
        for (EventBean ev : getData()) {
            if (!ev.oversee) {
                ev.check = isCheck;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gives true when every selectable row is checked; an empty list, or one with only overseen
     * rows, also gives true.
     */
    public boolean isCheckAll() {
        for (EventBean ev : getData()) {
            if (!ev.oversee && !ev.check) return false;
        }
        return true;
    }

    /**
     * Collects eventId, not id, from the checked selectable rows in list order, and gives an empty
     * list when none are checked.
     */
    public List<String> getChecks() {
        List<String> checks = new ArrayList<>();
        for (EventBean ev : getData()) {
            if (!ev.oversee && ev.check) {
                checks.add(ev.eventId);
            }
        }
        return checks;
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBean item) {
        ImageView select = helper.itemView.findViewById(R.id.rad_select);
        TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
        TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        ShadowLayouts shadowLayouts = helper.itemView.findViewById(R.id.sd_look);
        tv_title.setText(item.eventTitle);
        tv_time.setText(item.createTime + "  " + item.sourceName);
        // An overseen row shows the badge and a disabled icon whatever its check value is; any
        // other row picks its icon from check.
        if (item.oversee) {
            shadowLayouts.setVisibility(View.VISIBLE);
            select.setEnabled(false);
            select.setImageResource(R.drawable.check_n_o);
        } else {
            shadowLayouts.setVisibility(View.GONE);
            select.setEnabled(true);
            if (item.check) {
                select.setImageResource(R.drawable.check_y);
            } else {
                select.setImageResource(R.drawable.check_n_c);
            }
        }
    }
}
