/*
 * A full-screen WebView activity with JavaScript and DOM storage enabled. The page title is copied
 * to the activity title as it loads, and the WebView is destroyed together with the activity.
 */
package com.pelvivel.appcommon.web.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 应用内网页：打开 Intent 里 "url" 的页面（经动作 WeChatH5JsWebActivity 打开时地址在 "url_key"），
 * 页内链接仍在本页打开，返回键先回退网页历史。
 */
public class H5WebAct extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView. Without one, taps on
        // links would be handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // The "url" extra wins over "url_key". When both are missing nothing loads and a blank
        // page stays on screen.
        if (url == null) {
            url = getIntent().getStringExtra("url_key");
        }
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first steps back through the page history and closes the activity only once
        // there is nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown, which releases its resources
        // together with the activity.
        webView.destroy();
        super.onDestroy();
    }
}
