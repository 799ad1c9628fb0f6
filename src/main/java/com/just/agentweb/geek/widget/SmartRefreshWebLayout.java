package com.just.agentweb.geek.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.just.agentweb.IWebLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 带下拉刷新的网页布局：SmartRefreshLayout 包着 WebView，交给 AgentWeb 使用。
 */
public class SmartRefreshWebLayout implements IWebLayout<WebView, ViewGroup> {
    private final SmartRefreshLayout mSmartRefreshLayout;
    private final WebView mWebView;

    public SmartRefreshWebLayout(Activity activity) {
        mSmartRefreshLayout = new SmartRefreshLayout(activity);
        mSmartRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView = new WebView(activity);
        mSmartRefreshLayout.setRefreshContent(mWebView);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
