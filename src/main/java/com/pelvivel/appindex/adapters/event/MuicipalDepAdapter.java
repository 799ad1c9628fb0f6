/*
 * Shows MuniicipalDepBean units as a checklist in the item_assign_network row layout. Tapping a
 * row flips its enable flag, but only when the unit has a worker. Rows with isEdit set are
 * disabled, and units without a worker are drawn in the grey color. getSel and getSelText read the
 * same flags back for the caller.
 */
package com.pelvivel.appindex.adapters.event;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.MuniicipalDepBean;

import java.util.ArrayList;
import java.util.List;

public class MuicipalDepAdapter extends BaseQuickAdapter<MuniicipalDepBean, BaseViewHolder> {

    public MuicipalDepAdapter(List<MuniicipalDepBean> data) {
        super(R.layout.item_assign_network, data);
    }


    /**
     * Returns a new list of enabled units, skipping those marked isEdit. For example, enabled X
     * plus enabled-and-edit Y give [X].
     */
    public List<MuniicipalDepBean> getSel() {
        List<MuniicipalDepBean> beans = new ArrayList<>();
        for (MuniicipalDepBean bean : mData) {
            if (bean.enable && !bean.isEdit) {
                beans.add(bean);
            }
        }
        return beans;
    }
    /**
     * Joins the unitName of every enabled unit, isEdit ones included, with commas and trims the
     * trailing comma. X and Y give "X,Y", and nothing enabled gives "".
     */
    public String getSelText() {
        StringBuilder text = new StringBuilder();
        for (MuniicipalDepBean bean : mData) {
            if (bean.enable) {
                text.append(bean.unitName).append(",");
            }
        }
        if (StringUtils.isEmpty(text)) {
            return "";
        } else {
            return text.substring(0, text.length() - 1);
        }
    }
    @Override
    protected void convert(final BaseViewHolder helper, final MuniicipalDepBean item) {
        helper.setText(R.id.tv_name, item.unitName)
                .setVisible(R.id.iv_enable, item.enable)
                .setVisible(R.id.line_top, helper.getLayoutPosition() == 0)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(item.hasWorker ?
                        helper.itemView.getContext() : helper.itemView.getContext(), item.hasWorker ?
                        R.color.colorFF333333 : R.color.colorBDBDBD));

        if (item.isEdit) {
            helper.itemView.setEnabled(false);
        } else {
            helper.itemView.setEnabled(true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!item.hasWorker) {
                    return;
                }
                // The bean itself is changed, so later getSel and getSelText calls reflect the
                // tap, and the single row is rebound.
                item.enable = !item.enable;
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }
}
