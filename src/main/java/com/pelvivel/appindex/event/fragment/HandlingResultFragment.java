/*
 * Lists one task's handling results as a single-column list. findviewAdd reads taskId, eventId,
 * gridId and businessId from the arguments and creates the presenter and adapter that every later
 * hook uses. refreshData sends these four ids with the base class's current page number and page
 * size. The HandingResultView callbacks route the reply to the base class's success, no-data or
 * fail handling.
 */
package com.pelvivel.appindex.event.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.HandingResutAdapter;
import com.pelvivel.biz1.bean.event.HandlingResultResponse;
import com.pelvivel.biz1.presenter.event.HandingResultPresenter;
import com.pelvivel.biz1.view.event.HandingResultView;

import java.util.ArrayList;

public class HandlingResultFragment extends SlbBaseFragmentViewPageYewuList1 implements HandingResultView {

    private HandingResultPresenter mPresenter;
    private HandingResutAdapter mAdapter;
    private String taskId;
    private String eventId;
    private String gridId;
    private String businessId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentyewulist1_common2;
    }

    @Override
    protected void findviewAdd() {
        // The four ids are read without defaults, so a missing key gives null, and that null is
        // passed into the request.
        taskId = getArguments().getString("taskId");
        eventId = getArguments().getString("eventId");
        gridId = getArguments().getString("gridId");
        businessId = getArguments().getString("businessId");
        mPresenter = new HandingResultPresenter();
        mPresenter.onCreate(this);
        recyclerView1.setLayoutManager(new GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false));
        mAdapter = new HandingResutAdapter(new ArrayList<>());
        recyclerView1.setAdapter(mAdapter);
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    @Override
    protected void donetworkAdd() {
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void retryDataAdd() {
        refreshData();
    }

    @Override
    protected void onclickAdd() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    @Override
    protected void emptyviewAdd() {

        emptyview1.loading();
        init_adapter(mAdapter);

    }

    @Override
    protected void refreshLayoutAdd() {
        init_adapter(mAdapter);
    }

    private void refreshData() {
        // mNextRequestPage and PAGE_SIZE belong to the base class, so each request asks for
        // whatever page the base class is on.
        mPresenter.getHandingResultList("/eventManager/api/mobile/task/v1.0/result/list", mNextRequestPage, PAGE_SIZE, taskId, eventId, gridId, businessId);
    }

    @Override
    public void onHandingResultSuccess(HandlingResultResponse response) {
        OnOrderSuccess(response.list);
        // Load-more is switched off on the adapter after every success, even though the request
        // itself carries a page number and size.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onHandingResultNoData(String msg) {
        OnOrderNodata();
    }

    @Override
    public void onHandingResultFail(String msg) {
        OnOrderFail();
    }
}
