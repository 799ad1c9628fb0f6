package com.pelvivel.appcommon;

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
 * 分页列表 Fragment 基类。子类布局里要有列表（baserecycleview_recyclerView1）、下拉刷新
 * （baserecycleview_refreshLayout1）和缺省页（baserecycleview_emptyview1），可带列表外层
 * baserecycleview_ll_refresh1。
 * <p>
 * 流程：setup 绑定这些视图；子类 setup 返回后依次 findviewAdd、onclickAdd、donetwork。
 * donetwork / 下拉刷新 / 缺省页重试 先调对应的 donetworkAdd / refreshLayoutAdd / emptyviewAdd
 * （子类在里面 init_adapter，从第一页开始），再由 retryDataAdd 请求 mNextRequestPage 页；
 * 上拉加载更多直接 retryDataAdd 请求下一页。结果交给 OnOrderSuccess / OnOrderNodata / OnOrderFail：
 * 第一页替换列表，之后的页追加；不满 PAGE_SIZE 条即没有更多。
 */
public abstract class SlbBaseFragmentViewPageYewuList1 extends SlbBaseLazyFragmentNew {

    protected RecyclerView recyclerView1;
    protected SmartRefreshLayout refreshLayout1;
    protected EmptyViewNewNew emptyview1;
    protected View ll_refresh1;
    protected BaseQuickAdapter mAdapter1;
    protected int PAGE_SIZE = 10;
    protected int mNextRequestPage = 1;

    /**
     * findviewAdd 已在 setup 里跑过（BaseFragmentViewPageYewuList）
     */
    boolean findviewDone;

    protected abstract void findviewAdd();

    protected abstract void donetworkAdd();

    protected abstract void emptyviewAdd();

    protected abstract void refreshLayoutAdd();

    protected abstract void retryDataAdd();

    protected abstract void onclickAdd();

    @Override
    protected void setup(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        recyclerView1 = rootView.findViewById(R.id.baserecycleview_recyclerView1);
        refreshLayout1 = rootView.findViewById(R.id.baserecycleview_refreshLayout1);
        emptyview1 = rootView.findViewById(R.id.baserecycleview_emptyview1);
        ll_refresh1 = rootView.findViewById(R.id.baserecycleview_ll_refresh1);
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
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 子类的 setup 已返回，它在 setup 里建的适配器此时可用
        if (!findviewDone) {
            findviewAdd();
        }
        onclickAdd();
        donetwork();
    }

    /**
     * 从第一页重新加载
     */
    public void donetwork() {
        mNextRequestPage = 1;
        donetworkAdd();
        retryDataAdd();
    }

    /**
     * 记下列表的适配器并回到第一页，下一次 retryDataAdd 请求第一页。
     */
    protected void init_adapter(BaseQuickAdapter adapter) {
        mAdapter1 = adapter;
        mNextRequestPage = 1;
        refreshLayout1.setNoMoreData(false);
    }

    /**
     * 一页数据到达：第一页替换列表，其后追加；不满 PAGE_SIZE 条时不再加载更多。
     */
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

    /**
     * 没有数据：第一页时清空列表、显示缺省页；之后的页表示没有更多。
     */
    protected void OnOrderNodata() {
        YewuListPaging.onNodata(mNextRequestPage, mAdapter1, refreshLayout1, emptyview1);
    }

    /**
     * 请求失败：第一页时显示网络错误页（可重试）；之后的页结束本次加载更多，可再上拉重试。
     */
    protected void OnOrderFail() {
        YewuListPaging.onFail(mNextRequestPage, refreshLayout1, emptyview1);
    }
}
