package com.pelvivel.appindex.adapters.sjbl;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.notice.FDbsjBean;

/**
 * 待办事件: one row per to-do event (title, time, source), with the "接收" button for events
 * still waiting to be received (status 1).
 */
public class DaibanShijianAdapter extends BaseQuickAdapter<FDbsjBean.ListBean, BaseViewHolder> {

    public DaibanShijianAdapter() {
        super(R.layout.item_event_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, FDbsjBean.ListBean item) {
        // Taps on the receive button go to the adapter's child click listener.
        helper.addOnClickListener(R.id.sd_receive);
        helper.setText(R.id.tv_title, item.getEventTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_type_name, item.getSourceName());
        boolean daijieshou = item.getEventStatus() == 1;
        helper.getView(R.id.sd_receive).setVisibility(daijieshou ? View.VISIBLE : View.GONE);
        helper.getView(R.id.sd_duban).setVisibility(View.GONE);
        ImageView iv_state = helper.getView(R.id.iv_state);
        iv_state.setImageResource(daijieshou ? R.drawable.ic_daijieshou : R.drawable.ic_banlizhong);
        helper.getView(R.id.view_divide).setVisibility(helper.getLayoutPosition() == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
