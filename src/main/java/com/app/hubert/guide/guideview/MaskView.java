/*
 * Full-screen view group that paints a translucent black layer with a rounded hole over targetRect
 * and positions each child relative to that hole. Guide sets the rectangle, alpha and corner, then
 * adds component views that carry MaskView.LayoutParams. Measuring gives each child at most the
 * mask's size, and layout reads the anchor and fit values from those params to place it.
 */
package com.app.hubert.guide.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导层：整屏半透明遮罩，目标区域（圆角矩形）挖空；子控件（Component 的 view）按各自的
 * LayoutParams 贴在目标区域旁边。
 */
class MaskView extends ViewGroup {

    private final RectF targetRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    /**
     * Corner radius of the hole in px; 0 gives square corners.
     */
    private int corner = 0;

    MaskView(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; without this call the mask and its hole would never
        // be painted.
        setWillNotDraw(false);
        maskPaint.setColor(Color.argb(150, 0, 0, 0));
    }

    void setTargetRect(RectF rect) {
        targetRect.set(rect);
        // A layout pass is requested as well as a redraw, because child positions depend on the
        // rectangle.
        requestLayout();
        invalidate();
    }

    /**
     * 遮罩透明度 0-255。
     */
    void setFullingAlpha(int alpha) {
        maskPaint.setColor(Color.argb(alpha, 0, 0, 0));
        invalidate();
    }

    /**
     * 挖空区域的圆角（px）。
     */
    void setHighTargetCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mask takes the full size offered whatever the spec mode, so it fills its parent as
        // Guide's MATCH_PARENT params intend.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(childSpec(lp.width, width), childSpec(lp.height, height));
        }
    }

    /**
     * Turns a child's layout size into a measure spec: a fixed size stays exact, MATCH_PARENT
     * becomes exactly the mask size, and any other negative value such as WRAP_CONTENT may grow up
     * to the mask size. With a 1080 px mask width, 200 gives EXACTLY 200, MATCH_PARENT gives
     * EXACTLY 1080 and WRAP_CONTENT gives AT_MOST 1080.
     */
    private static int childSpec(int size, int parentSize) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (size == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
    }

    /**
     * 子控件位置：anchor 决定在目标的哪一侧（ANCHOR_OVER 为压在目标中心上），fit 决定在那一侧
     * 的对齐（FIT_START / FIT_CENTER / FIT_END），再加上 offsetX/offsetY（px）。
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Children without MaskView.LayoutParams are skipped and are not positioned here.
            if (!(params instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) params;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float left;
            float top;
            // Example: with targetRect (100, 200, 300, 260) and a 120x40 child set to
            // ANCHOR_BOTTOM and FIT_CENTER, left = 200 - 60 = 140 and top = 260. The child spans
            // (140, 260) to (260, 300) before offsets are added.
            switch (lp.targetAnchor) {
                case Component.ANCHOR_LEFT:
                    // The child is placed so that its right edge touches the hole's left edge.
                    left = targetRect.left - w;
                    top = alignVertical(lp.targetParentPosition, h);
                    break;
                case Component.ANCHOR_RIGHT:
                    left = targetRect.right;
                    top = alignVertical(lp.targetParentPosition, h);
                    break;
                case Component.ANCHOR_TOP:
                    left = alignHorizontal(lp.targetParentPosition, w);
                    top = targetRect.top - h;
                    break;
                case Component.ANCHOR_OVER:
                    left = targetRect.centerX() - w / 2f;
                    top = targetRect.centerY() - h / 2f;
                    break;
                case Component.ANCHOR_BOTTOM:
                // Any anchor value not listed falls back to placing the child below the target.
                default:
                    left = alignHorizontal(lp.targetParentPosition, w);
                    top = targetRect.bottom;
                    break;
            }
            // Fractions left over from centring are truncated toward zero before the pixel offsets
            // are added.
            int x = (int) left + lp.offsetX;
            int y = (int) top + lp.offsetY;
            child.layout(x, y, x + w, y + h);
        }
    }

    /**
     * FIT_START aligns the left edges and FIT_END the right edges; any other value centres the
     * child on the hole.
     */
    private float alignHorizontal(int fit, int w) {
        if (fit == Component.FIT_START) {
            return targetRect.left;
        }
        if (fit == Component.FIT_END) {
            return targetRect.right - w;
        }
        return targetRect.centerX() - w / 2f;
    }

    private float alignVertical(int fit, int h) {
        if (fit == Component.FIT_START) {
            return targetRect.top;
        }
        if (fit == Component.FIT_END) {
            return targetRect.bottom - h;
        }
        return targetRect.centerY() - h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        // EVEN_ODD leaves unfilled the area covered by both the full rectangle and the rounded
        // rectangle, which cuts the hole.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRoundRect(targetRect, corner, corner, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
    }

    /**
     * Per-child placement read by onLayout; the defaults put a child below the target, centred.
     */
    static class LayoutParams extends ViewGroup.LayoutParams {
        int offsetX = 0;
        int offsetY = 0;
        int targetAnchor = Component.ANCHOR_BOTTOM;
        int targetParentPosition = Component.FIT_CENTER;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
