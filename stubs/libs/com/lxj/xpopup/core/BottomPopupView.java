/*
 * Stand-in for XPopup (com.lxj.xpopup.core.BottomPopupView): a popup whose content spans the
 * window width at the bottom of the window (a bottom sheet). Dragging is not performed.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams selfParams, FrameLayout.LayoutParams contentParams) {
        contentParams.gravity = Gravity.BOTTOM;
        if (getPopupWidth() <= 0) {
            contentParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }
}
