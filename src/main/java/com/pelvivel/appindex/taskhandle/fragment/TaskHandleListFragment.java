/*
 * Shows one paged list of tasks for a given state and lets the user open, receive or complete
 * them. findviewAdd reads the type from the arguments and the handling org id from the stored
 * role. It also registers the local broadcast receiver, creates both presenters and builds the
 * adapter. retryDataAdd calls refreshData, which requests a page using the org id, type, search
 * text, mNextRequestPage and PAGE_SIZE. The list callbacks pass their results to OnOrderSuccess,
 * OnOrderNodata or OnOrderFail. After a task is received, a TAG_HANDLE broadcast makes every
 * registered instance auto-refresh. onDestroy releases the presenters and the receiver.
 */
package com.pelvivel.appindex.taskhandle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.taskhandle.activity.TaskHandleCompleteActivity;
import com.pelvivel.appindex.taskhandle.activity.TaskHandleDetailActivity;
import com.pelvivel.appindex.taskhandle.adapter.TaskHandleListAdapter;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.TaskListBean;
import com.pelvivel.biz1.bean.event.TaskListItemBean;
import com.pelvivel.biz1.presenter.event.TaskHandleReceivePresenter;
import com.pelvivel.biz1.presenter.event.TaskListPresenter;
import com.pelvivel.biz1.view.event.TaskHandleReceiveView;
import com.pelvivel.biz1.view.event.TaskListView;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

public class TaskHandleListFragment extends SlbBaseFragmentViewPageYewuList1 implements TaskListView, TaskHandleReceiveView, View.OnClickListener {
    /**
     * Broadcast action shared by sender and receiver: each instance sends it after a receive and
     * also listens for it.
     */
    public static final String TAG_HANDLE = "TAG_HANDLE";
    private TaskHandleListAdapter mAdapter;
    private String mEventId;
    private String type;

    private TaskListPresenter mPresneter;
    private TaskHandleReceivePresenter taskHandleReceivePresenter;

    /**
     * Dept id for COUNTY roles, grid id otherwise. It stays null when no role is stored and is
     * passed to the request as is.
     */
    private String handleOrgId;
    private MessageReceiverIndex mMessageReceiver;
    private EditText et_search;
    private ShadowLayouts sd_search;

    /**
     * The int type is stored in the arguments; findviewAdd turns it into a string, so 1 becomes
     * "1", matching the adapter's comparisons.
     */
    public static TaskHandleListFragment getInstance(int type) {
        TaskHandleListFragment fragment = new TaskHandleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public void onTaskHandleReceiveSuccess(Void d) {
        MProgressDialog.dismissProgress();
        ToastUtils.show("接收成功");
        Intent intent = new Intent();
        intent.setAction(TAG_HANDLE);
        // Every registered list gets this broadcast, so other instances such as the "1" list
        // reload as well.
        LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(intent);
        refreshLayout1.autoRefresh();

    }

    @Override
    public void onTaskHandleReceiveNoData(String s) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(s);
    }

    @Override
    public void onTaskHandleReceiveFail(String s) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(s);
    }


    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        et_search = view.findViewById(R.id.et_search);


        sd_search = view.findViewById(R.id.sd_search);
        sd_search.setOnClickListener(this);
        // Any type other than "0" or "1", including null, gets the completed-events hint.
        if("0".equals(type)){
            et_search.setHint("待接收事件");
        }else if("1".equals(type)){
            et_search.setHint("办理中事件");
        }else{
            et_search.setHint("已办结事件");
        }
    }

    @Override
    protected void findviewAdd() {
        if (getArguments() != null) {
            // Concatenating with "" converts the int. If there are no arguments, type stays null
            // and takes the else branches in the adapter and setup.
            type = "" + getArguments().getInt("type");
        }
        FgrxxBean3.RoleListBean roleListBean = null;
        roleListBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (roleListBean != null) {
            // getGridType is compared directly, so the stored role must have a grid type.
            if (roleListBean.getGridType().equals("COUNTY")) {
                handleOrgId = roleListBean.getDeptId();
            } else {
                handleOrgId = roleListBean.getGridId();
            }
        }
        mMessageReceiver = new MessageReceiverIndex();
        // 广播接收者  监听任务接收后刷新
        IntentFilter intentFilter = new IntentFilter();
        // Registered here and removed in onDestroy, so refreshes triggered by broadcasts follow
        // the fragment's lifetime.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(TAG_HANDLE);
        LocalBroadcastManagers.getInstance(requireContext()).registerReceiver(mMessageReceiver, intentFilter);

        mPresneter = new TaskListPresenter();
        mPresneter.onCreate(this);

        taskHandleReceivePresenter = new TaskHandleReceivePresenter();
        taskHandleReceivePresenter.onCreate(this);

        // One span per row, giving a plain vertical list.
        recyclerView1.setLayoutManager(new GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false));
        // Gets the same type so the row buttons match this list's state.
        mAdapter = new TaskHandleListAdapter(new ArrayList<>(), type);

        mAdapter.setOnItemTaskClickLitener(new TaskHandleListAdapter.OnItemTaskClickLitener() {
            @Override
            public void onItemLookClick(int pos) {
                Intent it = new Intent(requireContext(), TaskHandleDetailActivity.class);
                // The id is taken from the adapter's data at the clicked position at tap time.
                it.putExtra("id", mAdapter.getData().get(pos).id);
                it.putExtra("type", type);
                startActivity(it);
            }

            @Override
            public void onItemOtherClick(int pos) {
                // Type "0" asks for confirmation and then receives the task in place. Every other
                // type opens the completion screen with the id and type.
                if("0".equals(type)){
                    new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).asConfirm("提示", "是否确定接收？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The progress dialog shown here is dismissed in each of the three
                            // receive callbacks.
                            MProgressDialog.showProgress(getActivity());
                            taskHandleReceivePresenter.receive(mAdapter.getData().get(pos).id);
                        }
                    }, null, false).show();

                }else{
                    Intent it = new Intent(requireContext(), TaskHandleCompleteActivity.class);
                    it.putExtra("id", mAdapter.getData().get(pos).id);
                    it.putExtra("type", type);
                    startActivity(it);
                }
            }
        });

        recyclerView1.setAdapter(mAdapter);
        // Texts for the empty, network-error and loading states.
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    @Override
    protected void donetworkAdd() {
        // donetworkAdd and emptyviewAdd both show loading before calling init_adapter.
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

    private void refreshData() {
        // The search text is trimmed, so blank input is sent as an empty string. The page number
        // comes from the base class's mNextRequestPage.
        mPresneter.getEventList("/eventManager/api/mobile/task/v1.0/page", handleOrgId, type, et_search.getText().toString().trim(), mNextRequestPage, PAGE_SIZE);

    }


    @Override
    public void onTaskListSuccess(TaskListBean data) {
        // Only the item list is passed on to the base class's paging handler.
        OnOrderSuccess(data.list);
    }

    @Override
    public void onTaskListNoData(String msg) {
        OnOrderNodata();
    }

    @Override
    public void onTaskListFail(String msg) {
        OnOrderFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenters so no callbacks reach this fragment after it is destroyed.
        mPresneter.onDestory();
        taskHandleReceivePresenter.onDestory();

        // Pairs with the registration in findviewAdd.
        LocalBroadcastManagers.getInstance(requireContext()).unregisterReceiver(mMessageReceiver);
    }

    /*  收到任务接收广播后刷新 */
    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only TAG_HANDLE triggers a refresh; other actions are ignored.
                if (TAG_HANDLE.equals(intent.getAction())) {
                    refreshLayout1.autoRefresh();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervise_record;
    }

    @Override
    public void onClick(View view) {
        // Tapping the search button re-runs the list load through the refresh layout, which picks
        // up the current search text.
        if (view.getId() == R.id.sd_search) {
            refreshLayout1.autoRefresh();
        }
    }

}
