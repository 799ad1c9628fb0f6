/*
 * Custom View that draws five rows of the supplied strings with the selected row in the middle.
 * Vertical drags change the selection, wrapping from the last item to the first. mSelected and
 * mMoveOffset are the whole scroll state: onTouchEvent adds finger movement to the offset and
 * shifts the selection each time the offset passes half a row, and onDraw places the rows by that
 * offset. setData resets both values, so setSelected must follow it to start on another item;
 * getText reads the result. The unit text from setTimerType is drawn just right of the selected
 * number.
 */
package com.pelvivel.appmy.timer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字滚轮：上下拖动循环选择，中间一行为选中项，右边画单位（时/分/秒）。
 */
public class TimerPicker extends View {

    /** 可见行数，选中行居中 */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> mData = new ArrayList<>();
    /**
     * Index into mData, kept within 0..size-1 by wrap.
     */
    private int mSelected;
    private String mTimerType = "";

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOtherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTypePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mLastY;
    /** 手指拖动中、还不够一行的偏移 */
    private float mMoveOffset;

    public TimerPicker(Context context) {
        this(context, null);
    }

    public TimerPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedPaint.setColor(Color.parseColor("#333333"));
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setTextSize(sp(24));
        mOtherPaint.setColor(Color.parseColor("#999999"));
        mOtherPaint.setTextAlign(Paint.Align.CENTER);
        mOtherPaint.setTextSize(sp(16));
        mTypePaint.setColor(Color.parseColor("#333333"));
        mTypePaint.setTextAlign(Paint.Align.LEFT);
        mTypePaint.setTextSize(sp(14));
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mSelected = 0;
        mMoveOffset = 0;
        invalidate();
    }

    public void setTimerType(String timerType) {
        mTimerType = timerType == null ? "" : timerType;
        invalidate();
    }

    /**
     * 选中项的文字
     */
    public String getText() {
        // Requires data; with an empty list, get throws IndexOutOfBoundsException.
        return mData.get(mSelected);
    }

    /**
     * 选中第 index 项
     */
    public void setSelected(int index) {
        if (mData.isEmpty()) {
            return;
        }
        mSelected = wrap(index);
        mMoveOffset = 0;
        invalidate();
    }

    private int wrap(int index) {
        int size = mData.size();
        // Adding size keeps negative indexes positive: with 24 items, -1 gives 23 and 24 gives 0.
        return ((index % size) + size) % size;
    }

    private float itemHeight() {
        // Each row is a fifth of the view height, so a 500 px tall view has 100 px rows.
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int half = VISIBLE_ROWS / 2;
        // half is 2, so rows -2 to 2 are drawn around the selected one.
        for (int i = -half; i <= half; i++) {
            String text = mData.get(wrap(mSelected + i));
            float y = centerY + i * itemHeight + mMoveOffset;
            Paint paint = i == 0 ? mSelectedPaint : mOtherPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent puts the text's vertical centre on y instead
            // of its baseline.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        Paint.FontMetrics fm = mTypePaint.getFontMetrics();
        float selectedWidth = mSelectedPaint.measureText(mData.get(mSelected));
        // The unit is drawn 4 sp right of the selected text's right edge, measured with the larger
        // selected paint.
        canvas.drawText(mTimerType, centerX + selectedWidth / 2 + sp(4), centerY - (fm.ascent + fm.descent) / 2, mTypePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                mMoveOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 向下拖过半行选上一项，向上拖过半行选下一项
                while (itemHeight > 0 && mMoveOffset > itemHeight / 2) {
                    mSelected = wrap(mSelected - 1);
                    mMoveOffset -= itemHeight;
                }
                while (itemHeight > 0 && mMoveOffset < -itemHeight / 2) {
                    mSelected = wrap(mSelected + 1);
                    mMoveOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the partial offset is dropped, so the selected row snaps back to the
                // centre.
                mMoveOffset = 0;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float sp(float value) {
        // Converts sp to pixels using the current display metrics and font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
