/*
 * A horizontal progress bar drawn by hand. It shows a blue line up to the progress point, then the
 * percentage text, then a grey line to the right edge. setMax and setProgress store values and
 * call invalidate. onDraw derives every position from max, progress, the width and the padding.
 */
package com.pelvivel.appcommon.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带百分比数字的水平进度条：已完成部分为蓝色，其后是百分比文字，再后是灰色未完成部分。
 */
public class NumberProgressBars extends View {

    /**
     * setMax accepts only positive values, so the divisions by max in onDraw never divide by zero.
     */
    private int max = 100;
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBars(Context context) {
        this(context, null);
    }

    public NumberProgressBars(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBars(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reachedPaint.setColor(Color.parseColor("#2F7BF6"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#2F7BF6"));
        // The text size is 10sp and the bar thickness is 2dp, both converted to pixels with the
        // current display density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        float barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        reachedPaint.setStrokeWidth(barHeight);
        unreachedPaint.setStrokeWidth(barHeight);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // The progress is clamped to the range 0 to max. For example, with max 100, a value of -5
        // becomes 0 and 120 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one line of text plus vertical padding. The width always takes the size
        // the parent offers.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This uses integer division. For example, progress 1 of max 3 gives 100/3 = 33, so the
        // text reads "33%".
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float offset = textPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Example: a width of 300 with no padding, text 20 wide and text size 30 gives an offset
        // of 10 and an available length of 300 - 20 - 20 = 260. At 50% the blue line ends at 130.
        float available = right - left - textWidth - offset * 2;
        float reachedEnd = left + available * progress / max;
        float centerY = getHeight() / 2f;
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        // At zero no blue line is drawn and the text starts at the left padding. Otherwise it
        // starts one offset after the blue line. In the example that is 140.
        float textStart = progress > 0 ? reachedEnd + offset : left;
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + offset;
        // The grey line starts one offset after the text, at 170 in the example. At full progress
        // that point reaches the right edge, so no grey line is drawn.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
