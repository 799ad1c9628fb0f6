/*
 * Shows the supervision records for the current role's grid as a paged list built on
 * SlbBaseFragmentViewPageYewuList1. The base class supplies the recycler, empty view, page counter
 * and result handling that the *Add hooks plug into. The one request is sent from retryDataAdd,
 * carrying the current search text, the grid id read at start, and the base class's next page and
 * page size. A local broadcast receiver, registered in findviewAdd and removed in onDestroy,
 * reloads the list when a search is entered or when events are submitted elsewhere. Tapping a row
 * opens EventDetailActivity for that event with "handle" set to false.
 */
package com.pelvivel.appindex.supervise.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.activity.EventDetailActivity;
import com.pelvivel.appindex.supervise.adapter.SuperviseRecordAdapter;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.presenter.supevents.SupEventRecordPresenter;
import com.pelvivel.biz1.view.event.EventView;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;

/**
 * 督办记录
 */
public class SuperviseRecordFragment extends SlbBaseFragmentViewPageYewuList1 implements EventView {

    private SuperviseRecordAdapter mAdapter;

    private SupEventRecordPresenter mPresneter;

    /**
     * Search text sent with every request. It is empty until a "supervisesearchaction" broadcast
     * sets it, and it is kept across later refreshes.
     */
    private String searchContent = "";

    private MessageReceiverIndex mMessageReceiver;

    /**
     * handleOrgId is the grid id from the stored role, read once in findviewAdd. It stays null if
     * no role is stored and is then sent as null.
     */
    private String mEventId, handleOrgId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervise_record;
    }

    @Override
    protected void findviewAdd() {
        mPresneter = new SupEventRecordPresenter();
        mPresneter.onCreate(this);
        FgrxxBean3.RoleListBean roleInfo = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (roleInfo != null) {
            handleOrgId = roleInfo.getGridId();
        }

        mMessageReceiver = new MessageReceiverIndex();
        // One filter covers both actions, so a single receiver handles both search and refresh.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction("supervisesearchaction");
        intentFilter.addAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).registerReceiver(mMessageReceiver, intentFilter);

        recyclerView1.setLayoutManager(new GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false));
        mAdapter = new SuperviseRecordAdapter(new ArrayList<>());
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.footer_all_event, null);
        mAdapter.addFooterView(emptyView);
        recyclerView1.setAdapter(mAdapter);
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    @Override
    protected void donetworkAdd() {
        // donetworkAdd and emptyviewAdd both show the loading state before init_adapter, while
        // refreshLayoutAdd calls init_adapter without it.
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    /**
     * The only place that calls the presenter, using whatever page number the base class holds in
     * mNextRequestPage at that moment.
     */
    @Override
    protected void retryDataAdd() {
        refreshData();
    }

    @Override
    protected void onclickAdd() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(requireContext(), EventDetailActivity.class);
                intent.putExtra("handle", false);
                // The id is read from the adapter's data at the clicked position and passed along
                // with handle set to false.
                intent.putExtra("id", ((EventBean) mAdapter.getData().get(position)).id);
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

    private void refreshData() {
        mPresneter.getSupEventRecord("/eventManager/api/mobile/event/v1.0/queryOverseeEventList", searchContent, handleOrgId, mNextRequestPage, PAGE_SIZE);
    }

    /**
     * The three callbacks hand results to the base class. The no-data and failure messages are not
     * shown.
     */
    @Override
    public void onEventSuccess(EventResponse response) {
        OnOrderSuccess(response.list);
    }

    @Override
    public void onEventNoData(String msg) {
        OnOrderNodata();
    }

    @Override
    public void onEventFail(String msg) {
        OnOrderFail();
    }

    /**
     * Unregisters the receiver from findviewAdd so broadcasts stop reaching this fragment once it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresneter.onDestory();
        LocalBroadcastManagers.getInstance(requireContext()).unregisterReceiver(mMessageReceiver);
    }

    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("supervisesearchaction".equals(intent.getAction())) {
                    // A missing "searchText" extra makes searchContent null, which is then sent as
                    // is. A "refresh_event_detail" broadcast keeps the previous search text.
                    searchContent = intent.getStringExtra("searchText");
                    donetwork();
                } else if ("refresh_event_detail".equals(intent.getAction())) {
                    donetwork();
                }
            } catch (Exception e) {

            }
        }
    }
}
