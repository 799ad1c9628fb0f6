/*
 * Builds the items of a scrolling message bar: each FBanner1Bean1-typed item becomes a plain
 * TextView that shows its title, created with the factory's context.
 */
package com.pelvivel.appindex.index.new1;

import android.content.Context;
import android.widget.TextView;

import com.pelvivel.biz1.bean.FBanner1Bean1;
import com.haier.cellarette.baselibrary.marqueelibrary.MarqueeFactory;

/**
 * 滚动消息栏工厂
 *
 * @param <E>
 */
public class SimpleMF2<E extends FBanner1Bean1> extends MarqueeFactory<TextView, E> {
    public SimpleMF2(Context mContext) {
        super(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView mView = new TextView(mContext);
        mView.setText(data.getTitle());
        return mView;
    }

}
