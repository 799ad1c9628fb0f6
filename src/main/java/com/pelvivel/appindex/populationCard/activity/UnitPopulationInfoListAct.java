/*
 * Shows the residents of one house as a swipeable list loaded from "/api/people/getCard", with
 * status badges, swipe-to-delete and links to add or edit a resident. setup creates both
 * presenters and wires the views. onResume calls refreshData, which requests the list directly the
 * first time and later triggers pull-to-refresh, whose listener sends the same request. The list
 * callbacks refill the adapter, switch the empty view between data, no-data and network-error
 * states, and overwrite houseId and address from the response. A successful delete reloads the
 * list, sends a local refresh broadcast and closes the progress indicator.
 */
package com.pelvivel.appindex.populationCard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.populationCard.PopulationHouseIdListBean;
import com.pelvivel.biz1.presenter.populationCard.PopulationHouseIdDeletePresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationHouseIdPresenter;
import com.pelvivel.biz1.view.populationCard.PopulationHouseIdDeleteListView;
import com.pelvivel.biz1.view.populationCard.PopulationHouseIdListView;
import com.pelvivel.libbase.base.SlbBaseActivity;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libglide47.base.GlideImageView;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.haier.cellarette.baselibrary.swiperecycleview.ItemAnimCallback;
import com.haier.cellarette.baselibrary.swiperecycleview.OnSwipeListener;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeAdapter;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeBaseViewHolder;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeRecyclerView;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Acts as the view for both presenters: list results arrive in the onPopulationHouseIdListData
 * callbacks, delete results in the onPopulationHouseIdDelListData ones.
 */
public class UnitPopulationInfoListAct extends SlbBase implements PopulationHouseIdListView, PopulationHouseIdDeleteListView {

    private static final String TAG = "UnitPopulationInfoListA";

    /**
     * Both presenters are created once in setup and released in onDestroy.
     */
    private PopulationHouseIdPresenter populationHouseIdPresenter;
    private PopulationHouseIdDeletePresenter populationHouseIdDeletePresenter;

    private LinearLayout ll_btn;
    private TextView title; //标题

    private SwipeRecyclerView mRecyclerView;
    private SwipeAdapter swipeAdapter;
    private EmptyViewNewNew emptyview1;
    private RefreshLayout refreshlayout;
    /**
     * Starts as the intent extra "id" and is replaced by the house id in each successful list
     * response; it is sent with every load request and in the add link.
     */
    private String houseId;
    private String houseName;
    /**
     * While true, refreshData sends the request itself as the empty view shows its loading state;
     * after that, refreshes go through autoRefresh so the refresh header is shown.
     */
    private boolean isFirstLoad = true;
    /**
     * Stays null until the first successful load; the add link uses "" in that case.
     */
    private String address;


    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // The null checks create each presenter only once; onCreate(this) attaches this activity
        // as the view that receives its results.
        if (populationHouseIdPresenter == null) {
            populationHouseIdPresenter = new PopulationHouseIdPresenter();
            populationHouseIdPresenter.onCreate(this);
        }
        if (populationHouseIdDeletePresenter == null) {
            populationHouseIdDeletePresenter = new PopulationHouseIdDeletePresenter();
            populationHouseIdDeletePresenter.onCreate(this);
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list when the user returns from the add or edit
        // screen.
        refreshData();
    }

    public void refreshData() {
        if (isFirstLoad) {
            isFirstLoad = false;
            if (populationHouseIdPresenter != null) {
                populationHouseIdPresenter.getPopulationHouseIdgory("/api/people/getCard", houseId);
            }
        } else {
            // autoRefresh shows the header and fires the listener set in initView, which sends the
            // same request as the first load.
            refreshlayout.autoRefresh();
        }
    }

    private void initView() {
        houseId = getIntent().getStringExtra("id");
        houseName = getIntent().getStringExtra("housename");
        ll_btn = findViewById(R.id.ll_btn);
        title = findViewById(R.id.baserecycleview_tv_center_content1);

        refreshlayout = findViewById(R.id.refreshlayout);
        // Only pull-to-refresh is used; the request has no paging parameters.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            if (populationHouseIdPresenter != null) {
                populationHouseIdPresenter.getPopulationHouseIdgory("/api/people/getCard", houseId);
            }
        });
        mRecyclerView = findViewById(R.id.rv);
        emptyview1 = findViewById(R.id.baserecycleview_emptyview2);
        // The texts are for the no-data, network-error and loading states; the fourth argument is
        // left empty.
        emptyview1.notices("暂无数据",
                "网络出了点问题",
                "正在加载…", "");
        emptyview1.loading();
        // Retry goes through refreshData, so after the first load it starts the refresh header
        // rather than a bare request.
        emptyview1.bind(mRecyclerView).setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                refreshData();
            }
        });

        //标题
        title.setText(houseName + "居民信息");
        // Opens PopulationCardCollectAct through a dataability URI built from the package name,
        // passing houseId, the address from the last load, type 1 and needRefresh 1.
        ll_btn.setOnClickListener(new SlbBaseActivity.OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                HiosHelperNew.resolveAd(UnitPopulationInfoListAct.this, this, "dataability://" + AppUtils.getAppPackageName()
                        + ".hs.act.slbapp.PopulationCardCollectAct{act}?houseId={s}" + houseId + "&houseAddress={s}" + (address == null ? "" : address) + "&type={s}1&needRefresh={s}1"
                );
            }
        });
        //整理列表数据
        {
            swipeAdapter = new SwipeAdapter<PopulationHouseIdListBean.DataBean>() {

                @Override
                public void bindDataToView(SwipeBaseViewHolder myViewHolder, int position, PopulationHouseIdListBean.DataBean bean) {
                    myViewHolder.setText(R.id.tv_name, bean.getPeopleName());
                    myViewHolder.setText(R.id.tv_address, bean.getPeopleContact());
                    // 分割线, 最后一项不显示
                    View viewDivide = myViewHolder.getView(R.id.view_divide);
                    // Hides the divider only on the last row; with 3 residents, the row at
                    // position 2 gets INVISIBLE, so the divider keeps its space.
                    if (myViewHolder.getLayoutPosition() == (getAdapter().getList_bean().size() - 1)) {
                        viewDivide.setVisibility(View.INVISIBLE);
                    } else {
                        viewDivide.setVisibility(View.VISIBLE);
                    }
                    //状态显示
                    TextView tv_check_status = (TextView) myViewHolder.getView(R.id.tv_check_status);
                    TextView tv_check_status1 = (TextView) myViewHolder.getView(R.id.tv_check_status1);
                    TextView tv_check_status2 = (TextView) myViewHolder.getView(R.id.tv_check_status2);
                    // Rows are recycled, so all three badges are hidden and their backgrounds
                    // cleared first; without this, a reused row could keep badges from an earlier
                    // resident.
                    tv_check_status.setVisibility(View.GONE);
                    tv_check_status1.setVisibility(View.GONE);
                    tv_check_status2.setVisibility(View.GONE);
                    tv_check_status.setBackgroundResource(R.color.transparent);
                    tv_check_status1.setBackgroundResource(R.color.transparent);
                    tv_check_status2.setBackgroundResource(R.color.transparent);
                    GlideImageView iv_header = (GlideImageView) myViewHolder.getView(R.id.iv_head);
                    // Every row shows the same local default head image.
                    iv_header.loadLocalImage(R.drawable.default_header, R.drawable.bg_iv_head);
                    // Each label matching one of the three known names turns on its badge; other
                    // labels are ignored, and a repeated label just sets the same badge again.
                    // getPeopleCardName() must not be null here.
                    for (int i = 0; i < bean.getPeopleCardName().size(); i++) {
                        if ("居家隔离".equals(bean.getPeopleCardName().get(i).getLabeName())) {
                            tv_check_status.setVisibility(View.VISIBLE);
                            tv_check_status.setText("居家隔离");
                            tv_check_status.setBackgroundResource(R.drawable.bg_check_status_jjgl);
                        } else if ("未做核酸检测".equals(bean.getPeopleCardName().get(i).getLabeName())) {
                            tv_check_status1.setVisibility(View.VISIBLE);
                            tv_check_status1.setText("未做核酸");
                            tv_check_status1.setBackgroundResource(R.drawable.bg_check_status_wzhs);
                        } else if ("已做核酸检测".equals(bean.getPeopleCardName().get(i).getLabeName())) {
                            tv_check_status2.setVisibility(View.VISIBLE);
                            tv_check_status2.setText("已做核酸");
                            tv_check_status2.setBackgroundResource(R.drawable.bg_check_status_wzhs1);
                        }
                    }
                    // 打印当前的位置值
                    Log.e("position", position + "");
                    // 监听左滑删除布局的点击事件
                    myViewHolder.setOnClickListener(R.id.layout_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 先关闭打开的item, 关闭后再弹出删除确认
                            OnSwipeListener swipeListener = new OnSwipeListener() {
                                // The confirm dialog is built only once the opened swipe menu has
                                // finished closing, through the listener passed to closeOpened
                                // below.
                                @Override
                                public void onClosed() {
                                    // 打印当前的位置值
                                    Log.e("position_remove", position + "");

                                    XPopup.Builder builder = new XPopup.Builder(UnitPopulationInfoListAct.this);
                                    // Touching outside does not dismiss it, so only the two
                                    // buttons close it; cancel does nothing else.
                                    builder.dismissOnTouchOutside(false)
                                            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
                                            // 设置弹窗显示的类型
                                            .asConfirm("删除提示", "删除人员后，人员信息将不再显示",
                                                    "取消", "确定",
                                                    new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // Sends the delete with an empty path plus the
                                                            // resident's id and house id, then shows a progress
                                                            // dialog; each of the three delete callbacks closes
                                                            // the progress indicator.
                                                            populationHouseIdDeletePresenter.getPopulationHouseIdDeletegory("", bean.getId(), bean.getHouseId());
                                                            MprogressDialogUtils.showMprogressDialog(UnitPopulationInfoListAct.this, "数据加载中...");
                                                        }
                                                    }, new OnCancelListener() {
                                                        @Override
                                                        public void onCancel() {

                                                        }//取消时不执行任何操作
                                                    }, false)
                                            .show();
                                }
                            };

                            // 关闭用户的左滑打开操作
                            closeOpened(swipeListener);

                        }

                    });
                }

                @Override
                public int getItemLayoutID(int viewType, PopulationHouseIdListBean.DataBean bean) {
                    // Every row uses the same layout, whatever the view type.
                    return R.layout.item_unitpopulationlistinfo;
                }

                @Override
                public void onItemClick(SwipeBaseViewHolder viewHolder, int position, PopulationHouseIdListBean.DataBean bean) {
                    // Tapping a row opens PopulationCardEditAct2 with canEdit 1 and the resident's
                    // id and house id.
                    HiosHelperNew.resolveAd(UnitPopulationInfoListAct.this, UnitPopulationInfoListAct.this, "dataability://" + AppUtils.getAppPackageName()
                            + ".hs.act.slbapp.PopulationCardEditAct2{act}?canEdit={s}1&peopleId={s}" + bean.getId() + "&houseId={s}" + bean.getHouseId()
                    );
                }
            };

            // The touch callback wraps the inner adapter so swipe animations act on its items;
            // long-press drag is turned off so rows cannot be reordered.
            ItemAnimCallback callback = new ItemAnimCallback(swipeAdapter.getAdapter());
            // 设置禁止长按拖动
            callback.setLongPressDragEnabled(false);
            mRecyclerView.addItemTouchAnim(callback).setAdapter(swipeAdapter);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unitpolulationinfolist;
    }

    @Override
    protected void onDestroy() {
        // Each presenter gets onDestory so it is released with the activity.
        super.onDestroy();
        if (populationHouseIdPresenter != null) {
            populationHouseIdPresenter.onDestory();
        }
        if (populationHouseIdDeletePresenter != null) {
            populationHouseIdDeletePresenter.onDestory();
        }
    }

    @Override
    public void onPopulationHouseIdListDataSuccess(PopulationHouseIdListBean bean) {
        // Ends the refresh header whether the load began from autoRefresh or from the direct first
        // request.
        refreshlayout.finishRefresh();
        // Clearing first makes each load replace the rows instead of appending to them.
        swipeAdapter.getAdapter().clear();
        // These overwrite the intent values, so later reloads and the add link use the ids
        // returned by the server.
        houseId = bean.getHouseId();
        address = bean.getAddress();
        // A non-empty data list shows the rows; an empty or null list switches to the no-data
        // view.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            swipeAdapter.getAdapter().add(bean.getData());
            if (emptyview1 != null) {
                emptyview1.success();
            }
        } else {
            if (emptyview1 != null) {
                emptyview1.nodata();
            }
        }
    }

    @Override
    public void onPopulationHouseIdListDataNoData(String message) {
        if (emptyview1 != null) {
            emptyview1.nodata();
        }
        refreshlayout.finishRefresh();
    }

    @Override
    public void onPopulationHouseIdListDataFail(String message) {
        if (emptyview1 != null) {
            emptyview1.errorNet();
        }
        refreshlayout.finishRefresh();
    }


    @Override
    public void onPopulationHouseIdDelListDataSuccess(String message) {
        // isFirstLoad is already false here, so this reload runs through autoRefresh.
        refreshData();
        //发送刷新广播
        Intent intent = new Intent();
        // The broadcast uses SlbBaseLazyFragmentNewCate.TAG as its action with a "refreshAction"
        // extra, so receivers registered for that action can reload.
        intent.setAction(SlbBaseLazyFragmentNewCate.TAG);
        intent.putExtra("refreshAction", "refreshAction");
        LocalBroadcastManagers.getInstance(this).sendBroadcast(intent);
        ToastUtils.showLong(message);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onPopulationHouseIdDelListDataNoData(String message) {
        // On no-data or failure the delete only shows the message and closes the progress
        // indicator; the list is not reloaded.
        ToastUtils.showLong(message);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onPopulationHouseIdDelListDataFail(String message) {
        ToastUtils.showLong(message);
        MProgressDialog.dismissProgress();
    }
}
