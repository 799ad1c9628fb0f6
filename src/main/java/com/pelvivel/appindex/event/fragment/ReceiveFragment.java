/*
 * Lets the user receive an event by choosing a completion date and confirming, then posts an
 * eventTransfer request with the CONDITION_RECEIVE action. setup calls findView first, which reads
 * the serialized event, creates the presenter and builds a date-only picker. It then calls
 * setClick, which wires the submit button. A tap on the date text opens the picker. A tap on
 * submit checks for a date, asks for confirmation and calls sumbit. Each EventActionView callback
 * closes the progress dialog that sumbit opened.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.notice.FDbsjBean;
import com.pelvivel.biz1.presenter.event.EventActionPresenter;
import com.pelvivel.biz1.view.event.EventActionView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.libutils.etc.DateUtil;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class ReceiveFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, EventActionView {

    private TextView tv_bjrq;
    private DatimeWheelLayout wheelLayout2;
    private DatimePicker endTime;
    private ShadowLayouts btn_sumbit;
    /**
     * The event being received, taken from the bean argument; its state, id, type id and type name
     * go into the request.
     */
    private FDbsjBean.ListBean eventBean;
    private EventActionPresenter eventActionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_receive;
    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    protected void updateArgumentsData(Object obj) {

    }

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        findView(v);
        setClick();
    }

    private void findView(View v) {
        eventBean = (FDbsjBean.ListBean) getArguments().getSerializable("bean");
        eventActionPresenter = new EventActionPresenter();
        eventActionPresenter.onCreate(this);
        tv_bjrq = v.findViewById(R.id.tv_bjrq);
        btn_sumbit = v.findViewById(R.id.btn_sumbit);
        tv_bjrq.setOnClickListener(this);
        endTime = new DatimePicker(getActivity());
        wheelLayout2 = endTime.getWheelLayout();
        endTime.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Month and day are not zero-padded here: month 3, day 5 gives year-3-5, which is
                // then parsed with the yyyy-MM-dd pattern.
                String x_s = year + "-" + month + "-" + day + "";
                // The limit is today plus three months, formatted and parsed the same way as the
                // pick so that the two Dates compare like for like. after() is strict, so a pick
                // on the limit day itself is accepted. plusMonths clamps to the end of the month,
                // so starting from a day 31 the limit becomes the last day of a shorter month.
                Date date = DateUtil.parse(LocalDate.now().plusMonths(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), "yyyy-MM-dd");
                Date date2 = DateUtil.parse(x_s, "yyyy-MM-dd");
                if (date2.after(date)) {
                    ToastUtils.showShort("接收时间不能大于三个月");
                } else {
                    // An accepted pick is rewritten with the full yyyy-MM-dd pattern before it is
                    // shown. A rejected pick leaves the previous text in place.
                    x_s = DateUtil.format(date2, "yyyy-MM-dd");
                    tv_bjrq.setText(x_s);
                }
            }
        });
        // year-month-day mode
        wheelLayout2.setDateMode(0);
        // The wheels allow dates up to ten years ahead, but only picks within three months pass
        // the listener's check.
        wheelLayout2.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout2.setDateLabel("年", "月", "日");
        wheelLayout2.getTimeWheelLayout().setVisibility(View.GONE);

    }


    private void setClick() {
        btn_sumbit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sumbit) {
            // An empty text means no pick has been accepted yet; the toast asks the user to choose
            // a completion date.
            if (TextUtils.isEmpty(tv_bjrq.getText().toString())) {
                com.hjq.toast.ToastUtils.show("请选择办结日期");
            } else {
                new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                        .asConfirm("提示", "是否确认提交？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Submission happens only on the confirm button; no
                                        // listener is given for cancel.
                                        sumbit();
                                    }
                                }, null, false)
                        .show();
            }
        } else if (v.getId() == R.id.tv_bjrq) {
            endTime.show();
        }
    }


    private void sumbit() {
        MprogressDialogUtils.showMprogressDialog(requireContext(), "请求中...");
        // Both the userInfo and roleInfo entries must be stored, because their getters are called
        // without null checks. The role supplies the role code, role name, user id and grid id.
        FgrxxBean3 user_info = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        FgrxxBean3.RoleListBean role_info = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        String name = user_info.getName();//姓名
        String phone = user_info.getTelephone();//电话
        String eventState = eventBean.getEventState();
        String eventId = eventBean.getId();
        // processType and handleOpinions are sent as null for a receive action.
        String processType = null;
        String typeId = eventBean.getTypeId();
        String typeName = eventBean.getTypeName();
        String roleCode = role_info.getRoleCode();
        String roleName = role_info.getRoleName();
        String userId = role_info.getUserId();
        String gridId = role_info.getGridId();
        java.util.List<com.pelvivel.biz1.bean.event.ImageBean> handleOpinions = null;
        String deadline = tv_bjrq.getText().toString();
        eventActionPresenter.eventAction("/eventManager/api/mobile/event/v1.0/eventTransfer", name, phone,
                processType, "CONDITION_RECEIVE",
                eventState, eventId, typeId, typeName, roleCode, roleName,
                userId, gridId, handleOpinions, deadline);
    }

    @Override
    public void onEventActionSuccess() {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong("接收成功");
        Intent intent = new Intent();
        intent.setAction("refresh_event_detail");
        // The broadcast is sent before finish(), while requireContext() still has an attached
        // host, so listeners for refresh_event_detail are notified.
        LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
        requireActivity().finish();
    }

    @Override
    public void onEventActionNoData(String msg) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onEventActiondFail(String msg) {
        com.hjq.toast.ToastUtils.show(msg);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the onCreate(this) call made in findView.
        eventActionPresenter.onDestory();
    }
}
