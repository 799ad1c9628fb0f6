/*
 * Shows the work types loaded by WorkTypePresenter in a single-column list and turns a tap into a
 * local "switch" broadcast. findviewAdd creates the presenter and adapter before the base class's
 * load hooks call init_adapter, and the presenter's success, no-data and fail callbacks are passed
 * on to the base class's OnOrder handlers. Tapping a row makes it the only enabled bean and sends
 * it as the "workType" extra, which WorkMessageContainerFragment uses to reload its message list.
 */
package com.pelvivel.appindex.index.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.work.adapter.WorkListAdapter;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.work.WorkTypeBean;
import com.pelvivel.biz1.bean.work.WorkTypeListBean;
import com.pelvivel.biz1.presenter.work.WorkTypePresenter;
import com.pelvivel.biz1.view.work.WorkTypeView;
import com.pelvivel.libbase.baserecycleview.SlbBaseFragmentViewPageYewuList;
import com.pelvivel.libutils.app.LocalBroadcastManagers;

import java.util.ArrayList;

public class WorkListFragment extends SlbBaseFragmentViewPageYewuList implements WorkTypeView {
    private WorkListAdapter mAdapter;
    private WorkTypePresenter mPresenter;
    public static WorkListFragment getInstance(BjyyBeanYewu3 yewu){
        WorkListFragment fragment = new WorkListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void donetworkAdd() {
        // A page size of 9999 asks for the whole list in one request.
        PAGE_SIZE = 9999;
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void retryDataAdd() {
        refreshData();
    }

    private void refreshData() {
        if (mPresenter != null) {
            // The page number and page size are sent as strings; nothing is requested while
            // mPresenter is still null, that is, before findviewAdd has run.
            mPresenter.getWorkType(AppUtils.getAppPackageName(), "/gwapi/ums/api/ums/manage/v2/moduleList", mNextRequestPage+"", PAGE_SIZE+"");
        }
    }



    /**
     * 添加监听
     */
    @Override
    protected void onclickAdd() {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    handleItemClick(position);
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    handleItemClick(position);
                }
            });
        }
    }

    private void handleItemClick(int position) {
        // Every bean is disabled first, so exactly one item, the tapped one, is enabled
        // afterwards; position must be a valid index into the adapter data.
        for (WorkTypeBean bean : mAdapter.getData()) {
            bean.setEnable(false);
        }
        WorkTypeBean bean = mAdapter.getData().get(position);
        bean.setEnable(true);
        // 1、发广播，通知切换工作fragment
        Intent intent = new Intent();
        intent.setAction("switch");
        // The bean travels as a Serializable extra, and the receiver reads it back with
        // getSerializableExtra.
        intent.putExtra("workType", bean);
        LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
        // Redraws every row, because the enabled flag changed on all items and not only the tapped
        // one.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentyewulist1_common5;
    }

    @Override
    protected void findviewAdd() {
        mPresenter = new WorkTypePresenter();
        // Attaches this view to the presenter; onDestroy calls onDestory on it to end that link.
        mPresenter.onCreate(this);

        // A GridLayoutManager with a span count of 1 lays items out as a plain vertical list.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 1,GridLayoutManager.VERTICAL,false));
        mAdapter = new WorkListAdapter(new ArrayList<>());
        recyclerView1.setAdapter(mAdapter);
        // Texts the empty view shows for no data, a network error and loading.
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    @Override
    protected void emptyviewAdd() {
        emptyview1.loading();//加载中
        init_adapter(mAdapter);
    }

    @Override
    protected void refreshLayoutAdd() {
        init_adapter(mAdapter);
    }


    @Override
    public void OnWorkTypeSuccess(WorkTypeListBean basebean) {

        // Hands the list held in the response to the base class, which fills the adapter.
        OnOrderSuccess(basebean.getData());
    }

    @Override
    public void OnWorkTypeNodata(String msg) {
        OnOrderNodata();
    }

    @Override
    public void OnWorkTypeFail(String msg) {
        OnOrderFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

}
