/*
 * Extends the app-grid adapter with three extra row kinds, choosing each row's view type from the
 * bean's type field. 120, 121 and 122 are served by the nested providers here, and any other value
 * falls back to the parent's mapping. Each provider pairs one layout with one view type and binds
 * from the bean's getmBean() data. registerItemProvider adds them after the parent's own
 * providers.
 */
package com.pelvivel.appindex.addrecycleview.fragment2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.apps.fragment2.FenleiAct2BjyyActFragment251Adapter;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

import java.util.List;

/**
 * The app grid adapter (types 1, 5, 11 of FenleiAct2BjyyActFragment251Adapter) plus the content
 * rows of the news page: 120 category header, 121 article (blank fillers have id "-1"), 122 full
 * row.
 */
public class BjyyActFragment251Adapter extends FenleiAct2BjyyActFragment251Adapter {

    /**
     * These values must not collide with the parent's view types, or the wrong provider would bind
     * the row.
     */
    public final static int STYLE_CATE = 120;
    public final static int STYLE_ITEM = 121;
    public final static int STYLE_ROW = 122;

    public BjyyActFragment251Adapter(List<BjyyActFragment251Bean> data) {
        super(data);
    }

    @Override
    protected int getViewType(BjyyActFragment251Bean info) {
        // Example: type 121 returns 121 and is bound by ItemProvider; type 5 goes to the parent's
        // mapping.
        if (info.type == STYLE_CATE || info.type == STYLE_ITEM || info.type == STYLE_ROW) {
            return info.type;
        }
        return super.getViewType(info);
    }

    @Override
    public void registerItemProvider() {
        // The parent's providers stay registered so grid rows keep working next to the new kinds.
        super.registerItemProvider();
        mProviderDelegate.registerProvider(new CateProvider());
        mProviderDelegate.registerProvider(new ItemProvider());
        mProviderDelegate.registerProvider(new RowProvider());
    }

    /**
     * Category header: the category name.
     */
    public static class CateProvider extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

        @Override
        public int layout() {
            return R.layout.activity_co_content_fenlei2_bjyyact_item2;
        }

        @Override
        public void convert(BaseViewHolder helper, BjyyActFragment251Bean item, int position) {
            // Headers reuse a two-text layout: tv1 carries the name.
            helper.setText(R.id.tv1, item.getmBean().getName());
            // tv2 is cleared every bind so a recycled view never shows leftover text.
            helper.setText(R.id.tv2, "");
        }

        @Override
        public int viewType() {
            return STYLE_CATE;
        }
    }

    /**
     * Article: image, title and time (the time is carried in img_normal). A blank filler cell
     * shows nothing.
     */
    public static class ItemProvider extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

        @Override
        public int layout() {
            return R.layout.fragment_change_login_log_item;
        }

        @Override
        public void convert(BaseViewHolder helper, BjyyActFragment251Bean item, int position) {
            ImageView iv1 = helper.getView(R.id.iv1);
            // With no image, iv1 is hidden and the text takes the row alone.
            if (TextUtils.isEmpty(item.getmBean().getImg())) {
                iv1.setVisibility(View.GONE);
            } else {
                iv1.setVisibility(View.VISIBLE);
                // The placeholder shows while the image loads.
                Glide.with(mContext).load(item.getmBean().getImg()).placeholder(R.drawable.default_pygn_list_image).into(iv1);
            }
            helper.setText(R.id.tv1, item.getmBean().getName());
            helper.setText(R.id.tv2, item.getmBean().getImg_normal());
            // Only real articles register rl1 with the adapter's child click listener, so fillers
            // with id "-1" have no handler added.
            if (!"-1".equals(item.getmBean().getId())) {
                helper.addOnClickListener(R.id.rl1);
            }
        }

        @Override
        public int viewType() {
            return STYLE_ITEM;
        }
    }

    /**
     * Full-width row; the layout alone decides what it shows.
     */
    public static class RowProvider extends BaseItemProvider<BjyyActFragment251Bean, BaseViewHolder> {

        @Override
        public int layout() {
            return R.layout.activity_co_content_fenlei2_bjyyact_item3;
        }

        /**
         * Nothing is bound; the row is static.
         */
        @Override
        public void convert(BaseViewHolder helper, BjyyActFragment251Bean item, int position) {
        }

        @Override
        public int viewType() {
            return STYLE_ROW;
        }
    }
}
