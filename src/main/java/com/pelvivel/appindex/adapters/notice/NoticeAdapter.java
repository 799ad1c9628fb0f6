package com.pelvivel.appindex.adapters.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.notice.NotifyBean;

/**
 * 通知列表: one row per notice, its title and send time; the read marker shows while it is unread.
 */
public class NoticeAdapter extends BaseQuickAdapter<NotifyBean.ListBean, BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.item_apps_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setVisible(R.id.read, !item.isRead());
    }
}
