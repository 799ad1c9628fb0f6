/*
 * Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a full-window view that holds the
 * popup's own layout (getImplLayoutId, inflated once) and is added on top of the activity's
 * decor view by show() (whether or not the Builder asked for view mode) and removed by
 * dismiss(). onCreate runs once, on the first show; onShow/onDismiss and the Builder's
 * XPopupCallback follow each show and dismiss; onDestroy runs after a dismiss when
 * isDestroyOnDismiss is set, or when the activity is destroyed. A tap outside the content and
 * the back key dismiss it unless the Builder turned that off. Drag and animations are not
 * performed.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {

    private static final int STATE_DISMISS = 0;
    private static final int STATE_SHOW = 1;

    public PopupInfo popupInfo = new PopupInfo();

    private MaxSizeLayout contentContainer;
    private View implView;
    private boolean created = false;
    private boolean destroyed = false;
    private int state = STATE_DISMISS;
    private LifecycleOwner lifecycleOwner;
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss();
                destroy();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        // 内容区以外的点击
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /**
     * 弹窗自己的布局；0 表示由 createDefaultImplView() 在代码里建。
     */
    protected int getImplLayoutId() {
        return 0;
    }

    protected View createDefaultImplView() {
        return null;
    }

    /**
     * 把弹窗布局放进内容容器（只做一次），之后即可 findViewById。
     */
    protected void initImplView() {
        if (contentContainer != null) {
            return;
        }
        contentContainer = new MaxSizeLayout(getContext());
        // 吃掉内容区内的点击，免得被当成“点外面”
        contentContainer.setClickable(true);
        int layoutId = getImplLayoutId();
        implView = layoutId != 0
                ? LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false)
                : createDefaultImplView();
        if (implView != null) {
            contentContainer.addView(implView);
        }
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void onDestroy() {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleOwner = null;
        }
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    public boolean isShow() {
        return state == STATE_SHOW;
    }

    public BasePopupView show() {
        if (state == STATE_SHOW) {
            return this;
        }
        Activity activity = XPopupUtils.context2Activity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        initImplView();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroyed = false;
        setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);

        FrameLayout.LayoutParams selfParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams contentParams = (LayoutParams) contentContainer.getLayoutParams();
        contentParams.width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
        contentParams.height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        contentParams.leftMargin = 0;
        contentParams.topMargin = 0;
        contentContainer.maxWidth = getMaxWidth();
        contentContainer.maxHeight = getMaxHeight();
        placeContent(selfParams, contentParams);
        contentContainer.setLayoutParams(contentParams);
        decorView.addView(this, selfParams);

        state = STATE_SHOW;
        if (activity instanceof LifecycleOwner && lifecycleOwner == null) {
            lifecycleOwner = (LifecycleOwner) activity;
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findFirstEditText(this);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // onShow and the XPopupCallback run synchronously, inside show() and before any frame is
        // drawn, whereas XPopup calls them after the show animation completes.
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /**
     * 摆放内容：有 atView 时贴在它旁边（PopupPosition.Right 在右侧，否则在下方，再加上
     * offsetX/offsetY），没有时居中。各类弹窗覆盖它。
     */
    protected void placeContent(FrameLayout.LayoutParams selfParams, FrameLayout.LayoutParams contentParams) {
        View atView = popupInfo.atView;
        if (atView == null) {
            contentParams.gravity = Gravity.CENTER;
            return;
        }
        int[] location = new int[2];
        atView.getLocationInWindow(location);
        contentParams.gravity = Gravity.TOP | Gravity.START;
        if (popupInfo.popupPosition == PopupPosition.Right) {
            contentParams.leftMargin = location[0] + atView.getWidth() + popupInfo.offsetX;
            contentParams.topMargin = location[1] + popupInfo.offsetY;
        } else {
            contentParams.leftMargin = location[0] + popupInfo.offsetX;
            contentParams.topMargin = location[1] + atView.getHeight() + popupInfo.offsetY;
        }
    }

    public void dismiss() {
        if (state == STATE_DISMISS) {
            return;
        }
        state = STATE_DISMISS;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The view is removed and onDismiss and the XPopupCallback run right away, inside this
        // call, whereas XPopup runs them only after its dismiss animation has finished.
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    private void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && state == STATE_SHOW) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 内容容器：宽高不超过 getMaxWidth()/getMaxHeight()（0 表示不限）。
     */
    private static class MaxSizeLayout extends FrameLayout {
        int maxWidth;
        int maxHeight;

        MaxSizeLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
