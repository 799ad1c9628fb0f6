/*
 * A Drawable that fills its area with a light grey background, then draws the text repeatedly in a
 * rotated grid. The grid is oversized so that the whole area stays covered after rotation.
 */
package com.pelvivel.appcommon.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * 水印背景：浅灰底上把文字按 degrees 角度倾斜、fontSize（sp）字号铺满整个区域。
 */
public class WaterMarkBg extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int degrees;

    public WaterMarkBg(Context context, String text, int degrees, int fontSize) {
        // A null text is stored as empty, and draw then paints only the background.
        this.text = text == null ? "" : text;
        this.degrees = degrees;
        paint.setColor(Color.parseColor("#AEAEAE"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        // The extent is taken from right and bottom rather than width and height, measured from
        // the canvas origin.
        int width = getBounds().right;
        int height = getBounds().bottom;
        canvas.drawColor(Color.parseColor("#F5F5F5"));
        if (text.isEmpty()) {
            return;
        }
        canvas.save();
        // The rotation is about the canvas origin at the top-left, which is why the grid starts at
        // negative coordinates.
        canvas.rotate(degrees);
        float textWidth = paint.measureText(text);
        float stepX = textWidth + paint.getTextSize() * 3;
        float stepY = paint.getTextSize() * 5;
        // 旋转后要多铺一圈，才能盖住四角
        int diagonal = (int) Math.sqrt(width * width + height * height);
        for (float y = -diagonal; y < diagonal * 2; y += stepY) {
            for (float x = -diagonal; x < diagonal * 2; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter affect only the text paint. The background color is drawn
        // without them.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // OPAQUE is correct because drawColor always covers the whole canvas first.
        return PixelFormat.OPAQUE;
    }
}
