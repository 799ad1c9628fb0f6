/*
 * Shows a paged event list filtered by status, source, type, search text and the stored role's
 * grid id. Filters arrive as a Bundle through call(), sent by the filter bar via the host
 * activity, or come from the arguments when no filter bar is present. The base class drives paging
 * through the donetworkAdd, emptyviewAdd, refreshLayoutAdd and retryDataAdd hooks; refreshData
 * issues the request with mNextRequestPage and PAGE_SIZE. Results go back through OnOrderSuccess,
 * OnOrderNodata and OnOrderFail. Local broadcasts for search text and "refresh_event_detail"
 * trigger a reload, registered in findviewAdd and unregistered in onDestroy.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.EventAdapter;
import com.pelvivel.appindex.event.activity.EventDetailActivity;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.presenter.event.EventActionPresenter;
import com.pelvivel.biz1.presenter.event.EventPresenter;
import com.pelvivel.biz1.view.event.EventActionView;
import com.pelvivel.biz1.view.event.EventView;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;

import java.util.ArrayList;

public class EventListFragment2 extends SlbBaseFragmentViewPageYewuList1 implements EventView, EventActionView {
    private EventAdapter mAdapter;
    private EventPresenter mPresneter;
    /**
     * Starts empty and is replaced by each "commonsearchaction" broadcast, then kept for later
     * pages and reloads.
     */
    private String searchContent = "";
    private MessageReceiverIndex mMessageReceiver;
    /**
     * Stays null when no "roleInfo" is stored, and is passed to the request as it is.
     */
    private String handleOrgId;
    private String mEventId;
    private EventActionPresenter eventActionPresenter;
    /**
     * Held by reference, so it is the filter bar's shared bundle, whose keys keep changing as the
     * user picks filters.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allevent_list;
    }

    @Override
    protected void findviewAdd() {
        eventActionPresenter = new EventActionPresenter();
        eventActionPresenter.onCreate(this);
        FgrxxBean3.RoleListBean roleBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (roleBean != null) {
            handleOrgId = roleBean.getGridId();
        }
        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("commonsearchaction");
        filter.addAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).registerReceiver(mMessageReceiver, filter);
        // A host without the filter bar (ComScreenFragment) never calls call(): its own arguments
        // are the filters then.
        if (getParentFragmentManager().findFragmentByTag(ComScreenFragment.class.getName()) == null) bundle = getArguments();

        mPresneter = new EventPresenter();
        mPresneter.onCreate(this);

        // A one-column grid, which lays items out as a plain vertical list.
        recyclerView1.setLayoutManager(new GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false));
        mAdapter = new EventAdapter(new ArrayList<EventBean>());
        View footerview = LayoutInflater.from(requireContext()).inflate(R.layout.footer_all_event, null);
        mAdapter.addFooterView(footerview);
        recyclerView1.setAdapter(mAdapter);
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }


    @Override
    public void call(Object object) {
        super.call(object);
        // Each call replaces the filters with the given bundle and reloads.
        bundle = (Bundle) object;
        donetwork();
    }

    @Override
    protected void donetworkAdd() {
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void retryDataAdd() {
        // refreshData reads the bundle, so a retry does nothing until the first filter has arrived
        // through call() (or, without a filter bar, from the arguments).
        if (bundle != null) {
            refreshData();
        }
    }

    @Override
    protected void onclickAdd() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row by its id.
                Intent intent = new Intent(requireContext(), EventDetailActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).id);
                startActivity(intent);

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EventBean bean = (EventBean) mAdapter.getItem(position);
                // Only the receive button is handled; it opens the receive screen through an
                // implicit action, passing the whole row bean and a title.
                if (view.getId() == R.id.sd_receive) {

                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.ReceiveActivity1");
                    intent.putExtra("bean", bean);
                    intent.putExtra("title", "接收");
                    startActivity(intent);
                }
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
        // Missing keys default to the empty string. Example: a bundle with only eventStatus "2"
        // sends status "2", source "" and type "".
        mPresneter.getEventList("/eventManager/api/mobile/event/v1.0/queryEventByStatusPage", handleOrgId, searchContent,
                bundle.getString("eventStatus", ""),
                bundle.getString("sourceCode", ""),
                bundle.getString("typeCode", ""), mNextRequestPage, PAGE_SIZE);

    }

    @Override
    public void onEventSuccess(EventResponse mEvent) {
        OnOrderSuccess(mEvent.list);
    }

    @Override
    public void onEventNoData(String msg) {
        OnOrderNodata();

    }

    @Override
    public void onEventFail(String msg) {
        OnOrderFail();
    }

    @Override
    public void onEventActionSuccess() {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong("接收成功");
        // Reloads this list, then broadcasts; this fragment's own receiver also gets that action
        // and reloads again.
        donetwork();
        Intent intent2 = new Intent();
        intent2.setAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent2);
        Intent intent = new Intent(requireContext(), EventDetailActivity.class);
        intent.putExtra("id", mEventId);
        startActivity(intent);
    }

    @Override
    public void onEventActionNoData(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onEventActiondFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }


    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            // Any exception raised while handling a broadcast is caught and ignored.
            try {
                if ("commonsearchaction".equals(intent.getAction())) {
                    searchContent = intent.getStringExtra("searchText");
                    donetwork();
                } else if ("refresh_event_detail".equals(intent.getAction())) {
                    donetwork();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresneter.onDestory();
        eventActionPresenter.onDestory();
        // Unregisters the receiver so broadcasts stop reaching the destroyed fragment.
        LocalBroadcastManagers.getInstance(requireContext()).unregisterReceiver(mMessageReceiver);
    }
}
