/*
 * A single-choice filter list over any BaseScreenBean subtype. setEnable marks one item, and each
 * bound row shows the chosen text in #E31320 and the rest in #333333. Taps on the parent view
 * reach the item-child click listener.
 */
package com.pelvivel.appindex.adapters.event;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.BaseScreenBean;

import java.util.List;

public class ScreenAdapter<T extends BaseScreenBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ScreenAdapter(List<T> data) {
        super(R.layout.item_event_screen, data);
    }

    /**
     * Sets enable on the item at pos and clears it on all others, then rebinds every row. A pos
     * outside 0 to size-1 leaves nothing selected.
     */
    public void setEnable(int pos) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == pos) {
                mData.get(i).setEnable(true);
            } else {
                mData.get(i).setEnable(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.addOnClickListener(R.id.parent);
        helper.setText(R.id.tv_name, item.getText());
        // The divider is hidden only under the last row.
        helper.setVisible(R.id.view_divide, helper.getLayoutPosition() != mData.size() - 1);
        if (item.getEnable()) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#E31320"));
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }
    }

}
