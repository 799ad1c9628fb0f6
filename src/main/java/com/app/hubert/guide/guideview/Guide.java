/*
 * Shows a one-off highlight overlay over an activity. show reads the settings gathered in the
 * GuideBuilder, turns the target view's on-screen rectangle into mask coordinates, builds a
 * MaskView with the cut-out and the component children, and attaches it full-size to the decor
 * view. The maskView field is the only state: it is non-null from a successful show until dismiss
 * starts, which makes a repeated show and a dismiss with nothing showing do nothing. A tap on the
 * mask or a back key release leads to dismiss, which clears the field, removes the mask (after the
 * exit animation if one is set) and reports onDismiss.
 */
package com.app.hubert.guide.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 引导层：show 把 MaskView（高亮 targetView，旁边放各 Component）盖在 Activity 的 decor view
 * 上；点一下或按返回键消失（有退出动画时先播放动画再移除）。
 */
public class Guide {

    private final GuideBuilder builder;
    /**
     * Defaults to true, so the decor view's window position is used as the offset unless this is
     * switched off before show.
     */
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * true 时目标位置按遮罩所在的 decor view 在窗口中的位置换算；false 时直接用目标在窗口中的位置。
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        // Returns without doing anything when this Guide already has an overlay up or no target
        // view was set, so a second show never stacks a second mask.
        if (maskView != null || builder.targetView == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int offsetX = 0;
        int offsetY = 0;
        // With the check on, the decor view's window origin is passed as the offset to
        // Common.getViewAbsRect, so the rectangle is expressed relative to the decor view that the
        // mask fills.
        if (shouldCheckLocInWindow) {
            int[] location = new int[2];
            decorView.getLocationInWindow(location);
            offsetX = location[0];
            offsetY = location[1];
        }
        // Padding is stored in dp and converted to px here. For example, padding 4 at density 2
        // grows a target spanning 100..200 by 8 px on every side, to 92..208.
        float density = activity.getResources().getDisplayMetrics().density;
        Rect rect = Common.getViewAbsRect(builder.targetView, offsetX, offsetY);
        int padding = (int) (builder.highTargetPadding * density);
        RectF target = new RectF(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding);

        final MaskView mask = new MaskView(activity);
        mask.setTargetRect(target);
        mask.setFullingAlpha(builder.alpha);
        // The corner radius is also given in dp and is scaled by the same density before it
        // reaches the mask.
        mask.setHighTargetCorner((int) (builder.highTargetCorner * density));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            mask.addView(Common.componentToView(inflater, component));
        }
        // Making the mask clickable means a tap on it is consumed by the mask and does not reach
        // the views underneath; the tap then dismisses.
        mask.setClickable(true);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mask.setFocusableInTouchMode(true);
        mask.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and the up event of the back key are consumed, so the activity
                // does not handle back itself; only the up event dismisses.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        decorView.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The key listener only receives the back key while the mask has focus, which is why the
        // mask was made focusable in touch mode.
        mask.requestFocus();
        maskView = mask;
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onShown();
        }
    }

    private void dismiss() {
        final MaskView mask = maskView;
        if (mask == null) {
            return;
        }
        // Clearing the field before removal makes repeated taps during the exit animation
        // harmless. It also lets show attach a new overlay while the old one is still animating
        // out.
        maskView = null;
        final Runnable remove = new Runnable() {
            @Override
            public void run() {
                // Removes the mask from whatever parent holds it when this runs; if it is already
                // detached, nothing happens.
                if (mask.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mask.getParent()).removeView(mask);
                }
            }
        };
        // An id of zero or below (the default is -1) means no exit animation, so removal is
        // immediate; otherwise removal waits for the animation's duration.
        if (builder.exitAnimationId > 0) {
            Animation animation = AnimationUtils.loadAnimation(mask.getContext(), builder.exitAnimationId);
            mask.startAnimation(animation);
            mask.postDelayed(remove, animation.getDuration());
        } else {
            remove.run();
        }
        // onDismiss fires as soon as dismissal starts, before any exit animation has finished.
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onDismiss();
        }
    }
}
