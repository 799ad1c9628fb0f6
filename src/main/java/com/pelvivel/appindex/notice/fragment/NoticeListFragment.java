/*
 * Shows the paged list of notices for the user stored under "userInfo" and draws that user's name
 * as a watermark. It plugs into its base class through the overridden hooks: findviewAdd creates
 * three presenters and the list, the load and refresh hooks call init_adapter, and retryDataAdd
 * requests a page using the base paging fields. NoticeView results go back to the base class
 * through OnOrderSuccess, OnOrderNodata and OnOrderFail, and each result also updates the total
 * label. Tapping a notice either fetches event detail first, when its business system is "EVENTS",
 * or marks it read and opens a detail screen at once. A successful mark-read resets the adapter
 * and requests the list again. All presenters are released in onDestroy.
 */
package com.pelvivel.appindex.notice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.notice.NoticeAdapter;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.notice.EventMsgDetailBean;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.biz1.presenter.notice.EventMsgDetailPresenter;
import com.pelvivel.biz1.presenter.notice.FupdateReadPresenter;
import com.pelvivel.biz1.presenter.notice.NoticePresenter;
import com.pelvivel.biz1.view.notice.EventHandleMsgView;
import com.pelvivel.biz1.view.notice.FupdateReadView;
import com.pelvivel.biz1.view.notice.NoticeView;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;

public class NoticeListFragment extends SlbBaseFragmentViewPageYewuList1 implements NoticeView ,FupdateReadView,EventHandleMsgView {


    private TextView tv_total;//通知总数
    private TextView bg_tv;

    private NoticePresenter mPresenter;
    private FgrxxBean3 fgrxxBean;
    private NoticeAdapter mAdapter;

    private FupdateReadPresenter fupdateReadPresenter;
    private EventMsgDetailPresenter eventMsgDetailPresenter;


    @Override
    protected void setup(View contentView, Bundle savedInstanceState) {
        super.setup(contentView, savedInstanceState);

        tv_total = contentView.findViewById(R.id.tv_total);
        bg_tv = contentView.findViewById(R.id.bg_tv);

        // The user is read from MMKV as JSON. When it is absent, no watermark is drawn, and the
        // list requests later send nothing.
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            // The empty-string concatenation turns a null name into the text "null" instead of
            // throwing.
            bg_tv.setBackgroundDrawable(new WaterMarkBg(getActivity(), "" + fgrxxBean.getName(),
                    -25, 16));
        }


    }

    @Override
    protected void findviewAdd() {
        // Each presenter gets this fragment as its view through onCreate(this), which is why the
        // class implements all three view interfaces.
        mPresenter = new NoticePresenter();
        mPresenter.onCreate(this);

        fupdateReadPresenter = new FupdateReadPresenter();
        fupdateReadPresenter.onCreate(this);

        eventMsgDetailPresenter = new EventMsgDetailPresenter();
        eventMsgDetailPresenter.onCreate(this);

        // A span count of 1 on a vertical grid gives a plain single-column list.
        recyclerView1.setLayoutManager(new GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL,
                false));
        mAdapter = new NoticeAdapter();

        recyclerView1.setAdapter(mAdapter);

        // These are the texts the empty view shows for its no-data, network-error and loading
        // states.
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");

    }

    @Override
    protected void donetworkAdd() {
        emptyview1.loading();
        init_adapter(mAdapter);

    }

    @Override
    protected void retryDataAdd() {
        // The request reuses the base class's mNextRequestPage and PAGE_SIZE, so it fetches
        // whichever page the base class currently points to.
        refreshData();
    }


    @Override
    protected void onclickAdd() {

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The click position indexes straight into the adapter's data list.
                NotifyBean.ListBean jumpInfo = mAdapter.getData().get(position);
                // Calling equals on the constant means a null business system falls through to the
                // else branch. Event notices are marked read and opened only after
                // onEventMsgDetaiSuccess receives their detail.
                if ("EVENTS".equals(jumpInfo.getBusinessSystem())){
                    if (eventMsgDetailPresenter != null) {
                        MprogressDialogUtils.showMprogressDialog(getActivity(), "数据加载中...");
                        eventMsgDetailPresenter.getEventMsgDetail(jumpInfo);//http请求
                    }
                }else {

                    // The detail screen opens at once and does not wait for the mark-read result.
                    // It is resolved by an intent action built from the app's package name and
                    // receives the list bean as "dataability".
                    fupdateReadPresenter.getupdateRead("/messageManager/api/mobile/message/v1.0/update_read"
                            , jumpInfo.getId(), "true");

                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MsgDetailAct2");
                    intent.putExtra("dataability", jumpInfo);
                    startActivity(intent);

                }


            }
        });

        // Child-view clicks follow exactly the same routing as whole-item clicks.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                NotifyBean.ListBean jumpInfo = mAdapter.getData().get(position);
                if ("EVENTS".equals(jumpInfo.getBusinessSystem())){
                    if (eventMsgDetailPresenter != null) {
                        MprogressDialogUtils.showMprogressDialog(getActivity(), "数据加载中...");
                        eventMsgDetailPresenter.getEventMsgDetail(jumpInfo);//http请求
                    }
                }else {
                    fupdateReadPresenter.getupdateRead("/messageManager/api/mobile/message/v1.0/update_read"
                            , jumpInfo.getId(), "true");

                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MsgDetailAct2");
                    intent.putExtra("dataability", jumpInfo);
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










    /**===========================================1网络请求==================================*/
    private void refreshData() {

        //step1刷新数据列表
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            // The arguments are the user id, an empty filter, and the page number and page size
            // converted to strings.
            mPresenter.getNotifyList("/messageManager/api/mobile/message/v1.0/query_by_page"
                    , fgrxxBean.getId(), "", String.valueOf(mNextRequestPage), String.valueOf(PAGE_SIZE));
        }

    }





    @Override
    public void onNoticeSuccess(NotifyBean response) {

        // The total comes from the response, while only its list is handed to the base class.
        tv_total.setText("共" + response.getTotal() + "条通知");
        OnOrderSuccess(response.getList());
    }

    @Override
    public void onNoticeNoData(String s) {
        // The no-data and failure callbacks both report a total of zero.
        tv_total.setText("共" + 0 + "条通知");
        OnOrderNodata();
    }

    @Override
    public void onNoticeFail(String s) {
        tv_total.setText("共" + 0 + "条通知");
        OnOrderFail();

    }


    //更新已读
    @Override
    public void onupdateReadSuccess(Object result) {

        // After a notice is marked read, the adapter is reset and the current page is requested
        // again, so the list shows the new read state.
        init_adapter(mAdapter);
        //刷新数据列表
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            mPresenter.getNotifyList("/messageManager/api/mobile/message/v1.0/query_by_page"
                    , fgrxxBean.getId(), "", String.valueOf(mNextRequestPage), String.valueOf(PAGE_SIZE));
        }
    }

    @Override
    public void onupdateReadNoData(String mesage) {
        ToastUtils.showLong(mesage);
    }

    @Override
    public void onupdateReadFail(String mesage) {
        ToastUtils.showLong(mesage);
    }

    @Override
    public void onEventMsgDetaiSuccess(EventMsgDetailBean response, String object, NotifyBean.ListBean ListBean) {
        // Dismisses the dialog that the click handler showed. The no-data and failure callbacks
        // dismiss it too.
        MProgressDialog.dismissProgress();
        // A null detail shows the returned message instead of navigating.
        if (response != null) {
            //更新已读
            fupdateReadPresenter.getupdateRead("/messageManager/api/mobile/message/v1.0/update_read"
                    , ListBean.getId(), "true");
            //跳转详情页
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MsgDetailAct3");
            intent.putExtra("eventDetailBean", response);
            intent.putExtra("eventListBean", ListBean);
            startActivity(intent);
        } else {
            ToastUtils.showShort(object);
        }
    }

    @Override
    public void onEventMsgDetaiNoData(String mesage) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(mesage);
    }

    @Override
    public void onEventMsgDetaiFail(String mesage) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(mesage);
    }

    /**==============================================================================*/


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is checked for null before it is released, so onDestroy still works if
        // findviewAdd never ran.
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        if (fupdateReadPresenter != null) {
            fupdateReadPresenter.onDestory();
        }
        if (eventMsgDetailPresenter != null) {
            eventMsgDetailPresenter.onDestory();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragmentyewulist1_common1;
    }



}
