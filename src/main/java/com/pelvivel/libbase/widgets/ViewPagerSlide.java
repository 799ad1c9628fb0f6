/*
 * ViewPager whose swipe handling can be turned off by a flag while programmatic page changes still
 * work. Both touch paths check the flag first, so when it is off the pager neither intercepts
 * touches from its children nor consumes touches itself.
 */
package com.pelvivel.libbase.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的 ViewPager：setScroll(false) 后只能通过 setCurrentItem 切页。
 */
public class ViewPagerSlide extends ViewPager {
    private boolean isScroll = true;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When isScroll is false the super call is skipped, so ViewPager never sees the event and
        // starts no drag.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
