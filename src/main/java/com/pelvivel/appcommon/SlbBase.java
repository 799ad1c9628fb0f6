package com.pelvivel.appcommon;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.pelvivel.libbase.base.SlbBaseActivity;
import com.pelvivel.libswipebacklayout.SwipeBack;

/**
 * 业务 Activity 基类：登录页通过 onLoginSuccess / onLoginCanceled 交回登录结果；
 * 类上标了 {@code @SwipeBack(true)} 的页面可从左边缘向右滑动返回。
 */
public abstract class SlbBase extends SlbBaseActivity {

    private float swipeDownX = -1;
    private float swipeDownY;

    /**
     * 登录成功：去往 action 对应的页面，并关闭登录页。
     */
    public void onLoginSuccess(String action) {
        Intent intent = new Intent(action);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 登录取消：不去 action 对应的页面，关闭登录页。
     */
    public void onLoginCanceled(String action) {
        setResult(RESULT_CANCELED, new Intent(action));
        finish();
    }

    private boolean swipeBackEnabled() {
        SwipeBack swipeBack = getClass().getAnnotation(SwipeBack.class);
        return swipeBack != null && swipeBack.value();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnabled()) {
            int width = getWindow().getDecorView().getWidth();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // 只认从左边缘开始的滑动
                    swipeDownX = ev.getX() <= ViewConfiguration.get(this).getScaledEdgeSlop() * 2 ? ev.getX() : -1;
                    swipeDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (swipeDownX >= 0) {
                        float dx = ev.getX() - swipeDownX;
                        float dy = Math.abs(ev.getY() - swipeDownY);
                        swipeDownX = -1;
                        if (width > 0 && dx > width / 3f && dx > dy) {
                            onBackPressed();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    swipeDownX = -1;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
