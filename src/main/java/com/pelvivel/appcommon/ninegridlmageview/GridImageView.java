package com.pelvivel.appcommon.ninegridlmageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 九宫格里的一格图片：按下时蒙一层灰，松开恢复。
 */
public class GridImageView extends AppCompatImageView {

    public GridImageView(Context context) {
        super(context);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getDrawable() != null) {
                    getDrawable().mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getDrawable() != null) {
                    getDrawable().mutate().clearColorFilter();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
