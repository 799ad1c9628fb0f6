/*
 * Attaches a press animation to a view: touching down shrinks it to 90% over 100 ms, and release
 * or cancel scales it back to full size.
 */
package com.haier.cellarette.baselibrary.btnonclick.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按下缩小、松开弹回的按钮动画；不拦截点击事件。
 */
public class BounceView {
    private static final float PUSH_SCALE = 0.9f;
    private static final long DURATION = 100;
    private final View mView;

    private BounceView(View view) {
        mView = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static BounceView addAnimTo(View view) {
        final BounceView bounceView = new BounceView(view);
        // This replaces any touch listener already set on the view, since a view holds only one.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        bounceView.scaleTo(PUSH_SCALE);
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled too, so a press that is taken over by a scrolling parent
                    // still restores the size.
                    case MotionEvent.ACTION_CANCEL:
                        bounceView.scaleTo(1f);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
        return bounceView;
    }

    private void scaleTo(float scale) {
        // Cancelling first stops a running shrink or restore, so the new animation starts from the
        // current scale.
        mView.animate().cancel();
        mView.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
    }
}
