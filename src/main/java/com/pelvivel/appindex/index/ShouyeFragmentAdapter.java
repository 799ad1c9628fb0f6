/*
 * Binds each navigation entry to a footer item: the name is shown only when non-empty, and the
 * entry's enabled flag picks the selected or plain look by setting the pressed state, the order of
 * the two network images and a red or black text colour. Clicks on the iv1 view go to the
 * adapter's child-click listener.
 */
package com.pelvivel.appindex.index;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appcommon.AppCommonUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;

public class ShouyeFragmentAdapter extends
BaseQuickAdapter<BjyyBeanYewu3, BaseViewHolder>
{
    public ShouyeFragmentAdapter() {
        super(R.layout.activity_shouyef_footer_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BjyyBeanYewu3 bjyyBeanYewu2) {

        ImageView iv_imgurl=holder.itemView.findViewById(R.id.iv_imgurl);
        TextView tv_content1=holder.itemView.findViewById(R.id.tv_content1);
        if(TextUtils.isEmpty(bjyyBeanYewu2.getName())){
            tv_content1.setVisibility(View.GONE);
        }else{
            tv_content1.setVisibility(View.VISIBLE);
        }
         // The text is set even when the view is hidden, so a recycled holder shows no stale name.
         tv_content1.setText(bjyyBeanYewu2.getName());
         if(bjyyBeanYewu2.isEnable()) {
             iv_imgurl.setPressed(true);
             // For the selected entry the press image is passed first. For the others the normal
             // image is passed first.
             AppCommonUtils.addSeletorFromNet(bjyyBeanYewu2.getImg_press(), bjyyBeanYewu2.getImg_normal(), iv_imgurl);
             tv_content1.setTextColor(ContextCompat.getColor(mContext, R.color.red));
         }else{
             iv_imgurl.setPressed(false);
             AppCommonUtils.addSeletorFromNet(bjyyBeanYewu2.getImg_normal(),bjyyBeanYewu2.getImg_press(),iv_imgurl);
             tv_content1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
         }

        holder.addOnClickListener(R.id.iv1);
    }

}
