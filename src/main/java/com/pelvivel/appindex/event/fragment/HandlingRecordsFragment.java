/*
 * Shows one event's circulation log as a single-column list, with the signed-in user's name drawn
 * as a background watermark. findviewAdd reads the event id from the arguments and creates the
 * presenter and adapter that every later hook uses, so it must run before them. refreshData asks
 * the presenter for the log. The presenter answers through the three HandingRecordView callbacks,
 * which pass the result to the base class's success, no-data or fail handling. Tapping a row child
 * opens the handling-result screen for that record.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.HandlingRecordAdapter;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.HandlingRecordBean;
import com.pelvivel.biz1.bean.event.HandlingRecordResponse;
import com.pelvivel.biz1.presenter.event.HandingRecordPresenter;
import com.pelvivel.biz1.view.event.HandingRecordView;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;

public class HandlingRecordsFragment extends SlbBaseFragmentViewPageYewuList1 implements HandingRecordView {

    private HandingRecordPresenter mPresenter;
    private HandlingRecordAdapter mAdapter;
    private String id_2;
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_handing_records;
    }

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        bg_tv = v.findViewById(R.id.bg_tv);
        // The watermark is added only when a userInfo entry is stored; otherwise bg_tv keeps the
        // background from its layout.
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            Drawable drawable2 = new WaterMarkBg(getActivity(),
                    fgrxxBean.getName() + "", -25, 16);
            bg_tv.setBackgroundDrawable(drawable2);
        }
    }

    @Override
    protected void findviewAdd() {
        // Throws if the fragment was created without arguments; this id is the only parameter
        // refreshData sends.
        id_2 = getArguments().getString("id");
        mPresenter = new HandingRecordPresenter();
        mPresenter.onCreate(this);
        recyclerView1.setLayoutManager(new GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false));
        mAdapter = new HandlingRecordAdapter(new ArrayList<>());
        recyclerView1.setAdapter(mAdapter);
        // Texts for the empty view's states: no data, network problem and loading; the fourth text
        // is left empty.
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
                HandlingRecordBean handlingRecordBean = mAdapter.getItem(position);
                // An implicit intent whose action is the app's package name plus a fixed suffix,
                // so it resolves only to an activity that declares that action. The extras use the
                // same four keys that HandlingResultFragment reads from its arguments. The
                // record's handleOrgId is sent as gridId and its own id as businessId.
                Intent it = new Intent(AppUtils.getAppPackageName()+".hs.act.slbapp.HandlingResultActivity");
                Bundle bundle = new Bundle();
                bundle.putString("taskId", handlingRecordBean.taskId);
                bundle.putString("eventId", handlingRecordBean.eventId);
                bundle.putString("gridId", handlingRecordBean.handleOrgId);
                bundle.putString("businessId", handlingRecordBean.id);
                it.putExtra("bundle", bundle);
                startActivity(it);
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
        // Sends only the event id, with no page number or page size, so the whole log comes back
        // in one reply.
        mPresenter.getHandingResultList("/eventManager/api/pad/event/v1.0/queryEventCirculateLog", id_2);
    }

    @Override
    public void onHandingRecordSuccess(HandlingRecordResponse response) {
        OnOrderSuccess(response.list);
        // Load-more is turned off after each success because the log arrives in a single response.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onHandingRecordNoData(String msg) {
        OnOrderNodata();
    }

    @Override
    public void onHandingRecordFail(String msg) {
        OnOrderFail();
    }
}
