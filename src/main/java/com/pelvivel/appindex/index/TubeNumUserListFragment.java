/*
 * Lists the users linked to one tube code, taken from the "code" argument that getInstance stores.
 * setup reads the code, and initView creates the presenter and wires up the back button, list,
 * empty view and pull-to-refresh. doNetwork then requests the data. The first load, the empty
 * view's retry and a pull all go through doNetwork, and each of the three result callbacks calls
 * finishRefresh to end the refresh animation.
 */
package com.pelvivel.appindex.index;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.adapter.PopulationCardItemAdapter2;
import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.biz1.presenter.home.TubeUserListPresenter;
import com.pelvivel.biz1.view.populationCard.TubeUserListView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class TubeNumUserListFragment extends SlbBaseLazyFragmentNew implements TubeUserListView {
    private TextView tvTitle;
    private RefreshLayout refreshlayout;
    private EmptyViewNewNew emptyView;
    private XRecyclerView rv;
    private PopulationCardItemAdapter2 mAdapter;

    private TubeUserListPresenter tubeUserListPresenter;
    /**
     * Stays empty if the fragment has no arguments. It serves as both the request filter and the
     * title text.
     */
    private String code="";

    /**
     * The code travels in the arguments Bundle rather than only in a field, so it is still
     * available when the system recreates the fragment.
     */
    public static TubeNumUserListFragment getInstance(String code) {
        TubeNumUserListFragment fragment = new TubeNumUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            code = arguments.getString("code");
        }
        initView(rootView);
        doNetwork();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tubenum_user_list;
    }

    @Override
    public void onDestroy() {
        if (tubeUserListPresenter != null) {
            tubeUserListPresenter.onDestory();
        }
        super.onDestroy();
    }

    private void initView(View rootView) {
        // The presenter must exist before doNetwork runs, because doNetwork's null check would
        // otherwise turn the request into a no-op.
        tubeUserListPresenter = new TubeUserListPresenter();
        tubeUserListPresenter.onCreate(this);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        rv = (XRecyclerView) rootView.findViewById(R.id.rv);
        mAdapter = new PopulationCardItemAdapter2(new ArrayList<>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        emptyView = (EmptyViewNewNew) rootView.findViewById(R.id.emptyView);
        emptyView.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        emptyView.loading();
        // Binding ties the empty view's loading, success and no-data states to rv, and its retry
        // reruns the same request that a pull does.
        emptyView.bind(rv).setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                doNetwork();
            }
        });

        refreshlayout = (RefreshLayout) rootView.findViewById(R.id.refreshlayout);
        // Load-more is off because doNetwork always asks for page 1 with size 99, so only that
        // first page is ever requested.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(refreshLayout -> doNetwork());

        tvTitle = (TextView) rootView.findViewById(R.id.tv1);
        tvTitle.setText(code);

    }

    private void doNetwork() {
        if (tubeUserListPresenter != null) {
            tubeUserListPresenter.getTubeUserList("", 1, 99, code);
        }
    }

    @Override
    public void onTubeUserDataSuccess(PopulationCardList1Bean bean) {
        // Only a non-empty list replaces the adapter data. A null bean, a null list or zero rows
        // show the no-data notice and leave any earlier rows in the adapter.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mAdapter.setNewData(bean.getList());
            emptyView.success();
        } else {
            if (emptyView != null) {
                emptyView.nodata();
            }
        }
        refreshlayout.finishRefresh();
    }

    @Override
    public void onTubeUserDataNoData(String msg) {
        if (emptyView != null) {
            emptyView.nodata();
        }
        refreshlayout.finishRefresh();
    }

    @Override
    public void onTubeUserDataFail(String message) {
        // A failed request shows the same no-data notice as an empty reply, not a network-error
        // view.
        if (emptyView != null) {
            emptyView.nodata();
        }
        refreshlayout.finishRefresh();
    }
}
