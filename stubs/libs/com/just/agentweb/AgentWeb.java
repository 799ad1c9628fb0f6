/*
 * Stand-in for AgentWeb (com.just.agentweb.AgentWeb): the builder chain the web page host uses.
 * It puts a WebView (or the IWebLayout that wraps one) into the given parent, with a thin
 * progress bar on top, loads the url, and hands out the JS-interface, url-loader and life-cycle
 * handles, each acting on that WebView.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public WebView getWebView() {
        return webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            // The object is passed straight to addJavascriptInterface with no check in this stub.
            // AgentWeb instead rejects an object that has no @JavascriptInterface method by
            // throwing its JsInterfaceObjectException.
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class UrlLoader {
        public void reload() {
            webView.reload();
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class Builder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorColor = -1;
        private int indicatorHeight = 2;
        private WebChromeClient chromeClient;
        private IWebLayout webLayout;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultIndicator(int color, int height) {
            this.indicatorColor = color;
            this.indicatorHeight = height;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public Builder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public AgentWeb go(String url) {
            FrameLayout frame = new FrameLayout(fragment.requireContext());
            WebView webView;
            View content;
            if (webLayout != null) {
                webView = webLayout.getWebView();
                content = webLayout.getLayout();
            } else {
                webView = new WebView(fragment.requireContext());
                content = webView;
            }
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar bar = new ProgressBar(fragment.requireContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            if (indicatorColor != -1) {
                bar.getProgressDrawable().setTint(indicatorColor);
            } else {
                bar.getProgressDrawable().setTint(Color.parseColor("#1aad19"));
            }
            float density = fragment.getResources().getDisplayMetrics().density;
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (indicatorHeight * density)));
            parent.addView(frame, params);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            final WebChromeClient client = chromeClient;
            webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    if (client != null) {
                        client.onProgressChanged(view, newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (client != null) {
                        client.onReceivedTitle(view, title);
                    }
                }
            });
            if (url != null) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }
}
