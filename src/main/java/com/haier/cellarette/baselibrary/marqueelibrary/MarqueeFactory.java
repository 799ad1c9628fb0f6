/*
 * Turns a list of data items into one item view per item through the subclass's
 * generateMarqueeItemView, and keeps both lists side by side so the marquee view can show the
 * views and hand the matching item to click callbacks. Once the factory is attached to a view,
 * each non-null setData rebuilds the views and makes that view re-add them.
 */
package com.haier.cellarette.baselibrary.marqueelibrary;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动视图工厂：setData 时为每条数据生成一个条目视图，并通知绑定的 SimpleMarqueeView 刷新。
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews;
    protected List<E> datas;
    private SimpleMarqueeView mMarqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        if (datas == null) {
            return;
        }
        this.datas = datas;
        mViews = new ArrayList<>();
        for (E data : datas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) {
            mMarqueeView.refreshChildViews();
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    public List<E> getData() {
        return datas;
    }

    /**
     * Called from setMarqueeFactory; until then setData builds the views but refreshes nothing.
     */
    void attachedToMarqueeView(SimpleMarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}
