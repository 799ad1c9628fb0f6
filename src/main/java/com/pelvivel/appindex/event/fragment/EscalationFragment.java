/*
 * Shows a text form for transferring an event and sends it to the eventTransfer endpoint. The
 * handling condition, the hint text and the event bean come from the fragment arguments. Non-empty
 * input leads to a confirm dialog and then sumbit, which combines the text with the stored user
 * and role and the event's fields. On success it broadcasts "refresh_event_detail", which list
 * screens such as EventListFragment2 listen for, and closes the host activity.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.presenter.event.EventActionPresenter;
import com.pelvivel.biz1.view.event.EventActionView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class EscalationFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, EventActionView {
    private EditText edt_content;
    private ShadowLayouts btn_sumbit;
    private EventActionPresenter mPresenter;
    private String handleCondition;
    private String desc;
    private EventResponse eventBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_escalation;
    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    protected void updateArgumentsData(Object object) {

    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findView(view);
        setClick();
    }

    private void findView(View view) {
        // Arguments must hold "handleCondition", "desc" and a serializable "bean"; desc serves
        // both as the hint and as the toast for empty input.
        handleCondition = getArguments().getString("handleCondition");
        desc = getArguments().getString("desc");
        eventBean = (EventResponse) getArguments().getSerializable("bean");
        mPresenter = new EventActionPresenter();
        mPresenter.onCreate(this);
        edt_content = view.findViewById(R.id.edt_content);
        btn_sumbit = view.findViewById(R.id.btn_sumbit);
        edt_content.setHint(desc);

    }

    private void setClick() {
        btn_sumbit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sumbit) {
            // Only an empty string is rejected; text of just spaces passes and is submitted.
            if (TextUtils.isEmpty(edt_content.getText().toString())) {
                ToastUtils.show(desc);
            } else {
                // isDestroyOnDismiss builds a fresh dialog each tap; the cancel listener is null,
                // so cancelling only closes it and nothing is sent.
                new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                        .asConfirm("提示", "是否确认提交？", "取消", "确定", new OnConfirmListener() {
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
        // The progress dialog shown here is dismissed in each of the three presenter callbacks.
        MprogressDialogUtils.showMprogressDialog(requireContext(), "请求中...");

        // The user and role are read from the "userInfo" and "roleInfo" keys in MMKV storage and
        // must already be present, since their getters are called without null checks.
        FgrxxBean3 userBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        FgrxxBean3.RoleListBean roleBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);

        String operator = userBean.getName();
        String mobile = userBean.getTelephone();
        String describe = edt_content.getText().toString();
        String eventState = eventBean.eventState;
        // The event id from the bean's info is passed in the eventSource position and the type id
        // in the type position.
        String eventSource = eventBean.info.eventId;
        String type = eventBean.info.typeId;
        String typeName = eventBean.info.typeName;
        String handleRole = roleBean.getRoleCode();
        String handleRoleName = roleBean.getRoleName();
        String handleUserId = roleBean.getUserId();
        String handleOrgId = roleBean.getGridId();

        mPresenter.eventAction("/eventManager/api/mobile/event/v1.0/eventTransfer", operator,
                mobile, describe, handleCondition, eventState,
                eventSource, type, typeName,
                handleRole, handleRoleName, handleUserId, handleOrgId,
                null, "");
    }

    @Override
    public void onEventActionSuccess() {
        MProgressDialog.dismissProgress();
        // The broadcast goes out before finish so open lists and detail screens reload;
        // requireContext is still valid at this point.
        Intent intent2 = new Intent();
        intent2.setAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent2);
        requireActivity().finish();

    }

    @Override
    public void onEventActionNoData(String msg) {
        // A no-data result only closes the progress dialog, with no toast, and the form stays
        // open.
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onEventActiondFail(String msg) {
        ToastUtils.show(msg);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
    }

}
