/*
 * Draws five stars side by side, each painted first in the empty paint and then, for the share
 * covered by the rating, again in the fill paint clipped to a left-hand slice, so fractional
 * ratings show partly filled stars. setRating clamps the value and redraws; onMeasure picks a
 * height and asks for five times that width. All stars share one path that buildStar rebuilds for
 * each position.
 */
package com.haier.cellarette.baselibrary.ratingstarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级评分显示（5 颗星），setRating 支持小数，按比例填充。
 */
public class RatingStarView extends View {
    private static final int STAR_NUM = 5;
    private float rating;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(Color.parseColor("#FFB400"));
        mEmptyPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setRating(float rating) {
        // Clamps to [0, 5], so 7 becomes 5 and -1 becomes 0, which keeps the per-star fill in
        // onDraw within range.
        this.rating = Math.max(0, Math.min(STAR_NUM, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Default height is 20 dp in pixels, e.g. 60 px at density 3.
        int defaultHeight = (int) (20 * getResources().getDisplayMetrics().density);
        // An unspecified or zero height takes the default, AT_MOST caps it at the default, and an
        // exact height is kept as given.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
            height = defaultHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, height);
        }
        // Preferred width is five squares of the chosen height, e.g. 300 px for a height of 60,
        // then reconciled with the width spec.
        int width = resolveSize(height * STAR_NUM, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star's square is limited both by the height and by a fifth of the width so all five
        // fit, e.g. a 200 x 60 view gives 40.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_NUM);
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < STAR_NUM; i++) {
            buildStar(i * size, 0, size);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Share of star i to fill is the rating minus i, clamped to [0, 1]; a rating of 3.5
            // gives 1, 1, 1, 0.5 and 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the fill paint inside the left share of this star's square;
                // restore removes it before the next star is drawn.
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Inner vertices sit at 40 percent of the outer radius.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees and alternating
            // between outer points and inner notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
