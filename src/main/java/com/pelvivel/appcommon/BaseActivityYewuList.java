package com.pelvivel.appcommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.common.R;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表 Activity 基类，与 SlbBaseFragmentViewPageYewuList1 同一套分页：setup 里绑定列表、下拉刷新、缺省页，
 * 再依次 findviewAdd、onclickAdd、donetworkAdd，然后请求第一页。
 * 标题栏 baserecycleview_tv_center_content1 / baserecycleview_tv_right1 的点击交给实现了
 * View.OnClickListener 的子类；子类发出的 "刷新滚动广播Activity" 广播在这里处理：
 * "刷新" 时下拉刷新，"滚动" 时滚回列表顶部。
 */
public abstract class BaseActivityYewuList extends SlbBase {

    public static final String ACTION_REFRESH_SCROLL = "刷新滚动广播Activity";
    public static final String EXTRA_REFRESH_SCROLL = "刷新滚动广播-业务1";

    protected RecyclerView recyclerView1;
    protected SmartRefreshLayout refreshLayout1;
    protected EmptyViewNewNew emptyview1;
    protected BaseQuickAdapter mAdapter1;
    protected int PAGE_SIZE = 10;
    protected int mNextRequestPage = 1;
    private RefreshScrollReceiver refreshScrollReceiver;

    protected abstract void findviewAdd();

    protected abstract void donetworkAdd();

    protected abstract void emptyviewAdd();

    protected abstract void refreshLayoutAdd();

    protected abstract void retryDataAdd();

    protected abstract void onclickAdd();

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        recyclerView1 = findViewById(R.id.baserecycleview_recyclerView1);
        refreshLayout1 = findViewById(R.id.baserecycleview_refreshLayout1);
        emptyview1 = findViewById(R.id.baserecycleview_emptyview1);
        if (this instanceof View.OnClickListener) {
            View center = findViewById(R.id.baserecycleview_tv_center_content1);
            View right = findViewById(R.id.baserecycleview_tv_right1);
            if (center != null) {
                center.setOnClickListener((View.OnClickListener) this);
            }
            if (right != null) {
                right.setOnClickListener((View.OnClickListener) this);
            }
        }
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mNextRequestPage = 1;
                refreshLayoutAdd();
                retryDataAdd();
            }
        });
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                retryDataAdd();
            }
        });
        emptyview1.bind(recyclerView1).setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                mNextRequestPage = 1;
                emptyviewAdd();
                retryDataAdd();
            }
        });
        refreshScrollReceiver = new RefreshScrollReceiver();
        LocalBroadcastManagers.getInstance(this).registerReceiver(refreshScrollReceiver, new IntentFilter(ACTION_REFRESH_SCROLL));

        findviewAdd();
        onclickAdd();
        mNextRequestPage = 1;
        donetworkAdd();
        retryDataAdd();
    }

    /**
     * 列表是否已离开顶部（还能向上滚）
     */
    protected boolean isEnscrolly() {
        return recyclerView1.canScrollVertically(-1);
    }

    protected void init_adapter(BaseQuickAdapter adapter) {
        mAdapter1 = adapter;
        mNextRequestPage = 1;
        refreshLayout1.setNoMoreData(false);
    }

    protected void OnOrderSuccess(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        if (mNextRequestPage == 1 && list.isEmpty()) {
            OnOrderNodata();
            return;
        }
        mNextRequestPage = YewuListPaging.onPage(list, mNextRequestPage, PAGE_SIZE, mAdapter1, refreshLayout1, emptyview1);
    }

    protected void OnOrderNodata() {
        YewuListPaging.onNodata(mNextRequestPage, mAdapter1, refreshLayout1, emptyview1);
    }

    protected void OnOrderFail() {
        YewuListPaging.onFail(mNextRequestPage, refreshLayout1, emptyview1);
    }

    @Override
    protected void onDestroy() {
        if (refreshScrollReceiver != null) {
            LocalBroadcastManagers.getInstance(this).unregisterReceiver(refreshScrollReceiver);
        }
        super.onDestroy();
    }

    private class RefreshScrollReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String what = intent.getStringExtra(EXTRA_REFRESH_SCROLL);
            if ("刷新".equals(what)) {
                refreshLayout1.autoRefresh();
            } else if ("滚动".equals(what)) {
                recyclerView1.smoothScrollToPosition(0);
            }
        }
    }
}
