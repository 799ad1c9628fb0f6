/*
 * Gives this FrameLayout a rounded 4 dp background and a 2 dp elevation shadow, and switches the
 * background between two looks as the selected state changes. The constructor, setLayoutBackground
 * and setSelected all end in refreshBackground. That method repaints one shared GradientDrawable
 * and then chooses what to show: the drawable, or the background inflated from the layout.
 */
package com.pelvivel.libshadowlayout.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

/**
 * 带阴影的圆角容器：圆角背景色由 setLayoutBackground 设定；选中时（setSelected(true)）换用选中底色并描边，
 * 用作选中/未选中的开关样式。布局给了 android:background 时，未选中就用它。阴影用视图的 elevation 画出。
 */
public class ShadowLayouts extends FrameLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#E8F1FF");
    private static final int COLOR_SELECTED_STROKE = Color.parseColor("#2F7BF6");

    private int layoutBackground = Color.WHITE;
    private final float cornerRadius;
    private final GradientDrawable drawable = new GradientDrawable();
    private final Drawable given;

    public ShadowLayouts(Context context) {
        this(context, null);
    }

    public ShadowLayouts(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayouts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = dp(4);
        drawable.setCornerRadius(cornerRadius);
        setElevation(dp(2));
        // This runs after super(), so it holds whatever background the view was inflated with, or
        // null. It must run before refreshBackground, which replaces the background.
        given = getBackground();
        refreshBackground();
    }

    public void setLayoutBackground(@ColorInt int color) {
        this.layoutBackground = color;
        refreshBackground();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refreshBackground();
    }

    private void refreshBackground() {
        if (isSelected()) {
            drawable.setColor(COLOR_SELECTED);
            drawable.setStroke((int) dp(1), COLOR_SELECTED_STROKE);
        } else {
            drawable.setColor(layoutBackground);
            // A width of 0 clears the 1 dp stroke left over from a selected state.
            drawable.setStroke(0, Color.TRANSPARENT);
        }
        // When an inflated background exists and the view is not selected, the drawable still gets
        // layoutBackground's color but is not shown. The color only shows once the view is
        // selected and then deselected.
        setBackground(isSelected() || given == null ? drawable : given);
        invalidate();
    }

    /**
     * Converts dp to pixels with the display density. For example, 4 dp at density 2.0 gives 8 px.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
