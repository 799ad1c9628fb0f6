/*
 * Binds each role entry to a one-line list row and colours its name red when its grid id matches
 * the role saved under "roleInfo" in MMKV, otherwise dark grey. The popup calls setEnable after a
 * click to flag exactly one entry and redraw the list.
 */
package com.pelvivel.appcommon.popview.sjsx;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.common.R;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.List;

public class ZHSQsjsxAdapter extends BaseQuickAdapter<FgrxxBean3.RoleListBean, BaseViewHolder> {

    public ZHSQsjsxAdapter(List<FgrxxBean3.RoleListBean> data) {
        super(R.layout.item_view_sjsx,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FgrxxBean3.RoleListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getGridName());
        // The divider shows on every row except the last; with three items, position 2 hides it.
        helper.setVisible(R.id.view_divide,helper.getLayoutPosition() !=mData.size()-1);
        // The saved role is reread on each bind, so the highlight follows the latest stored
        // selection.
        FgrxxBean3.RoleListBean sjsxBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        // With nothing saved, the text colour is left as the layout or an earlier binding set it.
        if(sjsxBean!=null){
            // The item's grid id must be non-null here, or equals throws.
            if(item.getGridId().equals(sjsxBean.getGridId())){
                helper.setTextColor(R.id.tv_name,Color.parseColor("#E31320"));
            }else{
                helper.setTextColor(R.id.tv_name,Color.parseColor("#333333"));
            }
        }

    }

     /**
      * Sets the flag true only at position and false everywhere else; an out-of-range position
      * clears every flag.
      */
     public void setEnable(int position){
        for (int i=0;i<mData.size();i++){
            if(i==position){
                mData.get(i).setEnable(true);
            }else {
                mData.get(i).setEnable(false);
            }
        }
        notifyDataSetChanged();
     }
}
