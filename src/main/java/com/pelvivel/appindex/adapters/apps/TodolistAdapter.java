/*
 * Binds each AppMessageBean to an item_apps_to_do_list row with its title and creation time, plus
 * a tv_go button.
 */
package com.pelvivel.appindex.adapters.apps;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.apps.AppMessageBean;

public class TodolistAdapter extends BaseQuickAdapter<AppMessageBean, BaseViewHolder> {

    public TodolistAdapter() {
        super(R.layout.item_apps_to_do_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppMessageBean item) {
        // Registering tv_go here sends its taps to the base adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.tv_go);
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.createTime);
    }

}
