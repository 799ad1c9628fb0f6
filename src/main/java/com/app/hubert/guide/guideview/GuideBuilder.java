/*
 * Collects overlay settings in package-visible fields that Guide reads each time show runs.
 * createGuide hands this same builder to the Guide by reference, so setters called afterwards
 * still affect a later show.
 */
package com.app.hubert.guide.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装一个引导层：要高亮的控件、遮罩透明度、挖空的圆角和外扩（dp）、退出动画、显示/消失回调
 * 以及贴在高亮区旁的 Component。
 */
public class GuideBuilder {

    View targetView;
    /**
     * Default mask alpha on a 0-255 scale, passed to MaskView.setFullingAlpha.
     */
    int alpha = 150;
    /**
     * Corner radius and padding are in dp; Guide multiplies both by the screen density.
     */
    int highTargetCorner = 0;
    int highTargetPadding = 0;
    /**
     * -1 means no exit animation; Guide only animates for ids above zero.
     */
    int exitAnimationId = -1;
    OnVisibilityChangedListener onVisibilityChangedListener;
    /**
     * Components become children of the mask in the order they were added.
     */
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * 遮罩透明度 0-255。
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    public GuideBuilder setExitAnimationId(int animationId) {
        this.exitAnimationId = animationId;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
