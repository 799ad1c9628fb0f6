/*
 * Draws a toggle as a pill-shaped track with a white knob, reading isChecked on each draw, so the
 * checked state inherited from CompoundButton decides the track color and whether the knob sits at
 * the right or the left end.
 */
package com.haier.cellarette.baselibrary.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * iOS 风格开关：点击切换 checked，开为绿色轨道、滑块在右，关为灰色轨道、滑块在左。
 */
public class SwitchButtonK extends CompoundButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButtonK(Context context) {
        this(context, null);
    }

    public SwitchButtonK(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Preferred size is 50 x 30 dp, e.g. 150 x 90 px at density 3, reconciled with the
        // parent's specs.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height makes the track ends semicircles.
        float radius = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(isChecked() ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        float margin = h * 0.08f;
        // Knob center is one radius from the right edge when checked and from the left when not;
        // its radius is the track radius less 8 percent of the height, e.g. 45 - 7.2 on a 90 px
        // height.
        float cx = isChecked() ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - margin, mPaint);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Redraw so the new knob position and track color appear.
        invalidate();
    }
}
