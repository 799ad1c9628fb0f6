/*
 * Shows a paged, swipeable list of events that can be supervised, fetched 20 at a time through
 * SupEventListPresenter, with results coming back through the EventView callbacks. Pull-to-refresh
 * clears the list and starts again at page 1, load-more asks for pageNum, and the success callback
 * appends rows and advances pageNum. Filters arrive through call(), and search text and reload
 * requests through local broadcasts; each of these ends in autoRefresh. Swiping a row open shows a
 * button; tapping it closes the row, asks for supervision content in a popup and sends it through
 * SupEventPresenter, whose success reloads the list.
 */
package com.pelvivel.appindex.supervise.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hubert.guide.guideview.Guide;
import com.app.hubert.guide.guideview.GuideBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.utils.LottieComponents1;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.SupervisePop;
import com.pelvivel.appindex.event.activity.EventDetailActivity;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.presenter.supevents.SupEventListPresenter;
import com.pelvivel.biz1.presenter.supevents.SupEventPresenter;
import com.pelvivel.biz1.view.event.EventView;
import com.pelvivel.biz1.view.supervise.SupEventView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.swiperecycleview.ItemAnimCallback;
import com.haier.cellarette.baselibrary.swiperecycleview.OnSwipeListener;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeAdapter;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeBaseViewHolder;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeRecyclerView;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SupEventListFragment extends SlbBaseLazyFragmentNewCate implements EventView, SupEventView {

    private SupEventListPresenter mPresneter;
    private SupEventPresenter mSupEventPresenter;
    private SwipeRecyclerView mRecyclerView;
    /**
     * Next page to request, starting at 1. Only pull-to-refresh resets it, and only onEventSuccess
     * with a non-empty list advances it, so a failed load asks for the same page again.
     */
    private int pageNum = 1;
    private EmptyViewNewNew emptyview1;
    private SwipeAdapter<EventBean> swipeAdapter;
    /**
     * Filter values under the keys eventStatus, sourceCode and typeCode; call() replaces the whole
     * bundle, and until then every filter is sent as an empty string.
     */
    private Bundle bundle = new Bundle();
    /**
     * Search text from the last search broadcast; null until one arrives, and kept across
     * refreshes.
     */
    private String searchContent;
    private SmartRefreshLayout refreshlayout;
    private MessageReceiverIndex mMessageReceiver;
    /**
     * The view the guide overlay highlights.
     */
    private View parent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervise_list;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        initView(rootView);
    }

    private void initView(View rootView) {
        // The receiver is registered here and unregistered in onDestroy, so both actions reach the
        // list for as long as the fragment lives.
        mMessageReceiver = new MessageReceiverIndex();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction("commonsearchaction");
        intentFilter.addAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).registerReceiver(mMessageReceiver, intentFilter);
        // Both presenters are bound to this view here and released in onDestroy.
        mPresneter = new SupEventListPresenter();
        mPresneter.onCreate(this);
        mSupEventPresenter = new SupEventPresenter();
        mSupEventPresenter.onCreate(this);
        parent = rootView.findViewById(R.id.guide);
        refreshlayout = rootView.findViewById(R.id.refreshlayout);
        refreshlayout.setEnableLoadMore(true);
        // Clearing the rows and setting pageNum to 1 before fetching sends the reply down the
        // page-1 path in the callbacks, which ends the refresh rather than a load-more.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            swipeAdapter.getAdapter().clear();
            pageNum = 1;
            refreshData();
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRecyclerView = rootView.findViewById(R.id.rv);
        emptyview1 = (EmptyViewNewNew) rootView.findViewById(R.id.baserecycleview_emptyview2);
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        // The loading state stays until one of the list callbacks switches it to success, no-data
        // or error.
        emptyview1.loading();
        // Retry calls autoRefresh, which fires the refresh listener, so a retry also clears the
        // rows and starts again at page 1.
        emptyview1.bind(mRecyclerView).setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                refreshlayout.autoRefresh();
            }
        });
        swipeAdapter = new SwipeAdapter<EventBean>() {
            @Override
            public void bindDataToView(SwipeBaseViewHolder viewHolder, int position, EventBean bean) {
                ShadowLayouts sd_duban = viewHolder.getView(R.id.sd_duban);
                ShadowLayouts sd_receive = viewHolder.getView(R.id.sd_receive);
                ImageView iv_state = viewHolder.getView(R.id.iv_state);
                TextView layout_delete = viewHolder.getView(R.id.layout_delete);
                View view_divide = viewHolder.getView(R.id.view_divide);
                sd_receive.setClickable(false);
                viewHolder.setText(R.id.tv_title, bean.eventTitle);
                viewHolder.setText(R.id.tv_time, bean.createTime);
                viewHolder.setText(R.id.tv_type_name, bean.sourceName);
                // Only the last row of the current list hides its divider; every other row sets it
                // visible again, because row views are reused.
                if (viewHolder.getLayoutPosition() == getAdapter().getList_bean().size() - 1) {
                    view_divide.setVisibility(View.INVISIBLE);
                } else {
                    view_divide.setVisibility(View.VISIBLE);
                }
                // An overseen row shows the badge and hides the action button. The background
                // colour is set in both branches, so a reused view never keeps the other state's
                // colour.
                if (bean.oversee) {
                    sd_duban.setVisibility(View.VISIBLE);
                    layout_delete.setVisibility(View.GONE);
                    layout_delete.setBackgroundColor(Color.parseColor("#F2F3F7"));
                } else {
                    sd_duban.setVisibility(View.GONE);
                    layout_delete.setVisibility(View.VISIBLE);
                    layout_delete.setBackgroundColor(Color.parseColor("#FD8624"));
                }
                // The status can hide the action button again after the oversee branch has shown
                // it: statuses 3, 4, 5 and 7 hide it, while 1 and 2 leave it as set. Any other
                // value sets a transparent drawable, so a reused view shows no stale icon.
                switch (bean.eventStatus) {
                    case 1:
                        iv_state.setImageResource(R.drawable.ic_daijieshou);
                        break;
                    case 2:
                        iv_state.setImageResource(R.drawable.ic_banlizhong);
                        break;
                    case 3://办理成功 已完成
                        iv_state.setImageResource(R.drawable.ic_completed);
                        layout_delete.setVisibility(View.GONE);
                        break;
                    case 7:
                        iv_state.setImageResource(R.drawable.ic_yipingjia);
                        layout_delete.setVisibility(View.GONE);
                        break;
                    case 5: //已关闭
                        iv_state.setImageResource(R.drawable.ic_yiguanbi);
                        layout_delete.setVisibility(View.GONE);
                        break;
                    case 4://驳回退回
                        iv_state.setImageResource(R.drawable.ic_yituihui);
                        layout_delete.setVisibility(View.GONE);
                        break;
                    default:
                        iv_state.setImageDrawable(new ColorDrawable(0X00000000));
                        break;
                }
                TextView tv_state_supervise = (TextView) viewHolder.getView(R.id.tv_state_supervise);
                TextView tv_state_name = (TextView) viewHolder.getView(R.id.tv_state_name);

                // A new listener is set on every bind, so it captures this row's bean and
                // position.
                viewHolder.setOnClickListener(R.id.layout_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on an overseen row does nothing.
                        if (bean.oversee) return;
                        // The popup opens only from onClosed, so the swiped row is closed first.
                        OnSwipeListener onSwipeListener = new OnSwipeListener() {
                            @Override
                            public void onClosed() {
                                Log.e("position_remove", "" + position);
                                new XPopup.Builder(getContext())
                                        .asCustom(new SupervisePop(getContext(), new SupervisePop.ClickOk() {
                                            @Override
                                            public void clickOk(String eventContent) {
                                                // User and role details are read from MMKV each time
                                                // the popup is confirmed, so the request carries the
                                                // role active at that moment; the event is sent as
                                                // bean.id.
                                                FgrxxBean3 fgrxxBean3 = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
                                                FgrxxBean3.RoleListBean roleInfo = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
                                                String eventId = bean.id;
                                                String userId1 = roleInfo.getUserId();
                                                String name1 = fgrxxBean3.getName();
                                                String roleCode1 = roleInfo.getRoleCode();
                                                String roleName1 = roleInfo.getRoleName();
                                                String gridId1 = roleInfo.getGridId();
                                                String gridName1 = roleInfo.getGridName();
                                                // The dialog opened here is closed by
                                                // onSupEventSuccess or by onSupEventFail.
                                                MprogressDialogUtils.showMprogressDialog(getContext(), "提交中...");
                                                mSupEventPresenter.supEvent(
                                                        "/eventManager/api/mobile/event/v1.0/overseeEvent",
                                                        eventId,
                                                        eventContent,
                                                        userId1,
                                                        name1,
                                                        roleCode1,
                                                        roleName1,
                                                        gridId1,
                                                        gridName1
                                                );
                                            }
                                        }))
                                        .show();
                            }
                        };
                        closeOpened(onSwipeListener);
                    }
                });
            }

            @Override
            public int getItemLayoutID(int viewType, EventBean bean) {
                return R.layout.item_supervise;
            }

            @Override
            public void onItemClick(SwipeBaseViewHolder viewHolder, int position, EventBean bean) {
                // Opens the detail screen with handle set to false and the id read from the
                // adapter's list at position, rather than from bean.
                Intent intent = new Intent(requireContext(), EventDetailActivity.class);
                intent.putExtra("handle", false);
                intent.putExtra("id", swipeAdapter.getAdapter().getList_bean().get(position).id);
                startActivity(intent);
            }
        };
        // Long-press drag is turned off, so rows cannot be reordered by a long press.
        ItemAnimCallback itemAnimCallback = new ItemAnimCallback(swipeAdapter.getAdapter());
        itemAnimCallback.setLongPressDragEnabled(false);
        //拖拽时的动画
        mRecyclerView.addItemTouchAnim(itemAnimCallback).setAdapter(swipeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Handles the two actions registered in initView. A search broadcast stores searchText before
     * refreshing, so the next request sends it; refresh_event_detail reloads with the current
     * search. Any exception thrown here is caught and ignored.
     */
    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("commonsearchaction".equals(intent.getAction())) {
                    searchContent = intent.getStringExtra("searchText");
                    refreshlayout.autoRefresh();
                } else if ("refresh_event_detail".equals(intent.getAction())) {
                    refreshlayout.autoRefresh();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the list request from the cached role. gridid always carries the role's grid id, and
     * the grid type decides which one of the five level ids also carries it, while the rest stay
     * empty. For gridType TOWN and grid id g7, town_id is g7 and the other four are empty; SPECIAL
     * and BASIC both fill point_id. With no cached role, nothing is requested.
     */
    private void refreshData() {
        FgrxxBean3.RoleListBean roleInfo = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (roleInfo != null) {
            String gridid = roleInfo.getGridId();
            String town_id = "TOWN".equals(roleInfo.getGridType()) ? roleInfo.getGridId() : "";
            String council_id = "COUNTY".equals(roleInfo.getGridType()) ? roleInfo.getGridId() : "";
            String grid_id = "AREA".equals(roleInfo.getGridType()) ? roleInfo.getGridId() : "";
            String point_id = "SPECIAL".equals(roleInfo.getGridType()) || "BASIC".equals(roleInfo.getGridType()) ? roleInfo.getGridId() : "";
            String terrace_id = "MICRO".equals(roleInfo.getGridType()) ? roleInfo.getGridId() : "";
            mPresneter.getSupEventList("/eventManager/api/mobile/event/v1.0/queryEventInfoListByStatus",
                    searchContent,
                    bundle.getString("eventStatus", ""),
                    bundle.getString("sourceCode", ""),
                    bundle.getString("typeCode", ""),
                    gridid,
                    town_id,
                    council_id,
                    grid_id,
                    point_id,
                    terrace_id,
                    pageNum, 20);
        }
    }

    /**
     * Casts obj to a Bundle of filters, so any other type throws; it then replaces the current
     * filters whole and reloads from page 1.
     */
    @Override
    public void call(Object obj) {
        super.call(obj);
        bundle = (Bundle) obj;
        refreshlayout.autoRefresh();
    }

    @Override
    protected void updateArgumentsData(Object argus) {

    }

    @Override
    protected void onReceiveMsg(Intent msg) {

    }

    @Override
    public void onEventSuccess(EventResponse eventResponse) {
        // pageNum still holds the page that was requested, so a value of 1 means this reply
        // belongs to a refresh.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
        emptyview1.success();
        swipeAdapter.getAdapter().add(eventResponse.list);
        // Rows are appended before this check, so it sees the whole list across pages. An empty
        // list shows the no-data view and leaves pageNum as it is. A reply with fewer than 20 rows
        // marks the end: page 1 with 20 rows moves pageNum to 2 and keeps load-more on, while page
        // 2 with 7 rows moves it to 3 and turns load-more off.
        if (swipeAdapter.getAdapter().getItemCount() <= 0) {
            emptyview1.nodata();
        } else if (eventResponse.list.size() < 20) {
            refreshlayout.setNoMoreData(true);
            pageNum++;
        } else {
            pageNum++;
            refreshlayout.setNoMoreData(false);
        }
        showGuideView3();
    }

    @Override
    public void onEventNoData(String msg) {
        // Ends the pending refresh or load-more. An empty list shows the no-data view.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
        if (swipeAdapter.getAdapter().getItemCount() <= 0) {
            emptyview1.nodata();
        }
    }

    @Override
    public void onEventFail(String msg) {
        // Rows already loaded stay visible when a request fails; the error view appears only when
        // nothing has loaded. pageNum is left as it is, so a retry or load-more asks for the same
        // page.
        if (swipeAdapter.getAdapter().getItemCount() <= 0) {
            emptyview1.errorNet();
        } else {
            emptyview1.success();
        }
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onSupEventSuccess() {
        // After a successful supervision, the list is fetched again from page 1.
        MProgressDialog.dismissProgress();
        refreshlayout.autoRefresh();
    }

    @Override
    public void onSupEventFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    /**
     * Shows the guide overlay until the user dismisses it: the MMKV flag guide is set only in
     * onDismiss, so the overlay is offered again after every successful load until then. The work
     * is posted to parent's message queue rather than run at once.
     */
    public void showGuideView3() {
        boolean guide = MmkvUtils.getInstance().get_xiancheng_bool("guide");
        if (guide) return;
        parent.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(parent)
                        .setAlpha(150)
                        .setHighTargetCorner(20)
                        .setHighTargetPadding(10)
                        .setExitAnimationId(android.R.anim.fade_out);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                        MmkvUtils.getInstance().set_xiancheng("guide", true);
                    }
                });
                builder.addComponent(new LottieComponents1());
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(false);
                guide.show(getActivity());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases both presenters and unregisters the receiver, matching what initView set up.
        super.onDestroy();
        mPresneter.onDestory();
        mSupEventPresenter.onDestory();
        LocalBroadcastManagers.getInstance(requireContext()).unregisterReceiver(mMessageReceiver);
    }
}
