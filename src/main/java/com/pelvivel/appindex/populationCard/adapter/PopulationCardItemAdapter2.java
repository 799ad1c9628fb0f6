/*
 * Binds each population card record into the item_populationcard2 row layout. It fills the name,
 * address and contact text from the record and shows a fixed local head image. Both status labels
 * are hidden, and the divider is hidden on the top row. The head image is registered as a child
 * click target, so the hosting fragment's child-click listener receives taps on it.
 */
package com.pelvivel.appindex.populationCard.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.libglide47.base.GlideImageView;

import java.util.List;

/**
 * 首页-人口卡片数据Adapter
 */
public class PopulationCardItemAdapter2 extends BaseQuickAdapter<PopulationCardList1Bean.ListBean, BaseViewHolder> {

    public PopulationCardItemAdapter2(List<PopulationCardList1Bean.ListBean> data) {
        super(R.layout.item_populationcard2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopulationCardList1Bean.ListBean item) {

        GlideImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvCheckStatus = helper.getView(R.id.tv_check_status);
        TextView tvCheckStatus1 = helper.getView(R.id.tv_check_status1);
        View viewDivide = helper.getView(R.id.view_divide);
        helper.getLayoutPosition();
        View line = helper.getView(R.id.view_divide);
        // The image is always the local default drawable. Nothing from the item selects it.
        ivHead.loadLocalImage(R.drawable.default_header, R.drawable.bg_iv_head);

        tvName.setText(item.getPeopleName());
        tvAddress.setText(item.getPeopleAddress());
        tvPhone.setText(item.getPeopleContact());
        // Rows are recycled, so the state of both status labels is reset on every bind. Otherwise
        // a reused holder could show a label or background left over from an earlier item.
        tvCheckStatus.setVisibility(View.GONE);
        tvCheckStatus1.setVisibility(View.GONE);
        tvCheckStatus.setBackgroundResource(R.color.transparent);
        tvCheckStatus1.setBackgroundResource(R.color.transparent);
        // 第一项不显示分隔线
        if(helper.getAbsoluteAdapterPosition() == 0){
            // INVISIBLE rather than GONE keeps the divider's space, so the first row keeps the
            // same height as the rest.
            viewDivide.setVisibility(View.INVISIBLE);
        }else{
            viewDivide.setVisibility(View.VISIBLE);
        }

        // Taps on iv_head are sent to the adapter's OnItemChildClickListener rather than the row
        // click listener.
        helper.addOnClickListener(R.id.iv_head);
    }
}
