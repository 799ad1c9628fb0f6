/*
 * Stand-in for AgentWeb (com.just.agentweb.IWebLayout): a layout that wraps the WebView
 * (e.g. a pull-to-refresh layout) and gives both to the web page host.
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {

    V getLayout();

    T getWebView();
}
