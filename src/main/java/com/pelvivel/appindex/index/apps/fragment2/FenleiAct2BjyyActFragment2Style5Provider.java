/*
 * Draws one cell of a five-per-row grid for BjyyActFragment251Bean items, with a rounded icon, a
 * name and a plus badge. The bean's enable flag and image URL decide which of these views are
 * visible. Taps on the icon and the badge go to the adapter's child-click listener.
 */
package com.pelvivel.appindex.index.apps.fragment2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;
import com.pelvivel.libglide47.base.GlideImageView;

/**
 * 五分之一的样式
 */
public class FenleiAct2BjyyActFragment2Style5Provider extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

    private String currentPos = "-10000";
    private int visible = View.VISIBLE;

    public void setCurrentPos(String currentPos, int visible) {
        this.currentPos = currentPos;
        this.visible = visible;
    }

    @Override
    public int layout() {
        return R.layout.activity_co_content_fenlei2_bjyyact_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BjyyActFragment251Bean item, int position) {
        GlideImageView ivIcon = helper.itemView.findViewById(R.id.iv1);
        TextView tvName = helper.itemView.findViewById(R.id.tv1);
        TextView tv2 = helper.itemView.findViewById(R.id.tv2);

        // The plus drawable is set on every bind, whether or not the badge ends up visible.
        tv2.setBackgroundResource(R.drawable.dt_icon_jiahao);

        ivIcon.setShapeType(1);
        ivIcon.setRadius(6);

        // When the image cannot be shown, the default drawable appears in its place.
        ivIcon.loadImage(item.getmBean().getImg(), R.drawable.icon_com_default1);
        tvName.setText(item.getmBean().getName());

        //未启用时：无图片的隐藏，有图片的显示+
        if (!item.getmBean().isEnable()) {
            // Each branch sets both views, so a recycled cell keeps no stale state. Disabled with
            // no image hides both. Disabled with an image shows the icon and the plus. Enabled
            // shows the icon only.
            if(TextUtils.isEmpty(item.getmBean().getImg())){
                tv2.setVisibility(View.GONE);
                ivIcon.setVisibility(View.GONE);
            }else {
                //显示+号
                tv2.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.VISIBLE);
            }
        }else {
            tv2.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
        }

        // Both ids are registered even when the views are GONE. A hidden view receives no taps.
        helper.addOnClickListener(R.id.iv1);
        helper.addOnClickListener(R.id.tv2);
    }

    @Override
    public int viewType() {
        return 500;
    }

}
