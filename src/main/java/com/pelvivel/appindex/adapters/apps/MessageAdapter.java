/*
 * Binds each AppMessageBean to an item_apps_message row, filling in its title and creation time
 * and showing the read view only when status is 0.
 */
package com.pelvivel.appindex.adapters.apps;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.apps.AppMessageBean;

public class MessageAdapter extends BaseQuickAdapter<AppMessageBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_apps_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppMessageBean item) {
        // Any status other than 0 hides the read view, so a recycled row never keeps the indicator
        // from an earlier message.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.createTime)
                .setVisible(R.id.read, item.status == 0);
    }
}
