/*
 * A guide-view Component that builds a white hint text and places it centered just below the
 * highlighted view.
 */
package com.pelvivel.appcommon.utils;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.hubert.guide.guideview.Component;

/**
 * 督办列表的新手引导：在高亮的列表下方提示“左滑列表项可督办、接收”。
 */
public class LottieComponents1 implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // The hint is built in code, with no layout file, at 15sp.
        TextView tip = new TextView(inflater.getContext());
        tip.setText("左滑列表项可进行督办、接收");
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return tip;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // The only shift is 10 downward. There is no horizontal offset.
        return 10;
    }
}
