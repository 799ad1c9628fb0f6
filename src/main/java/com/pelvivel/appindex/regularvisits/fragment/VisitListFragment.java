/*
 * Shows the paged list of regular visits and reports, loading each page through
 * RegularVisitAndReportListPresenter and taking results back through the list-view callbacks. The
 * grid filters start from the role stored under "roleInfo" in MMKV. They are then overwritten by
 * whatever keys a Bundle passed to call carries, and that call also triggers a reload. Tapping a
 * row opens the visit detail activity with the record id.
 */
package com.pelvivel.appindex.regularvisits.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.regularvisits.adapter.VisitAdapter;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListBean;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListItemBean;
import com.pelvivel.biz1.presenter.regularvisits.RegularVisitAndReportListPresenter;
import com.pelvivel.biz1.view.regularvisits.RegularVisitAndReportListView;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitListFragment extends SlbBaseFragmentViewPageYewuList1 implements RegularVisitAndReportListView {

    private RegularVisitAndReportListPresenter mPresneter;
    private VisitAdapter mAdapter;
    /**
     * These filter values are sent with every page request and stay empty strings until the role
     * or a filter Bundle supplies them.
     */
    private String gridCode = "";
    private String gridId = "";
    private String gridName = "";
    private String interviewTypeCode = "";
    /**
     * Stays null until a Bundle with "populationCard" arrives, and is passed to getList as it is.
     */
    private List<String> populationCard;
    private Bundle bundle = new Bundle();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visit_list;
    }

    @Override
    protected void findviewAdd() {
        // The presenter is created and bound to this view here, because refreshData relies on it.
        mPresneter = new RegularVisitAndReportListPresenter();
        mPresneter.onCreate(this);
        recyclerView1.setLayoutManager(new GridLayoutManager(requireContext(), 1,  RecyclerView.VERTICAL, false));
        mAdapter = new VisitAdapter(new ArrayList<>());
        View footer = LayoutInflater.from(requireContext()).inflate(R.layout.footer_all_event, null);
        mAdapter.addFooterView(footer);
        recyclerView1.setAdapter(mAdapter);
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        // The grid defaults come from the saved role JSON, so later call() bundles only replace
        // the keys they contain.
        FgrxxBean3.RoleListBean role = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        gridCode = role.getGridDiyCode();
        gridId = role.getGridId();
        gridName = role.getGridName();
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegularVisitAndReportListItemBean item = (RegularVisitAndReportListItemBean) adapter.getData().get(position);
                // Opens the detail screen through an implicit action built from the app package
                // name, passing the record id under "id".
                Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.VisitDetailActivity");
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresneter.onDestory();
    }


    private void refreshData() {
        // Requests the page at mNextRequestPage with PAGE_SIZE rows using the current filter
        // fields, so filters must be set before this runs.
        mPresneter.getList(PAGE_SIZE, mNextRequestPage, gridCode, gridId, gridName, interviewTypeCode, populationCard);
    }

    @Override
    public void OnRegularVisitAndReportListSuccess(RegularVisitAndReportListBean bean) {
        OnOrderSuccess(bean.getList());
    }

    @Override
    public void OnRegularVisitAndReportListFail(String msg) {
        OnOrderFail();
    }

    /**
     * Receives filter values from the screen fragment; data must be a Bundle, or the cast fails.
     */
    @Override
    public void call(Object data) {
        super.call(data);
        // The incoming Bundle replaces the stored one. Each key present overrides its field, while
        // absent keys leave the previous value in place.
        bundle = (Bundle) data;
        if (bundle.containsKey("populationCard")){
            populationCard = (List<String>) bundle.getSerializable("populationCard");
        }
        if (bundle.containsKey("gridCode")){
            gridCode = bundle.getString("gridCode", "");
        }
        if (bundle.containsKey("gridId")){
            gridId = bundle.getString("gridId", "");
        }
        if (bundle.containsKey("gridName")){
            // gridName is read with getSerializable because the sender stores it through
            // putSerializable.
            gridName = (String) bundle.getSerializable("gridName");
        }
        if (bundle.containsKey("interviewTypeCode")){
            interviewTypeCode = bundle.getString("interviewTypeCode", "");
        }
        // Reloads the list with the updated filters.
        donetwork();
    }
}
