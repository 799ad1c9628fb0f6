/*
 * Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview.widget.WheelView):
 * one scrolling wheel of values, here an android.widget.NumberPicker. setStyle takes the
 * library's style resource; this wheel keeps the platform look and does not read it.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setStyle(int style) {
        // 平台 NumberPicker 的外观，不读取样式资源
    }
}
