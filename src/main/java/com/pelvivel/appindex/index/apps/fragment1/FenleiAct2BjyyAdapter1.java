/*
 * List adapter that binds each BjyyActFragment251Bean to a row. The row shows an image loaded by
 * Glide from the nested bean's image field, the nested bean's name, and a second text view with a
 * fixed background. Taps on the image and on that text view are reported as child clicks.
 */
package com.pelvivel.appindex.index.apps.fragment1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

public class FenleiAct2BjyyAdapter1 extends BaseQuickAdapter<BjyyActFragment251Bean, BaseViewHolder> {

    public FenleiAct2BjyyAdapter1() {
        super(R.layout.activity_co_content_fenlei2_bjyyact_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BjyyActFragment251Bean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv1);
        TextView textView1 = helper.itemView.findViewById(R.id.tv1);
        TextView textView2 = helper.itemView.findViewById(R.id.tv2);
        // Background and visibility are reset on every bind, so a recycled row always shows this
        // text view the same way.
        textView2.setBackgroundResource(R.drawable.dt_icon_jianjian1);
        Glide.with(helper.itemView)
                .load(item.getmBean().getImg())
                .into(imageView);
        textView1.setText(item.getmBean().getName());

        textView2.setVisibility(View.VISIBLE);

        // Registering these ids routes taps to the adapter's item-child click listener, which
        // tells the image and the text view apart by view id.
        helper.addOnClickListener(R.id.tv2);
        helper.addOnClickListener(R.id.iv1);
    }
}
