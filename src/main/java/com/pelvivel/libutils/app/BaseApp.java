/*
 * Application subclass that keeps itself in a static field and sets up the libraries the rest of
 * the code uses before any Activity starts.
 */
package com.pelvivel.libutils.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用的 Application（清单中的 android:name）。BaseApp.get() 是代码取得应用 Context 的唯一入口。
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    public static BaseApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, get() returns null. This breaks any helper that reaches
        // BaseApp.get() that early.
        instance = this;
        // utilcode（SPUtils、AppUtils、ToastUtils 等）需要 Application
        Utils.init(this);
        // com.hjq.toast.ToastUtils.show 之前必须初始化
        ToastUtils.init(this);
        // 布局里没有上拉尾部的 SmartRefreshLayout 用这个尾部（加载更多、没有更多数据）
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
