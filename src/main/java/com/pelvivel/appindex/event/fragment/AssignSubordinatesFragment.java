/*
 * Lets the user hand an event to another grid, either by peer transfer when the "handleCondition"
 * argument is "CONDITION_PEER_TRANSFER" or by delegating to a subordinate grid for any other
 * value. setup reads the "bean", "handleCondition" and "desc" arguments and creates two
 * presenters, each given this fragment as its view. AssignSubordinatesPresenter loads the
 * candidate grids, and onAssignSuccess turns them into a popup whose pick fills backlogOrgId,
 * handleGridType and the grid label. After validation and a confirm dialog, sumbit sends
 * everything through EventActionPresenter. On success the fragment broadcasts
 * "refresh_event_detail" and finishes its activity.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.AssignNetworkPop;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.AssignNetworkBean;
import com.pelvivel.biz1.bean.event.AssignSubordinatesResponse;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.presenter.event.AssignSubordinatesPresenter;
import com.pelvivel.biz1.presenter.event.EventActionPresenter;
import com.pelvivel.biz1.view.event.AssignSubordinatesView;
import com.pelvivel.biz1.view.event.EventActionView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Implements both presenter view interfaces, so grid-list results and submit results each arrive
 * through the matching callbacks below.
 */
public class AssignSubordinatesFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, EventActionView, AssignSubordinatesView {


    private ShadowLayouts btn_sumbit;
    private EventActionPresenter mPresenter;
    private AssignSubordinatesPresenter presenter;

    private EventResponse eventBean;
    private String handleCondition, desc;
    private EditText edt_content;
    private AssignNetworkPop assignNetworkPop;

    private TextView tv_assign_network;
    private TextView tv_shuoming, tv_wangge;

    /**
     * findView must run before setClick, because the listeners are attached to the views that
     * findView looks up.
     */
    @Override
    protected void setup(View inflate, Bundle savedInstanceState) {
        super.setup(inflate, savedInstanceState);
        findView(inflate);
        setClick();
    }

    private void findView(View inflate) {

        // Arguments must carry "handleCondition"; it is dereferenced with equals() at once and
        // again on every click, so a missing value fails here.
        eventBean = (EventResponse) getArguments().getSerializable("bean");
        handleCondition = getArguments().getString("handleCondition");
        desc = getArguments().getString("desc");

        mPresenter = new EventActionPresenter();
        mPresenter.onCreate(this);

        presenter = new AssignSubordinatesPresenter();
        presenter.onCreate(this);
        edt_content = inflate.findViewById(R.id.edt_content);
        tv_shuoming = inflate.findViewById(R.id.tv_shuoming);
        tv_wangge = inflate.findViewById(R.id.tv_wangge);

        tv_assign_network = inflate.findViewById(R.id.tv_assign_network);
        btn_sumbit = inflate.findViewById(R.id.btn_sumbit);


        // Only the exact string "CONDITION_PEER_TRANSFER" selects the transfer labels; every other
        // value, null excepted, gets the delegate labels.
        if (handleCondition.equals("CONDITION_PEER_TRANSFER")) {
            tv_shuoming.setText("转办说明");
            tv_wangge.setText("转办网格");
        } else {
            tv_shuoming.setText("交办说明");
            tv_wangge.setText("交办网格");
        }

        // The hint text comes from the caller through the "desc" argument, so this screen has no
        // fixed prompt.
        edt_content.setHint(desc);

    }


    private void setClick() {

        tv_assign_network.setOnClickListener(this);
        btn_sumbit.setOnClickListener(this);
    }


    /**
     * Set only by a popup pick, together with the tv_assign_network text; the submit check on that
     * text is what keeps these from being sent while still null.
     */
    String backlogOrgId;
    String handleGridType;

    @Override
    public void onClick(View view) {

        // The first tap requests the grid list, and onAssignSuccess builds and shows the popup.
        // Later taps show the cached popup and never query again. A failed
        // load leaves the popup null, so the next tap retries.
        if (view.getId() == R.id.tv_assign_network) {//交办网络


            // The role is read again from MMKV JSON on each tap, so a role change between taps is
            // picked up.
            FgrxxBean3.RoleListBean roleInfo = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);

            if (assignNetworkPop == null) {
                if (handleCondition.equals("CONDITION_PEER_TRANSFER")) {
                    // For peer transfer the first grid argument is the role's parent grid id; the
                    // delegate query below passes the role's own grid id in both grid positions.
                    presenter.getAssignSubordinates("/eventManager/api/manage/support/v1.0/queryPeerTransferGridData", roleInfo.getParentGridId(), eventBean.info.eventId, roleInfo.getGridId());

                } else {
                    presenter.getAssignSubordinatesList("/eventManager/api/manage/support/v1.0/queryDelegateSubordinateGridData", roleInfo.getGridId(), eventBean.info.eventId, roleInfo.getGridId());

                }
            } else {
                KeyboardUtils.hideSoftInput(getActivity());
                assignNetworkPop.show();
            }

        } else if (view.getId() == R.id.btn_sumbit) {


            // Validation stops at the first gap: the description is checked before the grid, so
            // with both empty only the description message shows.
            if (TextUtils.isEmpty(edt_content.getText().toString())) {
                if (handleCondition.equals("CONDITION_PEER_TRANSFER")) {
                    ToastUtils.show("转办说明不能为空");

                } else {
                    ToastUtils.show("交办说明不能为空");

                }
            } else if (TextUtils.isEmpty(tv_assign_network.getText().toString())) {

                if (handleCondition.equals("CONDITION_PEER_TRANSFER")) {
                    ToastUtils.show("转办网格不能为空");
                } else {
                    ToastUtils.show("交办网格不能为空");
                }
            } else {
                // sumbit runs only from the confirm button; the dialog is destroyed on dismiss, so
                // each submit tap builds a new one.
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .asConfirm("提示", "是否确认提交？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        sumbit();
                                    }
                                }, null, false)
                        .show();


            }


        }
    }

    private void sumbit() {

        // Each of the three event-action callbacks calls MProgressDialog.dismissProgress, so every
        // server outcome closes this dialog.
        MprogressDialogUtils.showMprogressDialog(requireContext(), "请求中...");

        FgrxxBean3 userInfo = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        FgrxxBean3.RoleListBean roleInfo = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);


        // The acting party is identified by the stored user's name and telephone, while the role
        // fields below come from the separately stored role.
        String actualDealOrg = userInfo.getName();
        String orgTel = userInfo.getTelephone();
        String descs = edt_content.getText().toString();

        String fromStatus = eventBean.eventState;
        String eventId = eventBean.info.eventId;
        String eventTypeId = eventBean.info.typeId;
        String eventTypeName = eventBean.info.typeName;
        String eventTypeCode = eventBean.info.typeCode;

        String roleCode = roleInfo.getRoleCode();
        String roleName = roleInfo.getRoleName();
        String userId = roleInfo.getUserId();
        String roleTypeGridId = roleInfo.getGridId();
       // handleCondition is passed unchanged, so one endpoint serves both the transfer and the
       // delegate case; backlogOrgId and handleGridType are the last popup pick.
       mPresenter.eventAssignSUbordinates("/eventManager/api/mobile/event/v1.0/eventTransfer", actualDealOrg, orgTel, descs, handleCondition, fromStatus, eventId, eventTypeId, eventTypeName, roleCode, roleName, userId, roleTypeGridId,null,"", eventTypeCode,backlogOrgId,handleGridType);


    }

    /**
     * The broadcast is sent before finish() so that the detail screen can refresh while this
     * activity closes.
     */
    @Override
    public void onEventActionSuccess() {
        MProgressDialog.dismissProgress();
        Intent intent = new Intent();
        intent.setAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
        requireActivity().finish();
    }

    /**
     * Unlike the failure path, no message is shown here; the dialog is only closed and the user
     * stays on the form.
     */
    @Override
    public void onEventActionNoData(String msg) {
        MProgressDialog.dismissProgress();

    }

    @Override
    public void onEventActiondFail(String msg) {
        ToastUtils.show(msg);
        MProgressDialog.dismissProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assign_subordinates;

    }

    @Override
    protected void updateArgumentsData(Object value) {

    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }


    /**
     * Both presenters are detached here, matching the onCreate calls in findView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
        presenter.onDestory();
    }


    /**
     * The popup is built and shown. Later taps on tv_assign_network show it again.
     */
    @Override
    public void onAssignSuccess(AssignSubordinatesResponse mResult) {
        // Two quick taps can both send requests before the first reply arrives; this guard keeps
        // the first popup and ignores the later list.
        if (assignNetworkPop != null) {
            return;
        }
        // The popup ignores outside touches, the back key and drag, so it can't be dismissed by
        // any of those gestures.
        assignNetworkPop = (AssignNetworkPop) new XPopup.Builder(getContext())
                .isViewMode(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(false)
                .asCustom(new AssignNetworkPop(getContext(), mResult.list, new AssignNetworkPop.SumbitClick() {
                    @Override
                    public void itemclick(AssignNetworkBean bean) {

                        // An empty pick leaves the earlier selection and its ids as they were.
                        if (bean == null || "".equals(bean)) {
                        } else {
                            // gridId becomes the submit's backlogOrgId and gridTypeCode its
                            // handleGridType; the displayed gridName is the text that the submit
                            // check tests.
                            backlogOrgId = bean.gridId;
                            handleGridType = bean.gridTypeCode;
                            tv_assign_network.setText(bean.gridName);
                        }
                    }
                }));
        KeyboardUtils.hideSoftInput(getActivity());
        assignNetworkPop.show();

    }

    /**
     * No popup is built here or in onAssignFail, so assignNetworkPop stays null.
     */
    @Override
    public void onAssignNoData(String msg) {
        com.blankj.utilcode.util.ToastUtils.showLong(msg);
    }

    @Override
    public void onAssignFail(String msg) {
        com.blankj.utilcode.util.ToastUtils.showLong(msg);
    }
}
