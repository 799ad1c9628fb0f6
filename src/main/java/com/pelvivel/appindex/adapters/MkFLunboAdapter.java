/*
 * Feeds the banner with one page per BjyyBeanYewu3, loading each bean's getImg() into the page's
 * image view with Glide.
 */
package com.pelvivel.appindex.adapters;

import com.bumptech.glide.Glide;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 首页轮播图: one page per banner item, showing its image.
 */
public class MkFLunboAdapter extends BannerImageAdapter<BjyyBeanYewu3> {

    public MkFLunboAdapter(List<BjyyBeanYewu3> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BjyyBeanYewu3 data, int position, int size) {
        // Binding Glide to the page's itemView ties the load to that view's lifetime.
        Glide.with(holder.itemView).load(data.getImg()).into(holder.imageView);
    }
}
