/*
 * A web page screen built on BounceWebFragment, with a pull-to-refresh layout around the page. The
 * base class obtains the layout through getWebLayout, which stores it in mSmartRefreshWebLayout;
 * onViewCreated then reads that field after super.onViewCreated to get the refresh layout and the
 * WebView. Pulling down, or a selected getCate call, reloads the page, and the back button sends a
 * local "switch" broadcast instead of navigating. setUrl supplies the address that getUrl hands to
 * the base class.
 */
package com.pelvivel.appindex.index.work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.ShouyeInterface;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.geek.fragment.AgentWebFragment;
import com.just.agentweb.geek.fragment.BounceWebFragment;
import com.just.agentweb.geek.widget.SmartRefreshWebLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ShouyeH5Fragment1 extends BounceWebFragment {
    private SmartRefreshLayout mSmartRefreshLayout;
    private WebView mWebView;
    private SmartRefreshWebLayout mSmartRefreshWebLayout = null;
    private String url;
    private String tablayoutId;
    public static ShouyeH5Fragment1 getInstance(Bundle bundle){
        ShouyeH5Fragment1 fragment = new ShouyeH5Fragment1();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getIndicatorColor() {
        return Color.parseColor("#E60000");
    }

    @Override
    public String getUrl() {
        // A null or empty url falls back to a fixed default address, so getUrl never returns an
        // empty value.
        if(TextUtils.isEmpty(url)){
            url = "https://www.baidu.com";
        }
        return url;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agentweb_smart1, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // Assigned before super.onViewCreated runs, so that call already sees this client rather
        // than the inherited field's earlier value.
        mWebChromeClient = new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(AgentWebFragment.TAG, "onProgressChanged:" + newProgress + "  view:" + view);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        };

        super.onViewCreated(view, savedInstanceState);
        if (mAgentWeb != null) {
            // Exposes a ShouyeInterface to page scripts under the name "android", only when the
            // base class has created mAgentWeb.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new ShouyeInterface(mAgentWeb, getActivity()));
        }

        // mSmartRefreshWebLayout is only set in getWebLayout, so this line depends on getWebLayout
        // having run inside super.onViewCreated.
        mSmartRefreshLayout = (SmartRefreshLayout) mSmartRefreshWebLayout.getLayout();
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发广播，跳转到消息页面
                Intent intent = new Intent();
                // WorkMessageContainerFragment listens for this action; with back set to true it
                // shows its message list again.
                intent.setAction("switch");
                intent.putExtra("back", true);
                LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
            }
        });

        mWebView = mSmartRefreshWebLayout.getWebView();

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Reloads the current page, then ends the spinner after a fixed 2000 ms, whether
                // or not the page has finished loading by then.
                mAgentWeb.getUrlLoader().reload();
                mSmartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmartRefreshLayout.finishRefresh();
                    }
                }, 2000L);
            }
        });
        // Starts the refresh animation, which fires the listener above, so the page reloads each
        // time the view is created.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected IWebLayout getWebLayout() {
        mSmartRefreshWebLayout = new SmartRefreshWebLayout(getActivity());
        return mSmartRefreshWebLayout;
    }

    @Override
    protected void addBGChild(final FrameLayout FrameLayout) {
        // Colour 0 is fully transparent, so the background behind the web view shows through.
        FrameLayout.setBackgroundColor(0);
    }

    /**
     * Refreshes only when isSelect is true; mSmartRefreshLayout is set in onViewCreated, so this
     * must not run before the view exists.
     */
    public void getCate(String img, boolean isSelect) {
        if (!isSelect) {
            return;
        }
        mSmartRefreshLayout.autoRefresh();
    }
    public void give_id(String id) {
        MyLogUtil.e("tablayoutId->", "give_id->" + id);
    }

    /**
     * Takes effect on the next getUrl call, so it has to be set before the base class loads the
     * page.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
