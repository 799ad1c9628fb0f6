/*
 * Renders one population-card tag chip. The tag name goes into tv_screen, and the bean's enable
 * flag sets the selected state of both the shadow container and the text, so the chip's look
 * follows the data on every rebind.
 */
package com.pelvivel.appindex.regularvisits.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.regularvisits.PoCardBean;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;

import java.util.List;

public class VisitPoCardAdapter extends BaseQuickAdapter<PoCardBean, BaseViewHolder> {
    public VisitPoCardAdapter(List<PoCardBean> data) {
        super(R.layout.item_visit_population_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoCardBean item) {
        // Registers sd_screen for child clicks, so taps reach whatever child-click listener is set
        // on this adapter.
        helper.addOnClickListener(R.id.sd_screen);
        ShadowLayouts sd_screen = helper.getView(R.id.sd_screen);
        TextView tv_screen = helper.getView(R.id.tv_screen);
        tv_screen.setText(item.tagName);
        sd_screen.setSelected(item.enable);
        tv_screen.setSelected(item.enable);
    }

}
