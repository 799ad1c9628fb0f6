/*
 * Builds a workbench screen with three lists: a three-column grid of statistics for the current
 * grid role, a grouped grid of work apps, and a one-column notice list, plus a role picker in the
 * title bar. setup creates five presenters bound to this fragment and stores the first role of the
 * cached user under "roleInfo". It then wires the adapters and fires the kanban, app, notice and
 * OSS requests; the kanban and app requests read that stored role back, so it must be written
 * first. Results come back through the view callbacks below, which fill the adapters, end the
 * pull-to-refresh and switch the notice empty view. Picking another role, a RefreshData event,
 * pull-to-refresh and a successful mark-as-read each re-run some or all of these requests, and
 * onDestroy detaches the presenters and the EventBus subscription.
 */
package com.pelvivel.appindex.index.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.popview.sjsx.ZHSQsjsxPopupView;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.workbench.KanbanAdapter;
import com.pelvivel.appindex.adapters.workbench.TongzhiAdapter;
import com.pelvivel.appindex.addrecycleview.fragment2.BjyyActFragment251Adapter;
import com.pelvivel.appindex.index.apps.RefreshData;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;
import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.biz1.bean.BjyyBeanYewu2;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.common.BaseShowBean;
import com.pelvivel.biz1.bean.notice.EventMsgDetailBean;
import com.pelvivel.biz1.bean.notice.FOssCodeBean;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.biz1.bean.notice.WorknemchBean;
import com.pelvivel.biz1.presenter.FsyyyPresenter;
import com.pelvivel.biz1.presenter.notice.EventMsgDetailPresenter;
import com.pelvivel.biz1.presenter.notice.FOssCodePresenter;
import com.pelvivel.biz1.presenter.notice.FupdateReadPresenter;
import com.pelvivel.biz1.presenter.notice.WorknemchPresenter;
import com.pelvivel.biz1.view.FsyyyView;
import com.pelvivel.biz1.view.notice.EventHandleMsgView;
import com.pelvivel.biz1.view.notice.FOssCodeView;
import com.pelvivel.biz1.view.notice.FupdateReadView;
import com.pelvivel.biz1.view.notice.WorknemchView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouyeWorkbench extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, WorknemchView, FOssCodeView, FupdateReadView, EventHandleMsgView, FsyyyView {
    private XRecyclerView xrRecyclerviewkanban;
    private FgrxxBean3 fgrxxBean;
    private WorknemchPresenter mPresenter;
    private FOssCodePresenter fOssCodePresenter;
    private FupdateReadPresenter fupdateReadPresenter;
    private XRecyclerView xrRecyclerviewTongzhi;
    private EventMsgDetailPresenter eventMsgDetailPresenter;
    public KanbanAdapter kanbanAdapter;
    public TongzhiAdapter tongzhiAdapter;

    private ZHSQsjsxPopupView zhsQsjsxPopupView;
    private ImageView iv_xiaoqu;
    private TextView tv1;
    private TextView tv_all_tz;
    private RelativeLayout rl_title;
    private SmartRefreshLayout refreshLayout1;
    private EmptyViewNewNew emptyview1;

    //移动办公中的工作应用
    public BjyyActFragment251Adapter workAppAdapter;
    private FsyyyPresenter workAppPresenter;
    private XRecyclerView xrRecyclerViewWork;
    /**
     * Used for the work-app grid's column count, the full-row span of headers and the row padding
     * in getMultipleItemData, so all three stay in step when it changes.
     */
    public int spanCount = 5;
    private TextView bg_tv;
    /**
     * Current flattened app list; the span lookup indexes it by adapter position, so it must be
     * the same list handed to workAppAdapter, which setData keeps true by assigning it just before
     * passing it on.
     */
    public List<BjyyActFragment251Bean> mList;


    /**
     * Returns a new fragment, attaching the bundle as its arguments only when one is given.
     */
    public static ShouyeWorkbench getInstance(Bundle bundle) {
        ShouyeWorkbench in = new ShouyeWorkbench();
        if (bundle != null) {
            in.setArguments(bundle);
        }
        return in;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouyeworkbench;
    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // Detaches each presenter created in setup and drops the EventBus subscription, so
        // responses or events arriving after destruction are no longer delivered to this fragment
        // through them.
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        if (fOssCodePresenter != null) {
            fOssCodePresenter.onDestory();
        }
        if (fupdateReadPresenter != null) {
            fupdateReadPresenter.onDestory();
        }
        if (eventMsgDetailPresenter != null) {
            eventMsgDetailPresenter.onDestory();
        }
        if (workAppPresenter != null) {
            workAppPresenter.onDestory();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        // The cached user may be absent; every later use of fgrxxBean in this fragment checks it
        // for null first.
        fgrxxBean = (FgrxxBean3) MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        mPresenter = new WorknemchPresenter();
        mPresenter.onCreate(this);
        fOssCodePresenter = new FOssCodePresenter();
        fOssCodePresenter.onCreate(this);
        fupdateReadPresenter = new FupdateReadPresenter();
        fupdateReadPresenter.onCreate(this);
        eventMsgDetailPresenter = new EventMsgDetailPresenter();
        eventMsgDetailPresenter.onCreate(this);
        workAppPresenter = new FsyyyPresenter();
        workAppPresenter.onCreate(this);

        bg_tv = v.findViewById(R.id.bg_tv);
        refreshLayout1 = v.findViewById(R.id.baserecycleview_refreshLayout1);
        tv_all_tz = v.findViewById(R.id.tv_all_tz);
        rl_title = v.findViewById(R.id.rl_title);
        emptyview1 = v.findViewById(R.id.emptyview);
        tv1 = v.findViewById(R.id.tv1);
        iv_xiaoqu = v.findViewById(R.id.iv_xiaoqu);

        xrRecyclerviewkanban = v.findViewById(R.id.xr_recyclerview_kanban);

        xrRecyclerViewWork = v.findViewById(R.id.xr_recyclerview_workapp);

        // The first role becomes the active one and is persisted under "roleInfo" before
        // getkanbanList and getAppList run, since both read the role back from storage rather than
        // from this field.
        if (fgrxxBean != null && fgrxxBean.getRoleList().size() > 0) {
            FgrxxBean3.RoleListBean fg = fgrxxBean.getRoleList().get(0);
            MmkvUtils.getInstance().set_common_json2("roleInfo", fg);
            if (fg != null) {
                tv1.setText(fg.getGridName());
            }
        }
        if (fgrxxBean != null) {
            Drawable watermarkDrawable = new WaterMarkBg(getActivity(), "" + fgrxxBean.getName(), -25, 16);
            bg_tv.setBackgroundDrawable(watermarkDrawable);

        }
        xrRecyclerviewkanban.setHasFixedSize(true);
        // Statistics board laid out three cells per row.
        xrRecyclerviewkanban.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
        kanbanAdapter = new KanbanAdapter();
        xrRecyclerviewkanban.setAdapter(kanbanAdapter);


        xrRecyclerViewWork.setHasFixedSize(true);
        // The work-app grid uses spanCount columns; how many columns each item takes comes from
        // the span lookup below.
        xrRecyclerViewWork.setLayoutManager(new GridLayoutManager(getActivity(), spanCount, LinearLayoutManager.VERTICAL, false));
        xrRecyclerViewWork.canScrollVertically(-1);
        workAppAdapter = new BjyyActFragment251Adapter(new ArrayList<>());
        workAppAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The lookup reads mList, not the adapter's data; this works because setData hands
                // that same list to the adapter, and the adapter starts empty so no lookup runs
                // before mList is set. With spanCount 5, a header of type 1 returns 5 and fills a
                // row, and each app cell of type 5 returns 1.
                int type = mList.get(position).type;
                // headers take the whole row, app items take one cell
                switch (type) {
                    case 1:
                    case 11:
                        return spanCount;
                    case 5:
                        return 1;
                    default:
                        return spanCount;
                }
            }
        });
        xrRecyclerViewWork.setAdapter(workAppAdapter);
        workAppAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BjyyActFragment251Bean item = (BjyyActFragment251Bean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only type 5 items open a page, by resolving the item's URL; headers are ignored.
                // The padding cells made in getMultipleItemData are also type 5 and carry an empty
                // URL.
                if (item.type == 5) {
                    HiosHelperNew.resolveAd(getActivity(), getActivity(), item.getmBean().getUrl());//跳到功能应用页面
                }

            }
        });

        xrRecyclerviewTongzhi = v.findViewById(R.id.xr_recyclerview_tongzhi);
        xrRecyclerviewTongzhi.setHasFixedSize(true);
        xrRecyclerviewTongzhi.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false));
        tongzhiAdapter = new TongzhiAdapter();
        xrRecyclerviewTongzhi.setAdapter(tongzhiAdapter);

        tv_all_tz.setOnClickListener(this);
        rl_title.setOnClickListener(this);

        // The empty view is bound to the notice list only, so its retry reloads notices and not
        // the board or the apps.
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        emptyview1.bind(xrRecyclerviewTongzhi).setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                gettongzhiList();
            }
        });
        // Initial load; pull-to-refresh below repeats the first three requests but not the OSS
        // request.
        getkanbanList();
        getAppList();
        gettongzhiList();
        getOssCode();
        onclickadd();
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getkanbanList();
                getAppList();
                gettongzhiList();
            }
        });
        // Guarded so that running setup again does not register twice; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 刷新消息数据
     *
     * @param refreshData
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void refreshData(RefreshData refreshData) {
        // Delivered on a background thread; any non-null RefreshData event reloads only the notice
        // list.
        if (refreshData != null) {
            gettongzhiList();
        }
    }

    public void onclickadd() {
        // Board items get a click listener with an empty body, so tapping them does nothing.
        kanbanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

        });
        tongzhiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Notices from the EVENTS system first fetch their event detail behind a progress
                // dialog and open their page from onEventMsgDetaiSuccess; every other notice is
                // marked read and opened at once in MsgDetailAct2, reached through an action built
                // from the app package name.
                NotifyBean.ListBean listBean = tongzhiAdapter.getData().get(position);
                String businessSystem = listBean.getBusinessSystem();
                if ("EVENTS".equals(businessSystem)) {
                    if (eventMsgDetailPresenter != null) {
                        MprogressDialogUtils.showMprogressDialog(getActivity(), "数据加载中...");
                        eventMsgDetailPresenter.getEventMsgDetail(listBean);
                    }
                } else {
                    fupdateReadPresenter.getupdateRead("/messageManager/api/mobile/message/v1.0/update_read", listBean.getId(), "true");
                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MsgDetailAct2");
                    intent.putExtra("dataability", listBean);
                    startActivity(intent);
                }

            }
        });
    }


    //获取oss Code
    public void getOssCode() {
        // The values in the response are written to MMKV in onOssCodeSuccess.
        fOssCodePresenter.geOssCode("/api/oss/config/get/jczl-app", "upload_url");
    }


    //看板数据获取
    public void getkanbanList() {
        // Reads the active role from storage each time, so a role picked in the popup takes effect
        // at once; without a stored role no request is made and the board keeps what it shows.
        FgrxxBean3.RoleListBean fg = (FgrxxBean3.RoleListBean) MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (fg != null) {
            mPresenter.geNoticeList("/dataManager/api/mobile/statistics/v1.0/pad/index", fg.getGridId());
        }
    }

    //应用获取
    public void getAppList() {
        // Proceeds only when a role is stored, though the request itself carries just the path.
        FgrxxBean3.RoleListBean fg = (FgrxxBean3.RoleListBean) MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (fg != null) {
            workAppPresenter.getsyyy("/gwapi/workbenchserver/api/workbench/first/page");
        }
    }

    //通知数据获取
    public void gettongzhiList() {
        // Notices are looked up by the user's id, not by the active role, and no request is made
        // when the user is missing or the id is null or empty.
        if (fgrxxBean == null) {
            return;
        }
        if (fgrxxBean.getId() != null && !"".equals(fgrxxBean.getId())) {
            mPresenter.getNotifyList("/messageManager/api/mobile/message/v1.0/query_by_page", fgrxxBean.getId(), "", "1", "6");
        }
    }

    //网格员切换列表构建
    private List<FgrxxBean3.RoleListBean> getList2() {
        // With no user or no roles this shows a toast and returns null, and that null is what the
        // popup receives.
        if (fgrxxBean == null || fgrxxBean.getRoleList().size() <= 0) {
            ToastUtils.showLong("网格员数据为空!");
            return null;
        }
        return fgrxxBean.getRoleList();
    }

    @Override
    public void getCate(String event, boolean isAdd) {
        // Only additions show a toast; removals return silently.
        if (!isAdd) {
            return;
        }
        ToastUtils.showLong("下拉刷新啦");
    }

    //暂时不管
    @Override
    public void give_id(String id) {
        MyLogUtil.e("tablayoutId->", "give_id->" + id);
    }

    @Override
    public void onClick(View v) {
        // The notices link resolves a dataability URL built from the app package name; the title
        // opens the role picker anchored below rl_title.
        if (v.getId() == R.id.tv_all_tz) {
            HiosHelperNew.resolveAd(getActivity(), getActivity(), "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.AllNoticeMainAct{act}");
        } else if (v.getId() == R.id.rl_title) {
            // The arrow icon is swapped while the popup is open; both selecting a role and closing
            // the popup swap it back.
            iv_xiaoqu.setBackgroundResource(R.drawable.shangsj);
            zhsQsjsxPopupView = new ZHSQsjsxPopupView(getActivity(), getList2());
            zhsQsjsxPopupView.setOnXiaoquCallBack(new ZHSQsjsxPopupView.OnXiaoquCallBack() {
                @Override
                public void selectItem(BaseShowBean bean) {
                    // Items offered by the popup are role beans; the choice replaces "roleInfo",
                    // reloads the board, apps and notices, and a local "RefreshWG" broadcast tells
                    // other receivers to rebuild their grid choices.
                    FgrxxBean3.RoleListBean roleListBean = (FgrxxBean3.RoleListBean) bean;
                    iv_xiaoqu.setBackgroundResource(R.drawable.xiasj);
                    tv1.setText(roleListBean.getGridName());
                    MmkvUtils.getInstance().set_common_json2("roleInfo", roleListBean);
                    getkanbanList();
                    getAppList();
                    gettongzhiList();
                    //重组网格，刷新上边备选项列表
                    Intent intent = new Intent();
                    intent.setAction("RefreshWG");
                    LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(intent);
                }

                @Override
                public void closeClick() {
                    iv_xiaoqu.setBackgroundResource(R.drawable.shangsj);
                }
            });
            // The field is reassigned to the instance that XPopup returns from show().
            zhsQsjsxPopupView = (ZHSQsjsxPopupView) new XPopup.Builder(getContext())
                    .isViewMode(true)
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(false)
                    .atView(rl_title)
                    .asCustom(zhsQsjsxPopupView).show();

        }
    }


    @Override
    public void onWorknemchSuccess(WorknemchBean in) {
        // finishRefresh(0) ends the pull-to-refresh with no delay before the board data is
        // replaced.
        refreshLayout1.finishRefresh(0);
        kanbanAdapter.setNewData(in.getList());

    }

    @Override
    public void onNotifySuccess(NotifyBean in) {
        refreshLayout1.finishRefresh(0);
        // A null or empty list switches the empty view to no-data and leaves the adapter as it
        // was; otherwise the new list replaces the adapter data.
        if (in.getList() != null && in.getList().size() > 0) {
            emptyview1.success();
            tongzhiAdapter.setNewData(in.getList());
        } else {
            emptyview1.nodata();
        }
    }

    @Override
    public void onWorknemchNoData(String msg) {
        // No data still ends the refresh as successful, while a failure ends it as failed and
        // shows the network-error state; both show the message as a toast.
        refreshLayout1.finishRefresh(true);
        emptyview1.nodata();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onWorknemchFail(String msg) {
        refreshLayout1.finishRefresh(false);
        emptyview1.errorNet();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onOssCodeSuccess(FOssCodeBean in) {
        // Stores the upload URL and the two key fields under fixed MMKV keys; a null bean stores
        // nothing.
        if (in != null) {
            MmkvUtils.getInstance().set_common("OSSuploadUrl", in.uploadUrl);
            MmkvUtils.getInstance().set_common("accessKey", in.accessKey);
            MmkvUtils.getInstance().set_common("accessSecret", in.accessSecret);
        }
    }

    @Override
    public void onOssCodeNoData(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onOssCodeFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onupdateReadSuccess(Object in) {
        // Reloading after a mark-as-read lets the notice list pick up the new read state.
        gettongzhiList();
    }

    @Override
    public void onupdateReadNoData(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onupdateReadFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onEventMsgDetaiSuccess(EventMsgDetailBean bean, String msg, NotifyBean.ListBean listBean) {
        // Each of the three event-detail callbacks closes the dialog shown in the EVENTS branch of
        // the notice click, whatever the outcome.
        MProgressDialog.dismissProgress();
        // With a detail bean, the notice is marked read and MsgDetailAct3 receives both the detail
        // and the list item; a null bean only shows the message.
        if (bean != null) {
            fupdateReadPresenter.getupdateRead("/messageManager/api/mobile/message/v1.0/update_read", listBean.getId(), "true");
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MsgDetailAct3");
            intent.putExtra("eventDetailBean", bean);
            intent.putExtra("eventListBean", listBean);
            startActivity(intent);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onEventMsgDetaiNoData(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onEventMsgDetaiFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
    }

    /**
     * 处理应用数据
     *
     * @param bjyyBeanYewu1
     */
    private void setData(BjyyBeanYewu1 bjyyBeanYewu1) {
        //业务应用
        mList = getMultipleItemData(bjyyBeanYewu1);
        // mList is replaced before the adapter receives it, so the span lookup reads the list that
        // is being shown.
        workAppAdapter.setNewData(mList);

    }

    /**
     * 把原始数据处理成多类型可用！！！
     *
     * @param bjyyBeanYewu1
     * @return
     */
    public List<BjyyActFragment251Bean> getMultipleItemData(BjyyBeanYewu1 bjyyBeanYewu1) {
        // Flattens the groups into one list: a type 1 header built from the group's own fields,
        // then one type 5 cell per app, then blank type 5 cells to finish the last row. A null
        // response or one with no groups yields an empty list.
        List<BjyyActFragment251Bean> mList = new ArrayList<>();
        if (bjyyBeanYewu1 == null || bjyyBeanYewu1.getData().size() <= 0) {
            return mList;
        }
        List<BjyyBeanYewu2> data = bjyyBeanYewu1.getData();//业务
        //内层循环分情况
        for (int i = 0; i < data.size(); i++) {
            List<BjyyBeanYewu3> data1 = data.get(i).getData();
            // A group with no apps is skipped, so it gets no header and no cells in the result.
            if (data1.size() == 0) {
                continue;
            }
            // Each bean is rebuilt from the source fields, so the adapter list holds new objects
            // rather than the response's own.
            BjyyBeanYewu3 bjyyBeanYewu3Head = new com.pelvivel.biz1.bean.BjyyBeanYewu3(data.get(i).getId(), data.get(i).getImg(), data.get(i).getName(), data.get(i).getUrl(), data.get(i).isEnable());
            mList.add(new BjyyActFragment251Bean(1, bjyyBeanYewu3Head));
            for (int k = 0; k < data1.size(); k++) {
                BjyyBeanYewu3 bjyyBeanYewu3 = new com.pelvivel.biz1.bean.BjyyBeanYewu3(data1.get(k).getId(), data1.get(k).getImg(), data1.get(k).getName(), data1.get(k).getUrl(), data1.get(k).isEnable());
                mList.add(new BjyyActFragment251Bean(5, bjyyBeanYewu3));
            }
            // pad the last row with empty placeholder items
            if (data1.size() % spanCount != 0) {
                // With spanCount 5 and a group of 7 apps this adds 5 - 7 % 5 = 3 blanks, giving 1
                // header + 7 cells + 3 blanks = 11 items laid out as a header row, a row of 5 and
                // a row of 2 apps plus 3 blanks; a group of 10 apps adds none.
                for (int x = 0; x < spanCount - data1.size() % spanCount; x++) {
                    BjyyBeanYewu3 bjyyBeanYewu3 = new com.pelvivel.biz1.bean.BjyyBeanYewu3("-1", "", "", "", false);
                    mList.add(new BjyyActFragment251Bean(5, bjyyBeanYewu3));
                }
            }


        }
        return mList;
    }

    @Override
    public void call(Object o) {

    }

    @Override
    protected void updateArgumentsData(Object args) {

    }

    @Override
    public void OnsyyySuccess(BjyyBeanYewu1 bjyyBeanYewu1) {
        // Each success rebuilds the whole app list from the response.
        setData(bjyyBeanYewu1);
    }

    @Override
    public void OnsyyyFail(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * No data leaves the current app grid unchanged and shows nothing.
     */
    @Override
    public void OnsyyyNodata(String nodatamsg) {
    }
}
