/*
 * Wraps a Component's view in MaskView layout params carrying its offsets, anchor and fit
 * position, and computes a view's window rectangle relative to an offset origin.
 */
package com.app.hubert.guide.guideview;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

class Common {
    static View componentToView(LayoutInflater inflater, Component component) {
        View view = component.getView(inflater);
        MaskView.LayoutParams lParams = new MaskView.LayoutParams(-2, -2);
        lParams.offsetX = component.getXOffset();
        lParams.offsetY = component.getYOffset();
        lParams.targetAnchor = component.getAnchor();
        lParams.targetParentPosition = component.getFitPosition();
        view.setLayoutParams(lParams);
        return view;
    }

    static Rect getViewAbsRect(View view, int offsetX, int offsetY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect viewRect = new Rect();
        // Relies on measured size, so a view not yet measured yields a zero-sized rect.
        viewRect.set(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
        // Shifts into the offset's frame, e.g. window left 100, top 300 with offsets 0 and 50
        // gives left 100, top 250.
        viewRect.offset(-offsetX, -offsetY);
        return viewRect;
    }
}
