/*
 * Vertical message ticker built on ViewFlipper: it shows the views made by its factory as
 * children, and once flipping is started it moves to the next one every 3000 ms, the new child
 * sliding in from below while the old one slides out upward. The factory and this view reference
 * each other, so both setMarqueeFactory and a later setData on the factory clear and re-add all
 * children. A click on a child reports the view, its data item and its index to the listener.
 */
package com.haier.cellarette.baselibrary.marqueelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.haier.cellarette.baselibrary.marqueelibrary.util.OnItemClickListener;

import java.util.List;

/**
 * 上下滚动的消息栏：条目来自 MarqueeFactory，startFlipping 后每隔 FLIP_INTERVAL 毫秒切到下一条；
 * 点击当前条目回调 OnItemClickListener。
 */
public class SimpleMarqueeView<E> extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private MarqueeFactory<? extends View, E> mFactory;
    private OnItemClickListener mOnItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Enter animation runs from one full own height below (Y 1) to rest (Y 0) over 500 ms,
        // with no horizontal movement.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // Exit animation runs from rest to one full own height above (Y -1), so both children move
        // upward together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, E> factory) {
        mFactory = factory;
        // Attaching first lets later setData calls on the factory refresh this view as well.
        factory.attachedToMarqueeView(this);
        refreshChildViews();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @SuppressWarnings("unchecked")
    void refreshChildViews() {
        // Children are removed before the null check, so a factory with no views leaves the
        // flipper empty.
        removeAllViews();
        if (mFactory == null || mFactory.getMarqueeViews() == null) {
            return;
        }
        final List<? extends View> views = mFactory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            final View view = views.get(i);
            // The index is captured per child, and getData() is read at click time, so the item
            // reported is whatever the factory's list holds at that index when the click happens.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListener(v, mFactory.getData().get(position), position);
                    }
                }
            });
            addView(view);
        }
    }
}
