/*
 * Binds a list of BaseShowBean items into single-line rows. Each row's tv_name shows getShowText()
 * and is highlighted when isEnable() is true.
 */
package com.pelvivel.appcommon.pop.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.biz1.bean.common.BaseShowBean;
import com.pelvivel.common.R;

import java.util.List;

/**
 * 通用下拉列表的适配器：每行显示 getShowText()，选中（enable）的行标红。
 * 行布局默认 item_view_sjsx，也可传入含 tv_name 的其他行布局。
 */
public class CommonXpopAdapter<T extends BaseShowBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonXpopAdapter(List<T> data) {
        this(data, R.layout.item_view_sjsx);
    }

    /**
     * Any layout passed in must contain a view with id tv_name, because convert writes to it.
     */
    public CommonXpopAdapter(List<T> data, int itemLayoutRes) {
        super(itemLayoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_name, item.getShowText());
        helper.setTextColor(R.id.tv_name, item.isEnable() ? Color.parseColor("#E31320") : Color.parseColor("#333333"));
    }
}
