/*
 * Contract for a view placed on the guide mask, whose view, offsets, anchor and fit position
 * Common copies into MaskView layout params.
 */
package com.app.hubert.guide.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    public static final int ANCHOR_BOTTOM = 4;
    public static final int ANCHOR_LEFT = 1;
    public static final int ANCHOR_OVER = 5;
    public static final int ANCHOR_RIGHT = 3;
    public static final int ANCHOR_TOP = 2;
    public static final int CIRCLE = 1;
    /**
     * Fit values are multiples of 16, so they never coincide with anchor values 1 to 5.
     */
    public static final int FIT_CENTER = 32;
    public static final int FIT_END = 48;
    public static final int FIT_START = 16;
    public static final int ROUNDRECT = 0;

    int getAnchor();

    int getFitPosition();

    View getView(LayoutInflater layoutInflater);

    int getXOffset();

    int getYOffset();
}
