package com.pelvivel.appindex.index.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.sjbl.DaibanShijianAdapter;
import com.pelvivel.appindex.adapters.sjbl.ShijianKanbanAdapter;
import com.pelvivel.appindex.event.activity.EventDetailActivity;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.notice.FDbsjBean;
import com.pelvivel.biz1.bean.notice.FSjkbBean;
import com.pelvivel.biz1.presenter.event.EventActionPresenter;
import com.pelvivel.biz1.presenter.notice.FDbsjPresenter;
import com.pelvivel.biz1.presenter.notice.FSjkbPresenter;
import com.pelvivel.biz1.view.event.EventActionView;
import com.pelvivel.biz1.view.notice.FDbsjView;
import com.pelvivel.biz1.view.notice.FSjkbView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShouyeSjbl extends SlbBaseLazyFragmentNewCate implements  View.OnClickListener, FDbsjView, FSjkbView, EventActionView {
    /**
     * User profile read once in setup from the "userInfo" MMKV entry; when it is absent, no
     * watermark is drawn.
     */
    private FgrxxBean3 fgrxxBean;
    private List<FDbsjBean.ListBean> listBeanList;
    private List<FSjkbBean.DataMapBean> dataMapBeans;
    private FSjkbPresenter fSjkbPresenter;
    private FDbsjPresenter mPresenter;
    private EventActionPresenter eventActionPresenter;
    private String mEventId;
    public DaibanShijianAdapter daibanShijianAdapter;
    public ShijianKanbanAdapter shijianKanbanAdapter;
    private SmartRefreshLayout refreshLayout1;
    private XRecyclerView xrRecyclerviewkanban,xrRecyclerviewTongzhi;
    private TextView bg_tv,tv_all_sj,tv_count;
    private RelativeLayout rl_dbsj;
    private EmptyViewNewNew emptyview1;
    /**
     * Grid id shared by both loaders; if "roleInfo" is missing, the last value read (null before
     * any read) is sent.
     */
    private String handleOrgId;

    /**
     * Arguments are attached only when a non-null bundle is passed, so getArguments() stays null
     * otherwise.
     */
    public static ShouyeSjbl getInstance(Bundle args) {
        ShouyeSjbl fragment = new ShouyeSjbl();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouye_sjbl;
    }

    /**
     * Presenters are detached before super.onDestroy so no callback reaches views that are being
     * torn down.
     */
    @Override
    public void onDestroy() {
        if (fSjkbPresenter != null) {
            fSjkbPresenter.onDestory();
        }
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        if (eventActionPresenter!=null){
            eventActionPresenter.onDestory();
        }
        // Unregisters through the same application context used at registration; nulling the field
        // means a second onDestroy call does not unregister again.
        if (mMessageReceiver != null && getActivity() != null) {
            LocalBroadcastManagers.getInstance(getActivity().getApplicationContext()).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }
    private ShouyeSjbl.MessageReceiverIndex mMessageReceiver;
    /**
     * Presenters must be created and attached before the loaders at the end run, since both
     * loaders call them directly.
     */
    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        dataMapBeans = new ArrayList<>();
        listBeanList = new ArrayList<>();
        mPresenter = new FDbsjPresenter();
        mPresenter.onCreate(this);
        eventActionPresenter = new EventActionPresenter();
        eventActionPresenter.onCreate(this);
        fSjkbPresenter = new FSjkbPresenter();
        fSjkbPresenter.onCreate(this);
        bg_tv = rootView.findViewById(R.id.bg_tv);
        refreshLayout1 = rootView.findViewById(R.id.baserecycleview_refreshLayout1);
        tv_count = rootView.findViewById(R.id.tv_count);
        emptyview1 = rootView.findViewById(R.id.emptyview);
        rl_dbsj = rootView.findViewById(R.id.rl_dbsj);
        tv_all_sj = rootView.findViewById(R.id.tv_all_sj);
        xrRecyclerviewkanban = rootView.findViewById(R.id.xr_recyclerview_kanban);
        xrRecyclerviewkanban.setHasFixedSize(true); // 列表固定高度,增加此句
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        xrRecyclerviewkanban.setLayoutManager(gridLayoutManager1);
        shijianKanbanAdapter = new ShijianKanbanAdapter();
        xrRecyclerviewkanban.setAdapter(shijianKanbanAdapter);
        xrRecyclerviewTongzhi = rootView.findViewById(R.id.xr_recyclerview_tongzhi);
        xrRecyclerviewTongzhi.setHasFixedSize(true); // 列表固定高度,增加此句
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        xrRecyclerviewTongzhi.setLayoutManager(gridLayoutManager);
        daibanShijianAdapter = new DaibanShijianAdapter();
        xrRecyclerviewTongzhi.setAdapter(daibanShijianAdapter);

        View footerView = LayoutInflater.from(requireContext()).inflate(R.layout.footer_todo_event,null);
        daibanShijianAdapter.addFooterView(footerView);

        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        emptyview1.bind(xrRecyclerviewTongzhi).setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                DbsjList();

            }
        });
        if (fgrxxBean!=null){
            WaterMarkBg waterMarkBg = new WaterMarkBg(getActivity(),""+fgrxxBean.getName(),-25,16);
            bg_tv.setBackgroundDrawable(waterMarkBg);
        }

        tv_all_sj.setOnClickListener(this);

        // Opens the event list through an implicit action named from the app package, passing the
        // tapped tile's classification as "event_status" so the list can open on that status.
        shijianKanbanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AppUtils.getAppPackageName()+".hs.act.slbapp.EventListActivity");
                intent.putExtra("event_status",shijianKanbanAdapter.getItem(position).getClassification());
                startActivity(intent);
            }
        });

        daibanShijianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes listBeanList rather than the adapter, so the position must match the
                // list last passed to setNewData.
                FDbsjBean.ListBean listBean = listBeanList.get(position);
                Intent intent = new Intent(requireContext(), EventDetailActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });
        // Only taps on the sd_receive child react, opening the receive screen with the whole row
        // bean and the title "接收".
        daibanShijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FDbsjBean.ListBean listBean = daibanShijianAdapter.getItem(position);
                if (view.getId() == R.id.sd_receive) {
                    Intent intent = new Intent(AppUtils.getAppPackageName()+".hs.act.slbapp.ReceiveActivity");
                    intent.putExtra("bean", listBean);
                    intent.putExtra("title", "接收");
                    startActivity(intent);
                }
            }
        });
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                SjkbList();
                DbsjList();
            }
        });
        SjkbList();
        DbsjList();

        // 注册接收刷新待办数量的广播
        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("RefreshWG");
        filter.addAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(getActivity().getApplicationContext()).registerReceiver(mMessageReceiver, filter);

    }

    /**
     * Any exception thrown while reloading is caught and dropped, so a broadcast cannot crash the
     * fragment.
     */
    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("RefreshWG".equals(intent.getAction())) {
                    //刷新网格数据
                    SjkbList();
                    DbsjList();
                } else if("refresh_event_detail".equals(intent.getAction())){
                    //待办页面接收刷新事件
                    SjkbList();
                    DbsjList();
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * 看板事件
     */
    public void SjkbList() {
        // Read fresh on each call so a role change stored elsewhere applies on the next reload.
        FgrxxBean3.RoleListBean entity = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (entity != null) {
            handleOrgId = entity.getGridId();
        }
        fSjkbPresenter.geSjkbList("/eventManager/api/mobile/event/v1.0/queryEventCountByStatus", handleOrgId);
    }

    /**
     * 待办事件
     */
    public void DbsjList() {
        FgrxxBean3.RoleListBean entity = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (entity != null) {
            handleOrgId = entity.getGridId();
        }
        // The fixed arguments "1" and "6" are passed unchanged on every call, including refreshes.
        mPresenter.geDbsjList("/eventManager/api/mobile/event/v1.0/queryTodoEventPage", handleOrgId, "1", "6");
    }

    @Override
    public void getCate(String message, boolean isRefresh) {
        if (!isRefresh) return;
        ToastUtils.showLong("下拉刷新啦");
    }

    @Override
    public void give_id(String tablayout_id) {
        MyLogUtil.e("tablayoutId->", "give_id->" + tablayout_id);
    }



    @Override
    public void call(Object data) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_sj) {
            HiosHelperNew.resolveAd(getActivity(), getActivity(), "dataability" + "://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.EventListActivity{act}");

        }
    }

    @Override
    public void onDbsjSuccess(FDbsjBean listBean) {
        // Finishes the refresh with zero delay before updating the list.
        refreshLayout1.finishRefresh(0);
        // A null or empty list counts as no data: the title loses its count and the adapter keeps
        // its previous rows.
        if (listBean.getList() != null && listBean.getList().size() > 0) {
            // The header shows the server's total count, e.g. "待办事件(12)", which can exceed the
            // rows in the list.
            tv_count.setText("待办事件(" + listBean.getCount() + ")");
            emptyview1.success();
            listBeanList = listBean.getList();
            daibanShijianAdapter.setNewData(listBeanList);
        } else {
            tv_count.setText("待办事件");
            emptyview1.nodata();
        }
    }

    @Override
    public void onDbsjNoData(String msg) {
        // true marks the refresh as succeeded, since an empty result is not an error.
        refreshLayout1.finishRefresh(true);
        tv_count.setText("待办事件");
        emptyview1.nodata();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onDbsjFail(String error) {
        // false marks the refresh as failed, and errorNet switches the empty view to its
        // network-error text.
        refreshLayout1.finishRefresh(false);
        tv_count.setText("待办事件");
        emptyview1.errorNet();
        ToastUtils.showLong(error);
    }

    @Override
    public void onSjkbSuccess(FSjkbBean listBean) {
        // Replaces the tile data with whatever the response holds, without a null or empty check.
        dataMapBeans = listBean.getDataMap();
        shijianKanbanAdapter.setNewData(dataMapBeans);
    }

    @Override
    public void onSjkbNoData(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onSjkbFail(String error) {
        ToastUtils.showLong(error);
    }

    @Override
    public void onEventActionSuccess() {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong("接收成功");
        SjkbList();
        DbsjList();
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
    public void onEventActiondFail(String error) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(error);
    }

    @Override
    protected void updateArgumentsData(Object object) {

    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }
}
