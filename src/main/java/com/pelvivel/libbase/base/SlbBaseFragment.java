/*
 * Base fragment that inflates the layout chosen by the subclass, hands the root view to setup once
 * the view exists, and forwards activity results to onActResult. Per instance the order is
 * onCreateView, then onViewCreated, which calls setup, so subclasses can look up their views in
 * setup without null checks. The nested click listener keeps its own last-click time, so one
 * listener instance guards every view it is attached to as a single group.
 */
package com.pelvivel.libbase.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 所有业务 Fragment 的基类：按 getLayoutId() 加载布局，视图建好后调用 setup(rootView, savedInstanceState)，
 * 并提供网络请求用的标识 getIdentifier()。
 */
public abstract class SlbBaseFragment extends Fragment {

    /**
     * 布局 id，由子类提供。
     */
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setup runs after super so the base Fragment has finished its own handling of the new
        // view before subclasses touch it.
        setup(view, savedInstanceState);
    }

    /**
     * 视图建好后、第一次 onResume 之前调用；子类先调 super.setup 再查找自己的控件。
     */
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Activity 回调转给 onActResult，子类在那里处理 startActivityForResult 的结果。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActResult(requestCode, resultCode, data);
    }

    public void onActResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 每个界面实例一个标识，Presenter 发请求时用它给请求分组。
     */
    public String getIdentifier() {
        // Class name plus the identity hash in hex: an instance whose identity hash is 255 gives
        // "<class name>@ff", so two instances of one class get different strings whenever their
        // identity hashes differ.
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * 防重复点击：两次点击间隔小于 MIN_CLICK_DELAY_TIME 毫秒时，后一次不响应。
     */
    public static abstract class OnMultiClickListener implements View.OnClickListener {
        /**
         * Milliseconds, compared against elapsedRealtime values.
         */
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime;

        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {
            long curClickTime = SystemClock.elapsedRealtime();
            // lastClickTime == 0 lets the first click through, and elapsedRealtime ignores
            // wall-clock changes. Example: accepted click at 5000 ms, click at 5600 is dropped,
            // click at 6000 passes since 6000 - 5000 >= 1000; dropped clicks do not move
            // lastClickTime, so the window counts from the last accepted click.
            if (lastClickTime == 0 || curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = curClickTime;
                onMultiClick(v);
            }
        }
    }
}
