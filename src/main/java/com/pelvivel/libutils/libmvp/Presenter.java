package com.pelvivel.libutils.libmvp;

/**
 * MVP 的 Presenter 基类。onCreate 绑定页面，onDestory 解绑；解绑之后返回的网络结果由子类用 hasView() 丢弃。
 */
public abstract class Presenter<V extends IView> {

    private V view;

    /**
     * 绑定页面
     */
    public void onCreate(V view) {
        this.view = view;
    }

    /**
     * 解绑页面（页面的 onDestroy / onDestroyView 中调用）
     */
    public void onDestory() {
        this.view = null;
    }

    protected V getView() {
        return view;
    }

    protected boolean hasView() {
        return view != null;
    }

    /**
     * 当前绑定页面的标识，未绑定时为 null
     */
    protected String getIdentifier() {
        return view != null ? view.getIdentifier() : null;
    }
}
