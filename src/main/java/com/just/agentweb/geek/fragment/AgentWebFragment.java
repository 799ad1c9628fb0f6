/*
 * Hosts a web page in a fragment: it inflates a layout whose root is cast to ViewGroup, appends a
 * FrameLayout that takes the remaining weight, and builds an AgentWeb instance inside it that
 * loads getUrl(). Subclasses change the page through getUrl, getIndicatorColor, getWebLayout and
 * mWebChromeClient, which are read once in onViewCreated, so they must be ready before
 * super.onViewCreated runs. Resume, pause and destroy of the web view follow the fragment's
 * onResume, onPause and onDestroyView.
 */
package com.just.agentweb.geek.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.pelvivel.common.R;

/**
 * 网页 Fragment：onViewCreated 时用 getUrl()、getIndicatorColor()、getWebLayout() 和 mWebChromeClient
 * 建好 AgentWeb 并打开页面，网页容器 mWebParentLayout 加在根布局（纵向 LinearLayout）的末尾，根布局里的 iv_back 绑定为 mBackImageView。
 * 页面地址默认取参数 "url_key"。
 */
public class AgentWebFragment extends Fragment {
    public static final String TAG = AgentWebFragment.class.getSimpleName();
    public static final String URL_KEY = "url_key";

    protected AgentWeb mAgentWeb;
    /**
     * Handed to the builder as is, so it must be assigned before onViewCreated to take effect.
     */
    protected WebChromeClient mWebChromeClient;
    protected ImageView mBackImageView;
    /**
     * 网页所在的容器，加在根布局末尾。
     */
    FrameLayout mWebParentLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agentweb_smart1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebParentLayout = new FrameLayout(view.getContext());
        ((ViewGroup) view).addView(mWebParentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebParentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), 2)
                .setWebChromeClient(mWebChromeClient)
                .setWebLayout(getWebLayout())
                .createAgentWeb()
                .ready()
                .go(getUrl());
        mBackImageView = view.findViewById(R.id.iv_back);
    }

    /**
     * 进度条颜色，-1 用默认颜色。
     */
    protected int getIndicatorColor() {
        return -1;
    }

    /**
     * 包裹 WebView 的布局，null 时使用普通 WebView。
     */
    @Nullable
    protected IWebLayout getWebLayout() {
        return null;
    }

    public String getUrl() {
        Bundle bundle = getArguments();
        // Missing arguments or a missing url_key give an empty address.
        return bundle == null ? "" : bundle.getString(URL_KEY, "");
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            // mAgentWeb stays null until onViewCreated has run, hence the checks in each lifecycle
            // callback.
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            // The web view is destroyed with the view hierarchy, matching where it was created,
            // not with the fragment itself.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }
}
