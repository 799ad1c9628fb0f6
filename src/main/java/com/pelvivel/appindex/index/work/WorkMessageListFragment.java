/*
 * Shows a paged list of work messages for one chosen module and sends a tapped message to other
 * screens by local broadcast. The base list class calls the donetworkAdd, emptyviewAdd and
 * refreshLayoutAdd hooks, and each of them calls init_adapter. retryDataAdd either asks
 * WorkMessageListPresenter for a page or shows the no-data panel, depending on canLoad. canLoad
 * starts false and becomes true through setBean or a "workRefresh" broadcast; setBean also sets
 * onVisibleLoad so that the next time the fragment is shown the list reloads once. Presenter
 * results come back through the WorkMessageListView callbacks and are passed to the base class's
 * OnOrderSuccess or OnOrderNodata.
 */
package com.pelvivel.appindex.index.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.work.adapter.WorkMessageListAdapter;
import com.pelvivel.appindex.news.fragment.RecommandFragment;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.bean.work.WorkMessageBean;
import com.pelvivel.biz1.bean.work.WorkMessageListBean;
import com.pelvivel.biz1.bean.work.WorkTypeBean;
import com.pelvivel.biz1.presenter.work.WorkMessageListPresenter;
import com.pelvivel.biz1.view.work.WorkMessageListView;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkMessageListFragment extends SlbBaseFragmentViewPageYewuList1 implements WorkMessageListView {
    /**
     * Gates retryDataAdd: while false it shows the no-data layout instead of making a request. It
     * is set true by setBean or a workRefresh broadcast and is never reset in this class.
     */
    private boolean canLoad = false;
    private WorkMessageListPresenter mPresenter;
    private WorkMessageListAdapter mAdapter;
    /**
     * Set by setBean and cleared in onHiddenChanged, so a module chosen while the fragment is
     * hidden causes exactly one reload when the fragment is next shown.
     */
    private boolean onVisibleLoad = false;
    /**
     * The selected module; null until setBean is called, and while it is null refreshData sends an
     * empty module id.
     */
    private WorkTypeBean bean;
    private RefreshMessageReceive receive;
    private LinearLayout ll_nodata,ll_content;

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        ll_nodata = v.findViewById(R.id.ll_no_data);
        ll_content = v.findViewById(R.id.ll_content);

        // Unregisters a receiver left from an earlier setup, so a repeated setup never leaves two
        // receivers reacting to the same workRefresh broadcast.
        if (receive != null) {
            LocalBroadcastManagers.getInstance(getActivity()).unregisterReceiver(receive);
        }
        receive = new RefreshMessageReceive();
        IntentFilter receivefilter = new IntentFilter();
        receivefilter.setPriority(1000);
        receivefilter.addAction("workRefresh");
        LocalBroadcastManagers.getInstance(getActivity()).registerReceiver(receive, receivefilter);
    }

    /**
     * On a workRefresh broadcast it enables loading and runs the reload path. Any exception thrown
     * during that reload is caught and ignored, so the broadcast delivery does not end in a crash.
     */
    public class RefreshMessageReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("workRefresh".equals(intent.getAction())) {
                    canLoad=true;
                    init_adapter(mAdapter1);
                    retryDataAdd();
                }
            } catch (Exception error) {
            }
        }
    }

    /**
     * 参数传递初始化
     */
    public static RecommandFragment getInstance(BjyyBeanYewu3 feileiBean) {
        RecommandFragment fragment = new RecommandFragment();
        Bundle args = new Bundle();
        args.putSerializable("feileiBean", feileiBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void donetworkAdd() {
        // The page size is fixed at 20 before the first load, so every request built in
        // refreshData uses it.
        PAGE_SIZE = 20;
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void retryDataAdd() {
        // Until loading is enabled, only the no-data layout is visible. Once it is enabled, the
        // current page is requested and the content layout is shown in its place.
        if(canLoad){
            refreshData();
            ll_nodata.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }else{
            emptyview1.nodata();
            ll_nodata.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onclickAdd() {
        // A tap on the row and a tap on a child view with a child-click listener lead to the same
        // handling.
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

    @Override
    protected void findviewAdd() {
        // The presenter is created and bound to this view here; onDestroy releases it through
        // onDestory.
        mPresenter = new WorkMessageListPresenter();
        mPresenter.onCreate(this);

        // A vertical grid with one column lays the messages out as a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView1.setLayoutManager(layoutManager);
        mAdapter = new WorkMessageListAdapter(new ArrayList<>());
        recyclerView1.setAdapter(mAdapter);

        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    private void refreshData() {
        if (mPresenter != null) {
            // Reads the logged-in user from stored JSON. If no user is stored, no request is sent
            // and the list stays as it is.
            FloginBean1 loginuserinfo = MmkvUtils.getInstance().get_common_json("loginuserInfo", FloginBean1.class);
            if (null!=loginuserinfo && !"".equals(loginuserinfo)){
                // The page number comes from the base class's mNextRequestPage, the chosen module's
                // id (empty before one is chosen) selects its messages, and the app package name is
                // the last argument.
                mPresenter.getMessageListData("/gwapi/ums/api/ums/manage/v2/querypage", loginuserinfo.getUserId(), mNextRequestPage+"", PAGE_SIZE +"", bean == null ? "" : bean.getId(), AppUtils.getAppPackageName());
            }
        }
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

    /**
     * 处理点击事件
     * @param position
     */
    private void handleItemClick(int position) {
        // The position indexes the adapter's current data, so it must come from a click listener
        // on this same adapter.
        WorkMessageBean workMessageBean = mAdapter.getData().get(position);

        // Publishes the tapped message on a local "switch" broadcast for whichever receiver
        // listens for it; this fragment does not navigate by itself.
        Intent refresh = new Intent();
        refresh.setAction("switch");
        refresh.putExtra("workMessage",workMessageBean);
        LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(refresh);
    }


    @Override
    public void onDestroy() {
        // The receiver is unregistered and the field cleared, so no workRefresh broadcast reaches
        // this fragment after it is destroyed.
        if (receive != null) {
            LocalBroadcastManagers.getInstance(getActivity()).unregisterReceiver(receive);
            receive = null;
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragmentyewulist1_common6;
    }

    @Override
    public void OnWorkMessageListSuccess(WorkMessageListBean workMessageListBean) {
        // Only the data list from the response is passed to the base class's OnOrderSuccess.
        List<WorkMessageBean> beans = workMessageListBean.getData();
        OnOrderSuccess(beans);
    }

    @Override
    public void OWorkMessageListNodata(String msg) {
        OnOrderNodata();
    }

    @Override
    public void OnWorkMessageListFail(String msg) {
        OnOrderNodata();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && onVisibleLoad){
            onVisibleLoad = false;
            retryDataAdd();
        }
    }

    /**
     * Turns loading on and marks a reload for the next show. The bean's id is sent as the module
     * of the message request.
     */
    public void setBean(WorkTypeBean bean){
        canLoad=true;
        onVisibleLoad = true;
        this.bean = bean;
    }
}
