/*
 * Stand-in for XPopup (com.lxj.xpopup.impl.PartShadowPopupView): a drop-down that opens right
 * below the Builder's atView, as wide as the window; the shade covers only the part of the
 * window below atView, so what is above it (e.g. the tab row) stays usable.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams selfParams, FrameLayout.LayoutParams contentParams) {
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            selfParams.topMargin = location[1] + atView.getHeight() + popupInfo.offsetY;
        }
        contentParams.gravity = Gravity.TOP;
        if (getPopupWidth() <= 0) {
            contentParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }
}
