/*
 * Drives a screen that assigns an event, read from the "bean" argument, to grids and to two kinds
 * of departments, with a planned date range and a note. setup wires the views, pickers and
 * presenters, then doNetwork either calls getWheel at once or first loads an existing task, whose
 * callback fills the form and then calls getWheel. getWheel uses the stored role to decide which
 * selection rows to show, and asks the presenters for their lists. Each list callback builds a
 * popup and, when a task was loaded, preselects that task's entries. Popup choices are copied into
 * three lists, which sumbit merges and sends after a confirm dialog; on success the screen
 * broadcasts a refresh and closes the activity.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.utils.FSDateUtils;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appcommon.yuyinxiaoguo.GetAssetsFileMP3TXTJSONAPKUtilnew;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.AssignPop;
import com.pelvivel.appindex.event.MunicipalDepPop;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.AssignNetworkBean;
import com.pelvivel.biz1.bean.event.AssignNetworkResponse;
import com.pelvivel.biz1.bean.event.BlowAWhistleResponse;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.bean.event.MunicipalDepResponse;
import com.pelvivel.biz1.bean.event.MuniicipalDepBean;
import com.pelvivel.biz1.presenter.event.AssignNetworkPresenter;
import com.pelvivel.biz1.presenter.event.BlowAWhistlePresenter;
import com.pelvivel.biz1.presenter.event.EventAssignPresenter;
import com.pelvivel.biz1.presenter.event.MunicipalDepPresenter;
import com.pelvivel.biz1.view.event.AssignView;
import com.pelvivel.biz1.view.event.BlowAWhistleView;
import com.pelvivel.biz1.view.event.EventAssignView;
import com.pelvivel.biz1.view.event.MunicipaldepView;
import com.pelvivel.biz1.view.event.SipDepView;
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

/**
 * Acts as the view for four presenters. The municipal presenter receives this fragment twice,
 * through onCreate and setSipDepView, so its results can reach either onMunicipaldepSuccess or
 * onSipDepSuccess.
 */
public class BlowAWhistleFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener,AssignView, EventAssignView, MunicipaldepView, SipDepView, BlowAWhistleView {


    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_assign_network;
    private TextView tv_municipal_departments;
    private TextView tv_skip_dep;
    private TextView tv_event_name;
    private TextView tv_event_desc;
    /**
     * Row containers whose visibility decides which selections apply; getWheel shows them, and the
     * submit check counts an empty label as missing only while its row is visible.
     */
    private View view_municipal_departments;
    private View view_wgmc;
    private View view_xcznbm;
    private TextView tv_vtime;
    private ImageView iv_wifi;
    private ShadowLayouts play_voice;
    private EditText edt_note;
    private ShadowLayouts btn_sumbit;

    /**
     * Date-only pickers. A start pick narrows the end picker's range through the wheelLayout2
     * field.
     */
    private DatimePicker startTime;
    private DatimePicker endTime;

    /**
     * Speaker animation on iv_wifi, started and stopped together with voice playback.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Event being assigned; its info supplies the title, content, voice, eventId and businessId
     * used throughout.
     */
    private EventResponse eventBean;


    private EventAssignPresenter assignPresenter;
    private AssignNetworkPresenter presenter;
    private MunicipalDepPresenter municipalDepPresenter;
    private BlowAWhistlePresenter blowAWhistlePresenter;

    /**
     * Holds entries with taskGridType "grid"; sumbit sends a copy with the two department lists
     * appended, so the sent list carries all three kinds.
     */
    private List<AssignNetworkBean> assignNetworkBeanList = new ArrayList<>();  //提交的范围
    /**
     * Stays null until the grid list has loaded; onClick uses that null to choose between fetching
     * the list and showing the popup.
     */
    private AssignPop assignPop;

    /**
     * Holds entries typed "dept" from the city-level popup, replaced as a whole on each popup
     * confirm.
     */
    private List<AssignNetworkBean> municipalDepBeanList = new ArrayList<>();  //提交的范围
    private MunicipalDepPop municipalDepartmentsPop;

    /**
     * Holds entries typed "dept" from the sinking-department popup, replaced as a whole on each
     * confirm and appended last in sumbit.
     */
    private List<AssignNetworkBean> skipDepBeanList = new ArrayList<>();  //提交的范围
    private MunicipalDepPop skipDepPop;
    private GetAssetsFileMP3TXTJSONAPKUtilnew playUtil;
    /**
     * URL of the first voice entry; it stays null when there is no voice, and in that case the
     * play button is hidden.
     */
    private String voiceUrl;

    /**
     * Kept as a field so the start listener can reset the end picker's range after setup has
     * returned.
     */
    private DatimeWheelLayout wheelLayout2;
    /**
     * Stays null for a new assignment, that is, an empty businessId. When set, the three list
     * callbacks match its eventTaskGridCmdList to preselect entries.
     */
    private BlowAWhistleResponse blowAWhistleResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_assign;
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        // findView must run before click and doNetwork, because both use the views and presenters
        // it creates.
        super.setup(view, savedInstanceState);
        findView(view);
        click();
        doNetwork();
    }


    private void findView(View view) {

        // Requires arguments holding a Serializable EventResponse under "bean"; its info is
        // dereferenced right after, without a null check.
        eventBean = (EventResponse) getArguments().getSerializable("bean");

        // Every presenter is given this fragment before any request goes out; onDestroy detaches
        // all four.
        blowAWhistlePresenter = new BlowAWhistlePresenter();
        blowAWhistlePresenter.onCreate(this);

        presenter = new AssignNetworkPresenter();
        presenter.onCreate(this);

        assignPresenter = new EventAssignPresenter();
        assignPresenter.onCreate(this);

        municipalDepPresenter = new MunicipalDepPresenter();
        municipalDepPresenter.onCreate(this);
        // Second registration on the municipal presenter, so the sinking-department result reaches
        // onSipDepSuccess; onDestroy sets it back to null.
        municipalDepPresenter.setSipDepView(this);

        tv_event_name = (TextView) view.findViewById(R.id.tv_event_name);
        edt_note = (EditText) view.findViewById(R.id.edt_note);
        tv_event_desc = (TextView) view.findViewById(R.id.tv_event_desc);
        iv_wifi = (ImageView) view.findViewById(R.id.iv_wifi);
        play_voice = (ShadowLayouts) view.findViewById(R.id.play_voice);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        tv_assign_network = (TextView) view.findViewById(R.id.tv_assign_network);
        tv_municipal_departments = (TextView) view.findViewById(R.id.tv_municipal_departments);
        tv_skip_dep = (TextView) view.findViewById(R.id.tv_skip_dep);
        view_municipal_departments = view.findViewById(R.id.view_municipal_departments);
        view_wgmc = view.findViewById(R.id.view_wgmc);
        // The grid row starts hidden and appears only when getWheel finds a COUNTY grid type.
        view_wgmc.setVisibility(View.GONE);
        view_xcznbm = view.findViewById(R.id.view_xcznbm);
        tv_vtime = (TextView) view.findViewById(R.id.tv_vtime);
        btn_sumbit = (ShadowLayouts) view.findViewById(R.id.btn_sumbit);

        tv_event_name.setText(eventBean.info.eventTitle);
        tv_event_desc.setText(eventBean.info.eventContent);
        // Only the first voice entry is used. Its duration is shown followed by an apostrophe, so
        // 12 is shown as 12'.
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
        // Four 500 ms frames give a two-second loop that starts and ends on voice_3; stopping
        // playback resets the animation to frame 0.
        animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);//循环播放
        //添加"动画帧"
        animationDrawable.addFrame(this.getResources().getDrawable(R.drawable.voice_3), 500);
        animationDrawable.addFrame(this.getResources().getDrawable(R.drawable.voice_1), 500);
        animationDrawable.addFrame(this.getResources().getDrawable(R.drawable.voice_2), 500);
        animationDrawable.addFrame(this.getResources().getDrawable(R.drawable.voice_3), 500);

        iv_wifi.setImageDrawable(animationDrawable);

        playUtil = new GetAssetsFileMP3TXTJSONAPKUtilnew(requireContext());

        //开始时间
        DatimePicker picker = new DatimePicker(getActivity());
        startTime = picker;
        // Applies the WheelDefault style to the meridiem wheel of the start picker.
        picker.getWheelLayout().getMeridiemWheelView().setStyle(R.style.WheelDefault);
        DatimeWheelLayout wheelLayout1 = startTime.getWheelLayout();

        startTime.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {

                // Parsing and then formatting pads the raw wheel values, so month 3 and day 5 are
                // shown as 03 and 05. This is the same pattern the end listener parses.
                String time = DateUtil.format(DateUtil.parse(year + "-" + month + "-" + day, "yyyy-MM-dd"), "yyyy-MM-dd");
                tv_start_time.setText(time);
                String endText = tv_end_time.getText().toString();
                // Clears an end date that is now earlier than the new start. An end on the same
                // day is kept, because before is strict.
                if (!TextUtils.isEmpty(endText) && DateUtil.parse(endText, "yyyy-MM-dd").before(DateUtil.parse(time, "yyyy-MM-dd"))) {
                    tv_end_time.setText("");
                }
                //设置选择范围

                DateEntity date1 = new DateEntity();
                date1.setYear(year);
                date1.setMonth(month);
                date1.setDay(day);

                TimeEntity time1 = new TimeEntity();
                time1.setHour(hour);
                time1.setMinute(minute);
                time1.setSecond(second);

                DatimeEntity datimeEntity1 = new DatimeEntity();
                datimeEntity1.setDate(date1);
                datimeEntity1.setTime(time1);

                DatimeEntity datimeEntity2 = new DatimeEntity();
                DateEntity date2 = new DateEntity();
                date2.setYear(year + 10);

                TimeEntity time2 = new TimeEntity();
                time2.setHour(hour);
                time2.setMinute(minute);
                time2.setSecond(second);

                datimeEntity2.setDate(date2);

                // Safe to reach here only after setup has finished, because wheelLayout2 is
                // assigned further down and this listener runs only after a tap shows the picker.
                wheelLayout2.setRange(datimeEntity1, datimeEntity2);
            }
        });

        wheelLayout1.setDateMode(0);
        // Opens from now through ten years ahead. The time wheels are hidden, so only a date is
        // chosen.
        wheelLayout1.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout1.setDateLabel("年", "月", "日");
        wheelLayout1.getTimeWheelLayout().setVisibility(View.GONE);


        //结束时间
        DatimePicker picker2 = new DatimePicker(getActivity());
        endTime = picker2;
        DatimeWheelLayout wheelLayout2 = picker2.getWheelLayout();
        this.wheelLayout2 = wheelLayout2;

        endTime.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {

                String end_time = year + "-" + month + "-" + day;

                // The start label is expected to hold a date here, since onClick refuses to open
                // this picker while it is empty.
                Date d1 = DateUtil.parse(tv_start_time.getText().toString(), "yyyy-MM-dd");
                Date d2 = DateUtil.parse(end_time, "yyyy-MM-dd");

                // A start later than the picked end rejects the pick with a toast and keeps the
                // previous end text. A same-day end is accepted.
                if (d1.after(d2)){
                    ToastUtils.showShort("开始时间不能大于结束时间");
                }else {
                    tv_end_time.setText(DateUtil.format(d2, "yyyy-MM-dd"));
                }

            }
        });

        wheelLayout2.setDateMode(0);
        // Uses the same range as the start picker until a start pick narrows it.
        wheelLayout2.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout2.setDateLabel("年", "月", "日");
        wheelLayout2.getTimeWheelLayout().setVisibility(View.GONE);


    }


    /**
     * All seven taps are handled by onClick, which branches on the view id.
     */
    private void click() {
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_assign_network.setOnClickListener(this);
        tv_municipal_departments.setOnClickListener(this);
        tv_skip_dep.setOnClickListener(this);
        play_voice.setOnClickListener(this);
        btn_sumbit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_time) {
            startTime.show();
        } else if (view.getId() == R.id.tv_end_time) {

            // The end picker needs a start date to compare against, so it stays closed until one
            // is chosen.
            if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                ToastUtils.showShort("请先选择开始时间");
                return;
            }

            endTime.show();
        } else if (view.getId() == R.id.tv_assign_network) {

            // On the first tap, the grid list is requested with the gridId from the MMKV
            // "roleInfo" entry. onAssignSuccess then builds the popup without showing it, so the
            // popup appears on a later tap.
            if (assignPop == null) {
                FgrxxBean3.RoleListBean roleListBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
                presenter.getAssignNetworkListList("/eventManager/api/manage/support/v1.0/queryGridListExcludeOneselfObject", roleListBean.getGridId());
            } else {
                assignPop.show();
            }

        } else if (view.getId() == R.id.tv_municipal_departments) {

            // If getWheel has not already built this popup, the tap requests the list. The
            // tap-time path is queryDirectlyDeptByGridId for both department kinds, whereas
            // getWheel uses two separate paths.
            if (municipalDepartmentsPop == null) {

                FgrxxBean3.RoleListBean roleListBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
                municipalDepPresenter.getMunicipalDepList("/eventManager/api/manage/support/v1.0/mobile/queryDirectlyDeptByGridId", roleListBean.getGridId());

            } else {
                municipalDepartmentsPop.show();
            }

        } else if (view.getId() == R.id.tv_skip_dep) {

            if (skipDepPop == null) {

                FgrxxBean3.RoleListBean roleListBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
                municipalDepPresenter.getSkpipDepList("/eventManager/api/manage/support/v1.0/mobile/queryDirectlyDeptByGridId", roleListBean.getGridId());

            } else {
                skipDepPop.show();
            }

        } else if (view.getId() == R.id.play_voice) {

            // Acts as a toggle: while audio plays, it releases the player and rests the animation
            // on its first frame; otherwise it plays voiceUrl and starts the loop.
            if (playUtil.mediaPlayer != null && playUtil.mediaPlayer.isPlaying()) {
                playUtil.MusicDestory();
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            } else {
                playUtil.playMusic(requireContext(), true, voiceUrl);
                animationDrawable.start();
            }

        } else if (view.getId() == R.id.btn_sumbit) {

            // The note is read at tap time and captured by the confirm listener, so edits made
            // while the dialog is open are not sent.
            String note = edt_note.getText().toString();

            //没有网格名称
            boolean wgmcIsEmpty = false;
            // A selection counts as missing only when its row is visible and its label is empty;
            // hidden rows never block the submit.
            if (view_wgmc.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_assign_network.getText().toString())) {
                wgmcIsEmpty = true;
            }

            //没有市直能部门
            boolean municipal_departents = false;
            if (view_municipal_departments.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_municipal_departments.getText().toString())) {
                municipal_departents = true;
            }

            //没有下沉能部门
            boolean skip_dept = false;
            if (view_xcznbm.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_skip_dep.getText().toString())) {
                skip_dept = true;
            }

            // The checks run from the widest combination to the narrowest, so the toast names
            // every missing pair. A single missing selection does not stop the submit.
            if (wgmcIsEmpty && municipal_departents && skip_dept) {
                ToastUtils.showLong("请选择网格名称、市职能部门、下沉职能部门");
                return;
            }

            if (wgmcIsEmpty && municipal_departents) {
                ToastUtils.showLong("请选择网格名称、市职能部门");
                return;
            }

            if (wgmcIsEmpty && skip_dept) {
                ToastUtils.showLong("请选择网格名称、下沉职能部门");
                return;
            }

            if (municipal_departents && skip_dept) {
                ToastUtils.showLong("请选择市职能部门、下沉职能部门");
                return;
            }

            // sumbit runs only when the confirm button is pressed; the cancel button has no
            // listener, so it just closes the dialog.
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm("提示", "是否确认提交？",
                            "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    sumbit(note);
                                }
                            }, null, false)
                    .show();

        }
    }


    private void doNetwork() {

        // An empty businessId means there is no existing task, so getWheel runs at once. Otherwise
        // the task is loaded first, and onBlowAWhistleSuccess stores it before calling getWheel,
        // so the list callbacks can preselect its entries.
        if (StringUtils.isEmpty(eventBean.info.businessId)) {
            getWheel();
        } else {
            MprogressDialogUtils.showMprogressDialog(requireContext(), "加载中...");

            blowAWhistlePresenter.getBlowAWhistle(
                    "/eventManager//api/mobile/task/v1.0/info/and/selected/grid",
                    eventBean.info.eventId,
                    eventBean.info.businessId
            );
        }

    }

    private void getWheel() {
        FgrxxBean3.RoleListBean roleListBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);

        // In Java, && binds tighter than ||. The city-level row therefore shows for a CITY
        // attribute with a MICRO, BASIC or AREA type, and for any TOWN or COUNTY type whatever the
        // attribute.
        if (roleListBean.getGridAttribute().equals("CITY") && (roleListBean.getGridType().equals("MICRO")
                || roleListBean.getGridType().equals("BASIC") || roleListBean.getGridType().equals("AREA"))
                || roleListBean.getGridType().equals("TOWN") || roleListBean.getGridType().equals("COUNTY")) {

            view_municipal_departments.setVisibility(View.VISIBLE);


            municipalDepPresenter.getMunicipalDepList("/eventManager/api/manage/support/v1.0/query/functional/department/data", roleListBean.getGridId());
        }

        // The sinking-department row shows only for a CITY attribute combined with a MICRO, BASIC
        // or AREA type.
        if (roleListBean.getGridAttribute().equals("CITY") && (roleListBean.getGridType().equals("MICRO")
                || roleListBean.getGridType().equals("BASIC") || roleListBean.getGridType().equals("AREA"))) {

            view_xcznbm.setVisibility(View.VISIBLE);

            municipalDepPresenter.getSkpipDepList("/eventManager/api/manage/support/v1.0/query/sinking/department/data", roleListBean.getGridId());

        }

        // The grid row shows only for COUNTY. A COUNTY role therefore loads grids and city-level
        // departments, but not sinking departments.
        if (roleListBean.getGridType().equals("COUNTY")) {
            view_wgmc.setVisibility(View.VISIBLE);
            presenter.getAssignNetworkListList("/eventManager/api/manage/support/v1.0/queryGridListExcludeOneselfObject", roleListBean.getGridId());
        }
    }

    private void sumbit(String note) {
        MprogressDialogUtils.showMprogressDialog(requireContext(), "提交中...");

        // userInfo supplies only the reporter's name; every other reporter field comes from the
        // role entry.
        FgrxxBean3 userInfo = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        FgrxxBean3.RoleListBean roleListBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);


        String businessId = eventBean.info.businessId;
        String eventId = eventBean.info.eventId;
        String networkMatters = eventBean.info.eventTitle;
        String networkDesc = eventBean.info.eventContent;
        // Dates are taken as shown in the labels and turned into UTC strings by FSDateUtils when
        // the request is built.
        String plan_start_time = tv_start_time.getText().toString();
        String plan_end_time = tv_end_time.getText().toString();
        String report_unit = roleListBean.getGridId();
        String report_unit_name = roleListBean.getGridName();
        String report_person = roleListBean.getUserId();
        String userName = userInfo.getName();
        String role_code = roleListBean.getRoleCode();
        String role_name = roleListBean.getRoleName();
        String gridName = roleListBean.getGridName();
        // Builds the sent list: grids first, then city-level departments, then sinking departments.
        List<AssignNetworkBean> sumbitList = new ArrayList<>(assignNetworkBeanList);
        sumbitList.addAll(municipalDepBeanList);
        sumbitList.addAll(skipDepBeanList);

        // The outcome arrives at onEventAssignSuccess, onEventAssignNoData or onEventAssignFail,
        // each of which dismisses the progress dialog.
        assignPresenter.eventAssign("/eventManager/api/manage/task/v1.0/assignEvent",
                eventId,
                businessId,
                networkMatters,
                networkDesc, FSDateUtils.formatStringToUTC(plan_start_time),
                FSDateUtils.formatStringToUTC(plan_end_time),
                note,
                report_unit, report_unit_name, sumbitList,
                report_person, role_code, role_name, userName, gridName
        );


    }

    @Override
    public void onAssignSuccess(AssignNetworkResponse response) {

        // Collects the grids of the loaded task so the label can show them.
        List<AssignNetworkBean> editList = new ArrayList<>();

        if (blowAWhistleResponse != null){

            for (AssignNetworkBean listBean : response.list) {
                for (AssignNetworkBean listBean1 : blowAWhistleResponse.info.eventTaskGridCmdList) {
                    // A grid matches when its gridId equals a task entry's taskGridId. The matched
                    // beans are the same objects later passed to AssignPop, so the popup sees
                    // their isEdit and enable flags.
                    if (listBean.gridId.equals(listBean1.taskGridId)){
                        listBean.isEdit = true;
                        listBean.enable = true;
                        editList.add(listBean);
                    }
                }
            }

            // Cleared so that a reloaded list does not keep selections from an earlier popup.
            assignNetworkBeanList.clear();
            if (editList.size() <= 0){
                tv_assign_network.setText("");
            }else {

                for (AssignNetworkBean listBean : editList) {
                    AssignNetworkBean assignNetworkBean = new AssignNetworkBean();
                    assignNetworkBean.taskGridId = listBean.gridId;
                    assignNetworkBean.taskGridName = listBean.gridName;
                    assignNetworkBean.taskGridType = "grid";
                }

                StringBuilder stringBuilder = new StringBuilder();
                for (AssignNetworkBean listBean : editList) {
                    stringBuilder.append(listBean.gridName).append(",");
                }
                // The names are joined with commas and the trailing comma is dropped, so A and B
                // give "A,B," and then "A,B". editList is non-empty in this branch, so the length
                // is at least one.
                tv_assign_network.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        }

        // Built over the full response list, replacing any earlier popup. It is not shown here.
        assignPop = (AssignPop) new XPopup.Builder(getContext())
                .isViewMode(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(false)
                .asCustom(new AssignPop(getContext(), response.list, new AssignPop.SumbitClick() {
                    @Override
                    public void itemclick(List<AssignNetworkBean> selecteds, String grid_names) {

                        // Clearing first makes each confirm replace the earlier choice. The label
                        // is set before the empty check, so an empty selection leaves the list
                        // empty and the label showing grid_names.
                        assignNetworkBeanList.clear();
                        tv_assign_network.setText(grid_names);

                        if (selecteds.size() <= 0) {
                            return;
                        }

                        // Converts gridId and gridName into the taskGrid fields with type "grid",
                        // which is the form sumbit sends.
                        for (AssignNetworkBean selected : selecteds) {
                            AssignNetworkBean assignNetworkBean = new AssignNetworkBean();
                            assignNetworkBean.taskGridId = selected.gridId;
                            assignNetworkBean.taskGridName = selected.gridName;
                            assignNetworkBean.taskGridType = "grid";
                            assignNetworkBeanList.add(assignNetworkBean);
                        }
                    }
                }));

    }

    @Override
    public void onAssignNoData(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onAssignFail(String msg) {
        ToastUtils.showLong(msg);
    }


    @Override
    public void onMunicipaldepSuccess(MunicipalDepResponse response) {


        // Same preselection as for grids, but matching unitId against the task entries'
        // taskGridId.
        List<MuniicipalDepBean> editList = new ArrayList<>();

        if (blowAWhistleResponse != null){

            for (MuniicipalDepBean listBean : response.list) {
                for (AssignNetworkBean listBean1 : blowAWhistleResponse.info.eventTaskGridCmdList) {
                    if (listBean.unitId.equals(listBean1.taskGridId)){
                        listBean.isEdit = true;
                        listBean.enable = true;
                        editList.add(listBean);
                    }
                }
            }

            municipalDepBeanList.clear();
            if (editList.size() <= 0){
                tv_municipal_departments.setText("");
            }else {

                for (MuniicipalDepBean listBean : editList) {
                    AssignNetworkBean assignNetworkBean = new AssignNetworkBean();
                    assignNetworkBean.taskGridId = listBean.unitId;
                    assignNetworkBean.taskGridName = listBean.unitName;
                    assignNetworkBean.taskGridType = "dept";
                }

                StringBuilder stringBuilder = new StringBuilder();
                for (MuniicipalDepBean listBean : editList) {
                    stringBuilder.append(listBean.unitName).append(",");
                }
                tv_municipal_departments.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        }

        // Passes its own title string to the shared MunicipalDepPop, which is also used for
        // sinking departments.
        municipalDepartmentsPop = (MunicipalDepPop) new XPopup.Builder(getContext())
                .isViewMode(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(new MunicipalDepPop(getContext(), "市直职能部门", response.list, new MunicipalDepPop.SumbitClick() {
                    @Override
                    public void itemclick(List<MuniicipalDepBean> bean, String dep_name) {

                        municipalDepBeanList.clear();
                        tv_municipal_departments.setText(dep_name);
                        if (bean.size() <= 0) {
                            return;
                        }

                        // Department entries map unitId and unitName into the taskGrid fields and
                        // are typed "dept", the same type used for sinking departments.
                        for (MuniicipalDepBean listBean : bean) {
                            AssignNetworkBean assignNetworkBean = new AssignNetworkBean();
                            assignNetworkBean.taskGridId = listBean.unitId;
                            assignNetworkBean.taskGridName = listBean.unitName;
                            assignNetworkBean.taskGridType = "dept";
                            municipalDepBeanList.add(assignNetworkBean);
                        }
                    }
                }));

    }

    @Override
    public void onMunicipaldepNoData(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onMunicipaldepFail(String msg) {
        ToastUtils.showLong(msg);
    }


    @Override
    public void onSipDepSuccess(MunicipalDepResponse response) {

        // Same matching as the city-level callback, but it fills skipDepBeanList and tv_skip_dep.
        List<MuniicipalDepBean> editList = new ArrayList<>();

        if (blowAWhistleResponse != null){

            for (MuniicipalDepBean listBean : response.list) {
                for (AssignNetworkBean listBean1 : blowAWhistleResponse.info.eventTaskGridCmdList) {
                    if (listBean.unitId.equals(listBean1.taskGridId)){
                        listBean.isEdit = true;
                        listBean.enable = true;
                        editList.add(listBean);
                    }
                }
            }

            skipDepBeanList.clear();
            if (editList.size() <= 0){
                tv_skip_dep.setText("");
            }else {

                for (MuniicipalDepBean listBean : editList) {
                    AssignNetworkBean assignNetworkBean = new AssignNetworkBean();
                    assignNetworkBean.taskGridId = listBean.unitId;
                    assignNetworkBean.taskGridName = listBean.unitName;
                    assignNetworkBean.taskGridType = "dept";
                }

                StringBuilder stringBuilder = new StringBuilder();
                for (MuniicipalDepBean listBean : editList) {
                    stringBuilder.append(listBean.unitName).append(",");
                }
                tv_skip_dep.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        }

        // Uses the shared popup class with the sinking-department title; its confirm writes only
        // to skipDepBeanList.
        skipDepPop = (MunicipalDepPop) new XPopup.Builder(getContext())
                .isViewMode(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(new MunicipalDepPop(getContext(), "下沉职能部门", response.list, new MunicipalDepPop.SumbitClick() {
                    @Override
                    public void itemclick(List<MuniicipalDepBean> bean, String dep_name) {

                        skipDepBeanList.clear();
                        tv_skip_dep.setText(dep_name);
                        if (bean.size() <= 0) {
                            return;
                        }

                        for (MuniicipalDepBean listBean : bean) {
                            AssignNetworkBean assignNetworkBean = new AssignNetworkBean();
                            assignNetworkBean.taskGridId = listBean.unitId;
                            assignNetworkBean.taskGridName = listBean.unitName;
                            assignNetworkBean.taskGridType = "dept";
                            skipDepBeanList.add(assignNetworkBean);
                        }

                    }
                }));

    }

    @Override
    public void onSipDepFail(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * Incoming broadcasts and argument updates are ignored; the screen's data comes only from the
     * original arguments and the network.
     */
    @Override
    protected void onReceiveMsg(Intent msg) {

    }

    @Override
    protected void updateArgumentsData(Object arguemetns) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playUtil.MusicDestory();
        presenter.onDestory();
        assignPresenter.onDestory();
        blowAWhistlePresenter.onDestory();
        municipalDepPresenter.onDestory();
        municipalDepPresenter.setSipDepView(null);
    }

    /**
     * Stores the response before calling getWheel, because the list callbacks test
     * blowAWhistleResponse to preselect entries.
     */
    @Override
    public void onBlowAWhistleSuccess(BlowAWhistleResponse response) {

        MProgressDialog.dismissProgress();
        blowAWhistleResponse = response;
        tv_start_time.setText(response.info.taskStartTime);
        tv_end_time.setText(response.info.taskEndTime);
        edt_note.setText(response.info.taskDescribe);

        getWheel();

    }

    @Override
    public void onBlowAWhistleFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong("加载失败");
        requireActivity().finish();
    }

    @Override
    public void onEventAssignSuccess() {
        MProgressDialog.dismissProgress();

        Intent intent = new Intent();
        // Sends the local "refresh_event_detail" broadcast before finishing, so receivers in the
        // same app can reload the event.
        intent.setAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
        requireActivity().finish();
    }

    @Override
    public void onEventAssignNoData(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onEventAssignFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }
}
