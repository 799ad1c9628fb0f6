/*
 * Puts the page inside a SmartRefreshWebLayout through getWebLayout and, after the parent has
 * built the page, gives the web container a background and a caption naming the page's host, which
 * shows when the page is pulled.
 */
package com.just.agentweb.geek.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;
import com.just.agentweb.geek.widget.SmartRefreshWebLayout;

/**
 * 可回弹的网页 Fragment：网页放在可下拉的 SmartRefreshWebLayout 里，网页所在的 FrameLayout 交给 addBGChild
 * 布置下拉时露出的背景（默认显示“网页由 xxx 提供”）。
 */
public class BounceWebFragment extends AgentWebFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so that mWebParentLayout already exists.
        addBGChild(mWebParentLayout);
    }

    @Nullable
    @Override
    protected IWebLayout getWebLayout() {
        return new SmartRefreshWebLayout(getActivity());
    }

    protected void addBGChild(FrameLayout frameLayout) {
        frameLayout.setBackgroundColor(Color.parseColor("#272b2d"));
        // An address without a host, such as an empty one, gets only the background.
        String host = Uri.parse(getUrl()).getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        TextView mTextView = new TextView(frameLayout.getContext());
        mTextView.setText("网页由 " + host + " 提供");
        mTextView.setTextColor(Color.parseColor("#727779"));
        mTextView.setTextSize(13);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = (int) (15 * frameLayout.getResources().getDisplayMetrics().density);
        // Index 0 puts the caption below the web view in drawing order, 15 dp from the top.
        frameLayout.addView(mTextView, 0, lp);
    }
}
