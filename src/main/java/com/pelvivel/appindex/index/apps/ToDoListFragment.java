/*
 * Lists to-do messages for the logged-in user in a single-column list, filling the setup, loading,
 * retry and refresh hooks of the base list fragment. Presenter callbacks feed the base class
 * through OnOrderSuccess and OnOrderFail. A header label shows the first item's unread count, and
 * taps open the web activity.
 */
package com.pelvivel.appindex.index.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.web.activity.H5WebAct;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.apps.TodolistAdapter;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.bean.apps.AppMessageBean;
import com.pelvivel.biz1.presenter.apps.AppsMsgPresenter;
import com.pelvivel.biz1.view.apps.AppsMsgView;
import com.pelvivel.libbase.baserecycleview.SlbBaseFragmentViewPageYewuList;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

public class ToDoListFragment extends SlbBaseFragmentViewPageYewuList implements AppsMsgView {


    private AppsMsgPresenter mPresenter;
    private TextView tvCount;
    private TodolistAdapter mAdapter;

    /**
     * tv_count is bound after super.onViewCreated and stays null until then; onAppMsgSuccess
     * relies on it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCount = view.findViewById(R.id.tv_count);
    }


    /**
     * The adapter is also stored as the base class's mAdapter1, so onAppMsgSuccess can turn off
     * load-more on the same instance.
     */
    @Override
    protected void findviewAdd() {
        mPresenter = new AppsMsgPresenter();
        mPresenter.onCreate(this);
        recyclerView1.setLayoutManager(new GridLayoutManager(requireActivity(), 1, GridLayoutManager.VERTICAL, false));
        mAdapter = new TodolistAdapter();
        mAdapter1 = mAdapter;
        recyclerView1.setAdapter(mAdapter);
        emptyview1.notices("暂无数据",
                "网络出了点问题",
                "正在加载…", "");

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
        // Both listeners open H5WebAct with the same fixed url extra, whatever position was
        // tapped.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppMessageBean item = mAdapter.getItem(position);
                Intent intent = new Intent(requireContext(),H5WebAct.class);
                intent.putExtra("url","https://www.baidu.com");
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppMessageBean item = mAdapter.getItem(position);
                Intent intent = new Intent(requireContext(),H5WebAct.class);
                intent.putExtra("url","https://www.baidu.com");
                startActivity(intent);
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps_todolist;
    }

    /**
     * Sends the request only when a login bean is cached; otherwise no callback fires and the list
     * keeps its current state.
     */
    private void refreshData() {
        FloginBean1 fgrxxBean = MmkvUtils.getInstance().get_common_json("loginuserInfo", FloginBean1.class);
        if (fgrxxBean != null) {
            if (!"".equals(fgrxxBean)) {
                mPresenter.getMsgList("/gwapi/ums/api/ums/manage/v2/querytype", fgrxxBean.getUserId(), 1, 4, 0, null);
            }
        }
    }

    /**
     * A null or empty list leaves the count label unchanged. The list is passed on as one page,
     * and load-more is then turned off.
     */
    @Override
    public void onAppMsgSuccess(List<AppMessageBean> bjyyBeanYewus) {
        if (bjyyBeanYewus != null && bjyyBeanYewus.size() > 0) {
            tvCount.setText(bjyyBeanYewus.get(0).unreadnum);
        }
        OnOrderSuccess(bjyyBeanYewus);
        mAdapter1.setEnableLoadMore(false);
    }

    /**
     * No data counts as a successful empty result, so the base class gets an empty list rather
     * than a failure.
     */
    @Override
    public void onAppMsgNoData(String data) {
        OnOrderSuccess(new ArrayList<>());
    }

    @Override
    public void onAppMsgFail(String data) {
        OnOrderFail();
    }
}
