/*
 * Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): a popup whose content sits in the
 * middle of the window, at most 80% of the window width unless the Builder set maxWidth.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams selfParams, FrameLayout.LayoutParams contentParams) {
        contentParams.gravity = Gravity.CENTER;
    }
}
