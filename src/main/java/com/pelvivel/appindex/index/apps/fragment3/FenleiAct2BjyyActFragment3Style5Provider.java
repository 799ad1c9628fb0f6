/*
 * Renders a grid cell of view type 500: a rounded icon loaded by Glide, the bean's name, and a
 * plus badge on tv2. Whether the bean is enabled, and whether it has an image, decides what shows.
 */
package com.pelvivel.appindex.index.apps.fragment3;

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
public class FenleiAct2BjyyActFragment3Style5Provider extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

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
        GlideImageView iv1 = helper.itemView.findViewById(R.id.iv1);
        TextView tv1 = helper.itemView.findViewById(R.id.tv1);
        TextView tv2 = helper.itemView.findViewById(R.id.tv2);

        // The badge background is reapplied on every bind because holders are reused across items.
        tv2.setBackgroundResource(R.drawable.dt_icon_jiahao);

        iv1.setShapeType(1);
        iv1.setRadius(6);

        // The default icon stands in while the image loads or when it fails.
        iv1.loadImage(item.getmBean().getImg(), R.drawable.icon_com_default1);
        tv1.setText(item.getmBean().getName());

        //未启用时：无图片的隐藏，有图片的显示+
        if (!item.getmBean().isEnable()) {
            // An empty or null image URL hides both views for a disabled item. A disabled item
            // with an image keeps the icon and shows the plus. An enabled item hides only the
            // plus.
            if(TextUtils.isEmpty(item.getmBean().getImg())){
                tv2.setVisibility(View.GONE);
                iv1.setVisibility(View.GONE);
            }else {
                //显示+号
                tv2.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.VISIBLE);
            }
        }else {
            tv2.setVisibility(View.GONE);
            iv1.setVisibility(View.VISIBLE);
        }

        // Clicks on the icon and the plus reach the adapter's child-click listener, keyed by the
        // iv1 and tv2 ids.
        helper.addOnClickListener(R.id.iv1);
        helper.addOnClickListener(R.id.tv2);
    }

    @Override
    public int viewType() {
        return 500;
    }

}
