/*
 * Paged list fragment base that binds a refresh layout, a RecyclerView and the empty-state view by
 * fixed ids and turns refresh, load-more and retry gestures into subclass hooks. mNextRequestPage
 * is the shared state: init_adapter resets it to 1, each non-empty successful page increments it,
 * and the three result methods read it to tell a first page from a later one. The subclass reports
 * each retryDataAdd request through one of OnOrderSuccess, OnOrderNodata or OnOrderFail, which is
 * what stops the refresh and load-more indicators.
 */
package com.pelvivel.libbase.baserecycleview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.common.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表 Fragment 基类（下拉刷新、上拉加载、空页面）。
 * 继承 SlbBaseLazyFragmentNew，宿主的 call(Object) 也能传到列表页。
 * <p>
 * 调用顺序：
 * setup：绑定 refreshLayout1 / recyclerView1 / emptyview1，再调 findviewAdd()；
 * onViewCreated（setup 全部执行完后）：onclickAdd()，再 donetworkAdd() 首次加载。
 * donetworkAdd / emptyviewAdd（空页面重试）/ refreshLayoutAdd（下拉刷新）都调 init_adapter，
 * init_adapter 从第 1 页起调 retryDataAdd() 请求数据；上拉加载用当前 mNextRequestPage 调 retryDataAdd()。
 * 子类拿到数据后调 OnOrderSuccess / OnOrderNodata / OnOrderFail。
 */
public abstract class SlbBaseFragmentViewPageYewuList extends SlbBaseLazyFragmentNew {

    protected SmartRefreshLayout refreshLayout1;
    protected RecyclerView recyclerView1;
    protected EmptyViewNewNew emptyview1;
    /**
     * Set only through init_adapter; while null, the result methods skip list updates and only
     * change the indicators and empty view.
     */
    protected BaseQuickAdapter mAdapter1;
    /**
     * 下一次请求的页码，从 1 开始。
     */
    protected int mNextRequestPage = 1;
    /**
     * 每页条数；返回条数少于它说明没有更多数据。
     */
    protected int PAGE_SIZE = 10;

    protected abstract void findviewAdd();

    protected abstract void onclickAdd();

    /**
     * 首次加载。
     */
    protected abstract void donetworkAdd();

    /**
     * 按 mNextRequestPage、PAGE_SIZE 请求一页数据。
     */
    protected abstract void retryDataAdd();

    /**
     * 空页面点击重试。
     */
    protected abstract void emptyviewAdd();

    /**
     * 下拉刷新。
     */
    protected abstract void refreshLayoutAdd();

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        // The layout from getLayoutId must contain all three ids; a missing one leaves the field
        // null and the calls below fail.
        refreshLayout1 = rootView.findViewById(R.id.baserecycleview_refreshLayout1);
        recyclerView1 = rootView.findViewById(R.id.baserecycleview_recyclerView1);
        emptyview1 = rootView.findViewById(R.id.baserecycleview_emptyview1);
        // bind makes the empty view hide the RecyclerView in every non-success state; taps on it
        // reach only emptyviewAdd.
        emptyview1.bind(recyclerView1).setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                emptyviewAdd();
            }
        });
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayoutAdd();
            }
        });
        // Load more does not reset the counter, so it requests mNextRequestPage, the page after
        // the last non-empty one.
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                retryDataAdd();
            }
        });
        findviewAdd();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated has already run setup, so the views and findviewAdd
        // lookups exist before clicks are wired and the first request goes out.
        onclickAdd();
        donetworkAdd();
    }

    /**
     * 记下列表的 adapter，从第 1 页重新请求。
     */
    protected void init_adapter(BaseQuickAdapter adapter) {
        // A null adapter keeps the previous one, so refresh paths can pass null to reuse it.
        if (adapter != null) {
            mAdapter1 = adapter;
        }
        mNextRequestPage = 1;
        // Clears an earlier no-more-data state so load more works again after a reset.
        refreshLayout1.setNoMoreData(false);
        retryDataAdd();
    }

    /**
     * 第 1 页替换列表，之后的页追加；返回条数少于 PAGE_SIZE 时不再上拉加载。
     */
    protected void OnOrderSuccess(List list) {
        // Page 1 means this result is a refresh; the counter only moves after a result, so it
        // still names the requested page here.
        boolean isRefresh = mNextRequestPage == 1;
        int size = list == null ? 0 : list.size();
        if (mAdapter1 != null) {
            if (isRefresh) {
                // Copied into a new ArrayList so the adapter holds its own list, which later
                // addAll calls extend without touching the caller's list.
                mAdapter1.setNewData(list == null ? new ArrayList() : new ArrayList(list));
            } else if (size > 0) {
                mAdapter1.getData().addAll(list);
                mAdapter1.notifyDataSetChanged();
            }
        }
        if (size > 0) {
            // An empty page does not advance the counter, so the next load more asks for the same
            // page again.
            mNextRequestPage++;
        }
        // Counts all rows shown after the merge, not just this page: page 3 returning 0 items with
        // 20 rows already shown still reports success.
        int count = mAdapter1 == null ? size : mAdapter1.getData().size();
        if (count > 0) {
            emptyview1.success();
        } else {
            emptyview1.nodata();
        }
        if (isRefresh) {
            refreshLayout1.finishRefresh();
        }
        // Example with PAGE_SIZE 10: 7 items turn load more off; exactly 10 keep it on, even if
        // the next page comes back empty.
        if (size < PAGE_SIZE) {
            refreshLayout1.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout1.finishLoadMore();
        }
    }

    /**
     * 没有数据：第 1 页显示空页面，之后的页表示没有更多。
     */
    protected void OnOrderNodata() {
        // Only page 1 clears the list and shows no-data; on later pages existing rows and the
        // empty view stay as they are.
        if (mNextRequestPage == 1) {
            if (mAdapter1 != null) {
                mAdapter1.setNewData(new ArrayList());
            }
            emptyview1.nodata();
            refreshLayout1.finishRefresh();
        }
        // Runs for every page and turns load more off until init_adapter clears it.
        refreshLayout1.finishLoadMoreWithNoMoreData();
    }

    /**
     * 请求失败：列表为空时显示网络错误页，已有数据则保留。
     */
    protected void OnOrderFail() {
        // false marks the refresh or load as failed; the counter is unchanged, so a retry asks for
        // the same page.
        if (mNextRequestPage == 1) {
            refreshLayout1.finishRefresh(false);
        } else {
            refreshLayout1.finishLoadMore(false);
        }
        // With nothing on screen the error state offers a retry tap; otherwise the existing rows
        // stay visible.
        if (mAdapter1 == null || mAdapter1.getData().size() == 0) {
            emptyview1.errorNet();
        } else {
            emptyview1.success();
        }
    }
}
