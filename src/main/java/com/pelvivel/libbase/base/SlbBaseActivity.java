/*
 * Base activity that sets the subclass layout and then calls setup, and keeps the last theme id
 * set so it can be written to saved state. It also gives each instance a string identifier and
 * offers a click listener that drops repeat clicks within a second.
 */
package com.pelvivel.libbase.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有业务 Activity 的基类：onCreate 里按 getLayoutId() 设置布局，再调用 setup(savedInstanceState)；
 * 当前主题 theme 在 onSaveInstanceState 里以 "current_theme" 保存，重建时子类在 super.onCreate 前读回。
 */
public abstract class SlbBaseActivity extends AppCompatActivity {

    /**
     * 当前主题资源 id，0 表示未设置。
     */
    protected int theme;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setup(savedInstanceState);
    }

    /**
     * 布局设置后、第一次 onResume 前调用；子类先调 super.setup 再查找控件。
     */
    protected void setup(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        theme = resid;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_theme", theme);
    }

    /**
     * 每个界面实例一个标识，Presenter 发请求时用它给请求分组。
     */
    public String getIdentifier() {
        // The class name plus the identity hash in hex, for example "com.x.MainActivity@1a2b3c";
        // two live instances of one class usually get different strings.
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * 防重复点击：两次点击间隔小于 MIN_CLICK_DELAY_TIME 毫秒时，后一次不响应。
     */
    public static abstract class OnMultiClickListener implements View.OnClickListener {
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime;

        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {
            long curClickTime = SystemClock.elapsedRealtime();
            // lastClickTime 0 means no click yet, so the first click always passes. With clicks at
            // 5000 and 5600 ms only the first runs; a third at 6000 ms runs, since 1000 ms have
            // passed since the last accepted click.
            if (lastClickTime == 0 || curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = curClickTime;
                onMultiClick(v);
            }
        }
    }
}
