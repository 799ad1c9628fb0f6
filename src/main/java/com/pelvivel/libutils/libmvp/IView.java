package com.pelvivel.libutils.libmvp;

/**
 * MVP 的 View 端。标识用于区分发起请求的页面（作为 RetrofitNetNew2.build 的第二个参数）。
 */
public interface IView {

    String getIdentifier();
}
