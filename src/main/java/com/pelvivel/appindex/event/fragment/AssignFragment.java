/*
 * Lets the user assign an event to grids and, for COUNTY-level roles, also to municipal
 * departments, with a start date, an end date and a note, and then submits the assignment. setup
 * runs findView, click and doNetwork in that order. findView reads the event argument and builds
 * the presenters, date pickers and voice animation. doNetwork requests the grid list, and the
 * department list for COUNTY roles. The presenter callbacks build popups whose confirmed
 * selections fill two lists of AssignNetworkBean. sumbit merges those lists and sends them. On
 * success it broadcasts "refresh_event_detail" and finishes the host activity. Role data is read
 * from the "roleInfo" MMKV entry each time it is needed.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appcommon.yuyinxiaoguo.GetAssetsFileMP3TXTJSONAPKUtilnew;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.AssignPop;
import com.pelvivel.appindex.event.MunicipalDepPop;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.AssignNetworkBean;
import com.pelvivel.biz1.bean.event.AssignNetworkResponse;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.bean.event.MunicipalDepResponse;
import com.pelvivel.biz1.bean.event.MuniicipalDepBean;
import com.pelvivel.biz1.presenter.event.AssignNetworkPresenter;
import com.pelvivel.biz1.presenter.event.EventAssignPresenter;
import com.pelvivel.biz1.presenter.event.MunicipalDepPresenter;
import com.pelvivel.biz1.view.event.AssignView;
import com.pelvivel.biz1.view.event.EventAssignView;
import com.pelvivel.biz1.view.event.MunicipaldepView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.libutils.etc.DateUtil;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssignFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, AssignView, EventAssignView, MunicipaldepView {
    private EditText edt_note;
    private TextView tv_start_time, tv_end_time, tv_event_desc, tv_vtime, tv_municipal_departments;
    private TextView tv_assign_network;
    private TextView tv_event_name;
    /**
     * Set from the "bean" argument in findView; its info supplies the title, content and voice
     * list shown on screen, and the eventId sent on submit.
     */
    private EventResponse eventBean;
    private ShadowLayouts play_voice;
    private ImageView iv_wifi;
    private ShadowLayouts btn_sumbit;
    /**
     * Plays voiceUrl; its public mediaPlayer field is checked in onClick to decide whether a tap
     * starts or stops playback.
     */
    private GetAssetsFileMP3TXTJSONAPKUtilnew playUtil;
    //动画
    private AnimationDrawable animationDrawable;
    /**
     * URL of the first voice entry. It stays null when the event has no voices, but play_voice is
     * hidden in that case.
     */
    private String voiceUrl;
    /**
     * Null until onAssignSuccess builds it; while it is null, a tap on the grid field requests the
     * list again instead of showing a popup.
     */
    private AssignPop assignPop;
    private AssignNetworkPresenter presenter;
    private EventAssignPresenter assignPresenter;
    private MunicipalDepPresenter municipalDepPresenter;
    /**
     * Grid selections, converted to AssignNetworkBean with taskGridType "grid"; the list is
     * cleared and rebuilt on each confirmation in assignPop.
     */
    private List<AssignNetworkBean> assignNetworkBeanList = new ArrayList<>();
    /**
     * Department selections, stored as AssignNetworkBean with taskGridType "dept" so they can be
     * merged with the grid list into one task list.
     */
    private List<AssignNetworkBean> municipalDepBeanList = new ArrayList<>();
    private DatimePicker endTime;
    private DatimePicker startTime;
    /**
     * Layout of the end picker; the start picker's listener narrows its range so the end can't be
     * chosen before the start.
     */
    private DatimeWheelLayout wheelLayout2;
    private MunicipalDepPop municipalDepartmentsPop;
    /**
     * Row that holds the department field; it is shown only for COUNTY roles.
     */
    private View view_municipal_departments;

    @Override
    protected void updateArgumentsData(Object args) {

    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_assign;
    }

    @Override
    protected void setup(final View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        findView(v);
        click();
        doNetwork();

    }

    private void findView(View v) {
        // The fragment requires a Serializable "bean" argument whose info is non-null, because
        // info is dereferenced right below.
        eventBean = (EventResponse) getArguments().getSerializable("bean");
        // Each presenter is attached with this fragment as its view, so results come back through
        // the AssignView, EventAssignView and MunicipaldepView callbacks; onDestroy calls
        // onDestory on each.
        presenter = new AssignNetworkPresenter();
        presenter.onCreate(AssignFragment.this);
        assignPresenter = new EventAssignPresenter();
        assignPresenter.onCreate(AssignFragment.this);
        municipalDepPresenter = new MunicipalDepPresenter();
        municipalDepPresenter.onCreate(AssignFragment.this);

        tv_event_name = v.findViewById(R.id.tv_event_name);
        edt_note = v.findViewById(R.id.edt_note);
        tv_event_desc = v.findViewById(R.id.tv_event_desc);
        iv_wifi = v.findViewById(R.id.iv_wifi);
        play_voice = v.findViewById(R.id.play_voice);
        tv_start_time = v.findViewById(R.id.tv_start_time);
        tv_end_time = v.findViewById(R.id.tv_end_time);
        tv_assign_network = v.findViewById(R.id.tv_assign_network);
        tv_municipal_departments = v.findViewById(R.id.tv_municipal_departments);
        view_municipal_departments = v.findViewById(R.id.view_municipal_departments);
        tv_vtime = v.findViewById(R.id.tv_vtime);
        btn_sumbit = v.findViewById(R.id.btn_sumbit);

        tv_event_name.setText(eventBean.info.eventTitle);
        tv_event_desc.setText(eventBean.info.eventContent);
        // The play button is shown only when there is at least one voice, and only the first voice
        // is used. Its duration is shown with a trailing apostrophe, e.g. 12 becomes "12'".
        if (eventBean.info.voiceList != null) {
            if (eventBean.info.voiceList.size() > 0) {
                play_voice.setVisibility(View.VISIBLE);
                voiceUrl = eventBean.info.voiceList.get(0).url;
                tv_vtime.setText(eventBean.info.voiceList.get(0).duration + "'");
            } else {
                play_voice.setVisibility(View.GONE);
            }
        } else {
            play_voice.setVisibility(View.GONE);
        }


        // Four frames of 500 ms each, looping, give a 2-second cycle. Frame 0 is voice_3, so
        // selecting frame 0 after stop leaves the resting icon.
        animationDrawable = new AnimationDrawable();
        //设置是否循环播放
        animationDrawable.setOneShot(false);
        //添加动画帧
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.voice_3), 500);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.voice_1), 500);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.voice_2), 500);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.voice_3), 500);
//设置图片
        iv_wifi.setImageDrawable(animationDrawable);

        playUtil = new GetAssetsFileMP3TXTJSONAPKUtilnew(requireContext());

        startTime = new DatimePicker(getActivity());
        startTime.getWheelLayout().getMeridiemWheelView().setStyle(R.style.WheelDefault);
        final DatimeWheelLayout wheelLayout = startTime.getWheelLayout();
        startTime.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // The picked parts are joined without padding and then parsed and formatted back,
                // so the text always follows the yyyy-MM-dd pattern that the later comparisons
                // parse.
                String time = DateUtil.format(DateUtil.parse(year + "-" + month + "-" + day, "yyyy-MM-dd"), "yyyy-MM-dd");
                tv_start_time.setText(time);
                String endText = tv_end_time.getText().toString();
                // before() is strict, so an end date equal to the new start is kept; only an
                // earlier end is cleared and must be picked again.
                if (!TextUtils.isEmpty(endText) && DateUtil.parse(endText, "yyyy-MM-dd").before(DateUtil.parse(time, "yyyy-MM-dd"))) {
                    tv_end_time.setText("");
                }

                // Builds the lower bound for the end picker from the exact date and time just
                // picked.
                DateEntity dateEntity = new DateEntity();
                dateEntity.setYear(year);
                dateEntity.setMonth(month);
                dateEntity.setDay(day);
                TimeEntity timeEntity = new TimeEntity();
                timeEntity.setHour(hour);
                timeEntity.setMinute(minute);
                timeEntity.setSecond(second);
                DatimeEntity start = new DatimeEntity();
                start.setDate(dateEntity);
                start.setTime(timeEntity);

                // The upper bound only gets a year, ten years after the picked year.
                DatimeEntity end = new DatimeEntity();
                DateEntity de = new DateEntity();
                de.setYear(year + 10);
                TimeEntity te = new TimeEntity();
                te.setHour(hour);
                te.setMinute(minute);
                te.setSecond(second);
                end.setDate(de);

                wheelLayout2.setRange(start, end);
            }
        });
        wheelLayout.setDateMode(0);
        // Before any start is picked, both pickers allow dates from now up to ten years ahead.
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout.setDateLabel("年", "月", "日");
        // The time wheels are hidden, so only the date parts of the picked value are used.
        wheelLayout.getTimeWheelLayout().setVisibility(View.GONE);
        endTime = new DatimePicker(getActivity());
        wheelLayout2 = endTime.getWheelLayout();
        endTime.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // The start text is non-empty here, because onClick opens this picker only after a
                // start date is set.
                String end = year + "-" + month + "-" + day;
                Date ts = DateUtil.parse(tv_start_time.getText().toString(), "yyyy-MM-dd");
                Date te = DateUtil.parse(end, "yyyy-MM-dd");
                // after() is strict, so an end on the same day as the start is accepted. On
                // rejection the previous end text is left unchanged.
                if (ts.after(te)) {
                    ToastUtils.showShort("开始时间不能大于结束时间");
                } else {
                    String time = DateUtil.format(te, "yyyy-MM-dd");
                    tv_end_time.setText(time);
                }
            }
        });
        wheelLayout2.setDateMode(0);
        wheelLayout2.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout2.setDateLabel("年", "月", "日");
        wheelLayout2.getTimeWheelLayout().setVisibility(View.GONE);

        FgrxxBean3.RoleListBean bean = MmkvUtils.getInstance()
                .get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        // The department row is shown only when the stored role's grid type is "COUNTY"; the same
        // test in doNetwork and in the submit check keeps the three consistent.
        if (bean.getGridType().equals("COUNTY")) {
            view_municipal_departments.setVisibility(View.VISIBLE);
        } else {
            view_municipal_departments.setVisibility(View.GONE);
        }
    }

    private void click() {
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_assign_network.setOnClickListener(this);
        tv_municipal_departments.setOnClickListener(this);
        play_voice.setOnClickListener(this);
        btn_sumbit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_time) {
            startTime.show();

        } else if (v.getId() == R.id.tv_end_time) {
            // The end picker needs a start date, both for its range and for the comparison in its
            // listener.
            if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                ToastUtils.showShort("请先选择开始时间");
                return;
            }
            endTime.show();

        } else if (v.getId() == R.id.tv_assign_network) {
            // onAssignSuccess builds the popup without showing it, so when the first request is
            // still pending or has failed, this tap starts a request and a later tap shows the
            // result.
            if (assignPop == null) {
                FgrxxBean3.RoleListBean bean = MmkvUtils.getInstance()
                        .get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
                presenter.getAssignNetworkListList("/eventManager/api/manage/support/v1.0/queryGridListDataByRole",
                        bean.getGridId());
            } else {
                assignPop.show();
            }
        } else if (v.getId() == R.id.tv_municipal_departments) {
            // Same lazy pattern as the grid popup, using the department endpoint and the role's
            // gridId.
            if (municipalDepartmentsPop == null) {
                FgrxxBean3.RoleListBean bean = MmkvUtils.getInstance()
                        .get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
                municipalDepPresenter.getMunicipalDepList("/eventManager/api/manage/support/v1.0/mobile/queryDirectlyDeptByGridId",
                        bean.getGridId());
            } else {
                municipalDepartmentsPop.show();
            }

        } else if (v.getId() == R.id.play_voice) {
            // The tap toggles playback. While audio is playing it releases the player and resets
            // the animation to its resting frame; otherwise it plays voiceUrl and starts the
            // animation.
            if (playUtil.mediaPlayer != null && playUtil.mediaPlayer.isPlaying()) {
                playUtil.MusicDestory();
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            } else {
                playUtil.playMusic(requireContext(), true, voiceUrl);
                animationDrawable.start();
            }
        } else if (v.getId() == R.id.btn_sumbit) {
            // Checks run in this order: note, start date, end date, then at least one target. The
            // first failure shows a toast and returns without submitting.
            final String content = edt_note.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showLong("请输入指派说明");
                return;
            }
            if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                ToastUtils.showLong("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(tv_end_time.getText().toString())) {
                ToastUtils.showLong("请选择结束时间");
                return;
            }
            // An assignment needs at least one grid or one department. The displayed texts are
            // used as the test, and they are cleared whenever a selection is emptied.
            if (TextUtils.isEmpty(tv_assign_network.getText().toString()) && TextUtils.isEmpty(tv_municipal_departments.getText().toString())) {
                FgrxxBean3.RoleListBean bean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
                if (bean.getGridType().equals("COUNTY")) {
                    ToastUtils.showLong("请选择指派网格或市直部门");
                } else {
                    ToastUtils.showLong("请选择指派网格");
                }
                return;
            }
            // sumbit runs only when the user confirms the dialog; content is captured here as a
            // final local for the listener.
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm("提示", "是否确认提交？", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    sumbit(content);
                                }
                            }, null, false)
                    .show();
        }
    }

    /**
     * Prefetches the lists so the popups usually exist before the user taps. Departments are
     * requested only for COUNTY roles, matching the visibility of their row.
     */
    private void doNetwork() {
        FgrxxBean3.RoleListBean bean = MmkvUtils.getInstance()
                .get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        presenter.getAssignNetworkListList("/eventManager/api/manage/support/v1.0/queryGridListDataByRole",
                bean.getGridId());
        if (bean.getGridType().equals("COUNTY")) {
            municipalDepPresenter.getMunicipalDepList("/eventManager/api/manage/support/v1.0/mobile/queryDirectlyDeptByGridId",
                    bean.getGridId());
        }

    }

    /**
     * The progress dialog opened here is dismissed in onEventAssignSuccess, onEventAssignNoData
     * and onEventAssignFail.
     */
    private void sumbit(String content) {
        MprogressDialogUtils.showMprogressDialog(requireContext(), "提交中...");
        FgrxxBean3 fgrxxBean = MmkvUtils.getInstance()
                .get_common_json("userInfo", FgrxxBean3.class);
        FgrxxBean3.RoleListBean roleListBean = MmkvUtils.getInstance()
                .get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        String id = eventBean.info.eventId;
        String name = eventBean.info.eventTitle;
        String describe = eventBean.info.eventContent;
        String start_time = tv_start_time.getText().toString();
        String end_time = tv_end_time.getText().toString();
        String reportGridId = roleListBean.getGridId();
        String reportGridName = roleListBean.getGridName();
        String reportUserId = roleListBean.getUserId();
        // The reporter name comes from the "userInfo" entry; every other reporter field comes from
        // the role.
        String reportPerson = fgrxxBean.getName();
        String roleCode = roleListBean.getRoleCode();
        String roleName = roleListBean.getRoleName();
        // userOrg is filled from the role's grid name, the same value as reportGridName.
        String userOrg = roleListBean.getGridName();
        // 合并网格与部门，不改动已选列表，避免重复提交时部门重复
        List<AssignNetworkBean> taskList = new ArrayList<>(assignNetworkBeanList);
        taskList.addAll(municipalDepBeanList);
        // The third argument is passed as null.
        assignPresenter.eventAssign("/eventManager/api/mobile/task/v1.0/assign_event", id, null,
                name, describe, start_time, end_time, content, reportGridId,
                reportGridName, taskList, reportUserId, roleCode, roleName,
                reportPerson, userOrg);
    }

    @Override
    public void onAssignSuccess(AssignNetworkResponse assignNetworkResponse) {
        // The popup cannot be dismissed by an outside touch, the back key or dragging, so it
        // closes only through its own controls. A new response replaces any earlier popup.
        assignPop = (AssignPop) new XPopup.Builder(getContext())
                .isViewMode(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(false)
                .asCustom(new AssignPop(getContext(), assignNetworkResponse.list,
                        new AssignPop.SumbitClick() {
                            @Override
                            public void itemclick(List<AssignNetworkBean> data, String text) {
                                // Clearing first makes each confirmation replace the previous
                                // selection instead of adding to it.
                                assignNetworkBeanList.clear();
                                if (data.size() <= 0) {
                                    // An empty confirmation clears the text as well, which counts
                                    // as no grid in the submit check.
                                    tv_assign_network.setText("");
                                    return;
                                }
                                for (AssignNetworkBean bean : data) {
                                    AssignNetworkBean assignNetworkBean = new AssignNetworkBean();
                                    assignNetworkBean.taskGridId = bean.gridId;
                                    assignNetworkBean.taskGridName = bean.gridName;
                                    assignNetworkBean.taskGridType = "grid";
                                    assignNetworkBeanList.add(assignNetworkBean);
                                }
                                StringBuilder builder = new StringBuilder();
                                for (AssignNetworkBean bean : data) {
                                    builder.append(bean.gridName).append(",");
                                }
                                // The names are joined with commas and the last comma is cut off,
                                // e.g. "A," + "B," becomes "A,B". data is non-empty here, so the
                                // builder is never empty.
                                tv_assign_network.setText(builder.substring(0, builder.length() - 1));
                            }
                        }));
    }

    @Override
    public void onAssignNoData(String msg) {
        // assignPop stays null after this, so the next tap on the grid field retries the request.
        ToastUtils.showLong(msg);
    }

    @Override
    public void onAssignFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onMunicipaldepSuccess(MunicipalDepResponse municipalDepResponse) {
        // Built the same way as the grid popup, but for directly affiliated departments and with a
        // fixed title.
        municipalDepartmentsPop = (MunicipalDepPop) new XPopup.Builder(getContext())
                .isViewMode(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(new MunicipalDepPop(getContext(), "市直部门",
                        municipalDepResponse.list, new MunicipalDepPop.SumbitClick() {
                    @Override
                    public void itemclick(List<MuniicipalDepBean> data, String text) {
                        // Clearing and rebuilding follows the same rules as the grid selection,
                        // storing deptId and deptName in the task fields.
                        municipalDepBeanList.clear();
                        if (data.size() <= 0) {
                            tv_municipal_departments.setText("");
                            return;
                        }
                        for (MuniicipalDepBean bean : data) {
                            AssignNetworkBean assignNetworkBean = new AssignNetworkBean();
                            assignNetworkBean.taskGridId = bean.deptId;
                            assignNetworkBean.taskGridName = bean.deptName;
                            assignNetworkBean.taskGridType = "dept";
                            municipalDepBeanList.add(assignNetworkBean);
                        }
                        StringBuilder builder = new StringBuilder();
                        for (MuniicipalDepBean bean : data) {
                            builder.append(bean.deptName).append(",");
                        }
                        // Joins department names with commas and drops the trailing comma; data is
                        // guaranteed non-empty at this point.
                        tv_municipal_departments.setText(builder.substring(0, builder.length() - 1));
                    }
                }));
    }

    @Override
    public void onMunicipaldepNoData(String msg) {
        // municipalDepartmentsPop stays null, so the next tap on the department field requests
        // again.
        ToastUtils.showLong(msg);
    }

    @Override
    public void onMunicipaldepFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the voice player and calls onDestory on the three presenters created in
        // findView.
        playUtil.MusicDestory();
        presenter.onDestory();
        assignPresenter.onDestory();
        municipalDepPresenter.onDestory();
    }

    @Override
    public void onEventAssignSuccess() {
        // Closes the submit progress dialog, then broadcasts "refresh_event_detail" on the local
        // broadcast manager before finishing the host activity.
        MProgressDialog.dismissProgress();
        Intent intent = new Intent();
        intent.setAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext())
                .sendBroadcast(intent);
        requireActivity().finish();
    }

    @Override
    public void onEventAssignNoData(String msg) {
        // The progress dialog is closed and the fragment stays open, so the user can retry the
        // submission.
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onEventAssignFail(String msg) {
        // Same handling as onEventAssignNoData: the dialog closes and the message is shown as a
        // toast.
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }
}
