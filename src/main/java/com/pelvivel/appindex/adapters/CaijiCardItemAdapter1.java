/*
 * Binds each unit item into a grid cell showing its house name, a vacant marker, and two status
 * tags. Either tag, when present, tints the whole cell. The item's 1-based position decides the
 * right divider and the vacant image, treating the list as rows of lieshu columns. Recycled cells
 * are reset because each branch sets both visibility and background. Taps on iv_head go to the
 * adapter's child click listener.
 */
package com.pelvivel.appindex.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.populationCard.UnitDYListBean;

import java.util.List;

public class CaijiCardItemAdapter1 extends BaseQuickAdapter<UnitDYListBean.UnitDYBean, BaseViewHolder> {

    /**
     * 1-based position of the item being bound; it is held in a field but read only within
     * convert.
     */
    private int postion;
    /**
     * Column count; a cell whose position is a multiple of it ends its row.
     */
    private static int lieshu = 4;

    public CaijiCardItemAdapter1(List<UnitDYListBean.UnitDYBean> unitDYBeanList) {
        super(R.layout.item_caijicard1, unitDYBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitDYListBean.UnitDYBean userDYBean) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_check_status1 = helper.getView(R.id.tv_check_status1);
        TextView tv_check_status2 = helper.getView(R.id.tv_check_status2);
        ImageView iv_kongzhi = helper.getView(R.id.iv_kongzhi);
        View viewright = helper.getView(R.id.viewright);
        LinearLayout ll_view = helper.getView(R.id.ll_view);
        postion = helper.getAbsoluteAdapterPosition() + 1;
        // E.g. positions 4, 8 and 12 end their rows and hide the right divider, while 1-3 and 5-7
        // show it.
        if (postion%lieshu == 0) {
            viewright.setVisibility(View.GONE);
        } else {
            viewright.setVisibility(View.VISIBLE);
        }
        tv_name.setText(userDYBean.getHouseName());

        // Hidden first; only a vacant label shows it again below.
        iv_kongzhi.setVisibility(View.GONE);

        String nucleicacidLaebl = userDYBean.getNucleicacidLaebl();
        String isolationLabel = userDYBean.getIsolationLabel();
        String houseStatusLabel = userDYBean.getHouseStatusLabel();
        if(houseStatusLabel == null || "".equals(houseStatusLabel)){
            iv_kongzhi.setVisibility(View.GONE);
        }else{
            if("空置".equals(houseStatusLabel)){
                iv_kongzhi.setVisibility(View.VISIBLE);
                // Only the first row's last cell (position 4) uses kongzhi1; every other vacant
                // cell uses kongzhi.
                if(postion%lieshu == 0){
                    if(postion == 4){
                        iv_kongzhi.setBackgroundResource(R.drawable.kongzhi1);
                    }else{
                        iv_kongzhi.setBackgroundResource(R.drawable.kongzhi);
                    }
                }else{
                    iv_kongzhi.setBackgroundResource(R.drawable.kongzhi);
                }
            }else{
                iv_kongzhi.setVisibility(View.GONE);
            }
        }

        // Each tag sets its own text and background, and a non-empty tag also sets the cell
        // highlight; the second branch clears the highlight only if the first tag was empty too.
        if (!TextUtils.isEmpty(nucleicacidLaebl)) {
            ll_view.setBackgroundResource(R.color.colorFFEAEA);
            tv_check_status1.setText(userDYBean.getNucleicacidLaebl());
            tv_check_status1.setBackgroundResource(R.drawable.bg_check_status_wzhs);
        } else {
            tv_check_status1.setText("");
            tv_check_status1.setBackgroundResource(R.color.transparent);
            ll_view.setBackgroundResource(R.color.transparent);

        }
        if (!TextUtils.isEmpty(isolationLabel)) {
            ll_view.setBackgroundResource(R.color.colorFFEAEA);
            tv_check_status2.setText(isolationLabel);
            tv_check_status2.setBackgroundResource(R.drawable.bg_check_status_jjgl);
        } else {
            tv_check_status2.setText("");
            tv_check_status2.setBackgroundResource(R.color.transparent);
            // 仅当两个标签都为空时才清除高亮
            if (TextUtils.isEmpty(nucleicacidLaebl)) {
                ll_view.setBackgroundResource(R.color.transparent);
            }
        }

        helper.addOnClickListener(R.id.iv_head);
    }
}
