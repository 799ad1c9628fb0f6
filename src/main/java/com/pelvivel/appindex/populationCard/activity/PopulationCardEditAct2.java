/*
 * Shows one resident's record and, when the caller passes canEdit "1", lets the user edit and
 * resubmit it. setup registers for events, binds views and picks edit or read-only mode in
 * initView, then initData creates four presenters and requests the resident detail. The detail's
 * success callback fills the form and requests label categories, and their success builds three
 * tag groups and reveals the save button. Saving validates the form, runs an ID-number check first
 * when peopleId is empty, then submits every field, notifies listeners and finishes. Scan results
 * arrive through onEvent, and popups feed sex, ethnicity, address and occupation into the fields
 * that save reads.
 */
package com.pelvivel.appindex.populationCard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.event.EventActionInfo;
import com.pelvivel.appcommon.event.EventUtil;
import com.pelvivel.appcommon.popview.address.ZHSQAddressPopupView;
import com.pelvivel.appcommon.popview.job.ZHSQJobPopupView;
import com.pelvivel.appcommon.popview.louhao.ZHSQMinzhuPopupView;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appcommon.utils.RegularUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.ScannerActivity;
import com.pelvivel.biz1.bean.populationCard.JobCommonListBean;
import com.pelvivel.biz1.bean.populationCard.LabelCategoryListBean;
import com.pelvivel.biz1.bean.populationCard.PopulationCardListBean;
import com.pelvivel.biz1.bean.populationCard.PopulationFastCollectionBean;
import com.pelvivel.biz1.presenter.populationCard.LabelCategoryPresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationCardDetailPresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationCheckIdCardPresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationFastCollectionPresenter;
import com.pelvivel.biz1.view.populationCard.LabelCategoryView;
import com.pelvivel.biz1.view.populationCard.PopulationCardDetailView;
import com.pelvivel.biz1.view.populationCard.PopulationCheckIdCardListView;
import com.pelvivel.biz1.view.populationCard.PopulationFastCollectionListView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.google.android.material.textfield.TextInputLayout;
import com.haier.cellarette.baselibrary.flowlayout.FlowLayout;
import com.haier.cellarette.baselibrary.flowlayout.TagAdapter;
import com.haier.cellarette.baselibrary.flowlayout.TagFlowLayout;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener and the view callback target of all four presenters, so
 * each request's result lands in the matching Success, NoData or Fail method below.
 */
public class PopulationCardEditAct2 extends SlbBase implements View.OnClickListener, PopulationCardDetailView, LabelCategoryView, PopulationFastCollectionListView, PopulationCheckIdCardListView {
    private TextView title;
    private RelativeLayout rl1;
    private ImageView collect;
    /**
     * Toggled only by the star branch in onClick, which swaps the icon; the value is not sent with
     * the save request.
     */
    private boolean isCollected = false;
    private TextView tvSave;
    private TextView tvNation;
    private NestedScrollView nestedScroll;
    private ConstraintLayout cl_trans;
    /**
     * Sex as a code: "0" for 男 and "1" for anything else. It doubles as the preselected index of
     * the sex picker, so "0" highlights the first entry 男 and "1" the second entry 女. loadData,
     * the picker and a scan result all update it.
     */
    private String sex = "0";
    private String nation;
    private String cardAddress;
    private String peopleName;
    private String peopleCard;
    private String peopleAddress;
    private String peopleContact;
    private String peopleSex;
    /**
     * Only the exact string "1" turns editing on; a missing extra leaves null here, which falls
     * into read-only mode because every check is written as "1".equals(canEdit).
     */
    private String canEdit = "0";
    /**
     * An empty or null id marks a new record, which makes the save flow run the ID-number check
     * before saving.
     */
    private String peopleId = "";
    /**
     * Sent with both the detail request and the save request; the address popup replaces it with
     * the chosen house.
     */
    private String houseId = "";
    // 居民详情presenter
    private PopulationCardDetailPresenter populationCardDetailPresenter;
    /**
     * Last loaded detail. The get_flowlayout methods read its peopleCardName list to preselect
     * tags, which works because the label request is only sent after this is assigned.
     */
    private PopulationCardListBean.PopulationCardBean populationData;
    private EmptyViewNewNew emptyview;
    /**
     * When "1", a successful save also posts an "update" event on EventBus.
     */
    private String needRefresh = "0";
    private PopulationFastCollectionPresenter populationFastCollectionPresenter;
    //标签分类
    private LabelCategoryPresenter labelCategoryPresenter;
    private LabelCategoryListBean labelData;
    private ImageView iv1, iv4, iv5, iv9, iv10;
    private ImageView iv_cardimg;
    private RelativeLayout rl4, rl9, rl10;
    private TextInputLayout til_edt2, til_edt3, til_edt8, til_edt4;
    /**
     * Labels beside the fields; read-only mode hides them all.
     */
    private TextView tv_name1, tv_sex1, tv_nation_label1, tv_id_address1, tv_contact1, tv_addressbt1, tv_id1;

    //标签
    private TagFlowLayout mTagFlowLayout1, mTagFlowLayout2, mTagFlowLayout3;
    private EditText tv_name, tv_idcard, tv_idcard_address;
    private TextView tv_address, tv_sex, tv_occupation;
    private EditText edt4;
    //标签名称集合
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean22;
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean111;
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean1;
    /**
     * Scratch lists rebuilt on each tag selection: flow, flow1 and flow2 hold the selected
     * positions as strings for groups 1, 2 and 3, and flowBean1, flowBean111 and flowBean22 hold
     * the matching label beans.
     */
    private List<String> flow, flow1, flow2;
    //身份证校验
    private PopulationCheckIdCardPresenter populationCheckIdCardPresenter;

    //职业
    private String position = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_populationcard_edit;
    }

    /**
     * Events are registered before anything else so a later scan result reaches onEvent. initView
     * must run before initData, since the detail and label callbacks write into views that
     * initView binds and read the canEdit value it sets.
     */
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        EventUtil.register(this);
        initView();
        initData();
    }

    /**
     * Guards the name, ID, ID-address, sex and ethnicity clicks: while true they only show a toast
     * asking for an ID-card scan instead of opening a picker.
     */
    private boolean isEditext = false;
    /**
     * Reads the launch extras, binds every view, wires the empty view's retry, then splits into
     * edit mode (listeners, live validators, tag selection) or read-only mode (hints cleared,
     * fields unfocusable, field labels hidden).
     */
    private void initView() {
        Intent data = getIntent();
        canEdit = data.getStringExtra("canEdit");
        peopleId = data.getStringExtra("peopleId");
        houseId = data.getStringExtra("houseId");
        needRefresh = data.getStringExtra("needRefresh");
        // Only needRefresh gets a default; canEdit, peopleId and houseId may stay null.
        if (needRefresh == null) {
            needRefresh = "0";
        }
        mTagFlowLayout1 = findViewById(R.id.flowlayout1);
        mTagFlowLayout2 = findViewById(R.id.flowlayout2);
        mTagFlowLayout3 = findViewById(R.id.flowlayout3);
        rl4 = findViewById(R.id.rl4);
        iv5 = findViewById(R.id.iv5);
        iv1 = findViewById(R.id.iv1);
        iv4 = findViewById(R.id.iv4);
        iv9 = findViewById(R.id.iv9);
        rl9 = findViewById(R.id.rl9);
        til_edt2 = findViewById(R.id.til_edt21);
        til_edt3 = findViewById(R.id.til_edt31);
        til_edt8 = findViewById(R.id.til_edt81);
        til_edt4 = findViewById(R.id.til_edt41);
        tv_sex = findViewById(R.id.tv_personalsex);
        tv_idcard_address = findViewById(R.id.edt8);
        tv_address = findViewById(R.id.tv_address);
        tv_name = findViewById(R.id.edt2);
        tv_idcard = findViewById(R.id.edt3);
        title = findViewById(R.id.baserecycleview_tv_center_content1);
        rl1 = findViewById(R.id.rl11);

        collect = findViewById(R.id.iv_collect);
        tvSave = findViewById(R.id.tv_save);
        tvNation = findViewById(R.id.tv_nation);
        edt4 = findViewById(R.id.edt4);
        nestedScroll = findViewById(R.id.nestedScroll);
        emptyview = findViewById(R.id.baserecycleview_emptyview2);
        cl_trans = findViewById(R.id.cl_trans);
        rl10 = findViewById(R.id.rl10);
        tv_occupation = findViewById(R.id.tv_occupation1);
        iv_cardimg = findViewById(R.id.iv_cardimg);
        iv10 = findViewById(R.id.iv10);
        tv_name1 = findViewById(R.id.tv_name1);
        tv_sex1 = findViewById(R.id.tv_sex1);
        tv_nation_label1 = findViewById(R.id.tv_nation_label1);
        tv_id_address1 = findViewById(R.id.tv_id_address1);
        tv_contact1 = findViewById(R.id.tv_contact1);
        tv_addressbt1 = findViewById(R.id.tv_addressbt1);
        tv_id1 = findViewById(R.id.tv_id1);
        // Texts for the no-data, network-error and loading states. bind ties the empty view to the
        // form's scroll container, which the later nodata, errorNet and success calls act on.
        emptyview.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        emptyview.bind(nestedScroll);
        // Retry repeats the same detail request that initData sends, and is skipped when the
        // presenter does not exist yet or peopleId is empty.
        emptyview.setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                if (populationCardDetailPresenter != null && !TextUtils.isEmpty(peopleId)) {
                    populationCardDetailPresenter.getPopulationFuzzy("/gwapi/zhsq/api/people/get",peopleId,houseId);


                }
            }
        });
        // The star stays hidden in both modes, even though edit mode attaches its listener.
        collect.setVisibility(View.INVISIBLE);
        // Edit mode. The ID field is made unfocusable, so its text comes only from loadData or a
        // scan. Name, ID address and contact get live validators, and onFlowselect attaches the
        // listeners that write the three label ids.
        if ("1".equals(canEdit)) {
            //可以编辑
            collect.setOnClickListener(this);
            tvSave.setOnClickListener(this);
            rl4.setOnClickListener(this);
            iv5.setVisibility(View.INVISIBLE);
            iv_cardimg.setVisibility(View.GONE);
            tv_idcard_address.setOnClickListener(this);
            tv_idcard.setOnClickListener(this);
            tv_idcard.setFocusable(false);
            tv_name.setOnClickListener(this);
            rl9.setOnClickListener(this);
            iv1.setVisibility(View.INVISIBLE);
            rl10.setOnClickListener(this);
            rl1.setOnClickListener(this);
            tv_name.addTextChangedListener(textWatcher);
            tv_idcard.addTextChangedListener(textWatcher1);
            tv_idcard_address.addTextChangedListener(textWatcher2);
            edt4.addTextChangedListener(textWatcher3);
            // Tag listeners exist only in edit mode; in read-only mode the label ids keep whatever
            // the get_flowlayout methods preselected.
            onFlowselect();
        } else {
            //不能编辑
            collect.setVisibility(View.INVISIBLE);
            tvSave.setVisibility(View.GONE);
            iv1.setVisibility(View.INVISIBLE);
            iv4.setVisibility(View.INVISIBLE);
            iv5.setVisibility(View.INVISIBLE);
            iv9.setVisibility(View.INVISIBLE);
            iv10.setVisibility(View.INVISIBLE);
            iv_cardimg.setVisibility(View.GONE);
            tv_address.setHint("");
            edt4.setHint("");
            tv_idcard.setHint("");
            tvNation.setHint("");
            tv_sex.setHint("");
            tv_name.setHint("");
            tv_idcard_address.setHint("");
            tv_occupation.setHint("");
            // Read-only mode: the text fields stop taking focus so nothing can be typed, and the
            // picker rows rl1, rl4, rl9 and rl10 get no listeners.
            tv_name.setFocusable(false);
            tv_idcard.setFocusable(false);
            tv_idcard_address.setFocusable(false);
            edt4.setFocusable(false);
            // cl_trans is shown and given this listener, but onClick has no branch for its id, so
            // a tap on it runs nothing.
            cl_trans.setVisibility(View.VISIBLE);
            cl_trans.setOnClickListener(this);
            tv_name1.setVisibility(View.INVISIBLE);
            tv_sex1.setVisibility(View.INVISIBLE);
            tv_nation_label1.setVisibility(View.INVISIBLE);
            tv_id_address1.setVisibility(View.INVISIBLE);
            tv_contact1.setVisibility(View.INVISIBLE);
            tv_addressbt1.setVisibility(View.INVISIBLE);
            tv_id1.setVisibility(View.INVISIBLE);
        }
        title.setText("居民详情");
    }

    //手机号状态监听
    private TextWatcher textWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Validates the contact number after every edit: empty text clears the error, otherwise
        // RegexUtils.isMobileSimple decides whether the format error is shown. Clearing the field
        // removes the error, so the contact is optional, and is_save does not look at this error.
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                //清除错误提示
                til_edt4.setError(null);
                // The layout's second child, when it has exactly two, is shown together with the
                // error and hidden without it; the count check keeps getChildAt(1) from being
                // called on a layout with fewer children.
                if (til_edt4.getChildCount() == 2)
                    til_edt4.getChildAt(1).setVisibility(View.GONE);
            } else {
                if (!RegexUtils.isMobileSimple(s.toString())) {
                    til_edt4.setError("联系方式格式不正确");
                    if (til_edt4.getChildCount() == 2)
                        til_edt4.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    til_edt4.setError(null);
                    if (til_edt4.getChildCount() == 2)
                        til_edt4.getChildAt(1).setVisibility(View.GONE);
                }

            }
        }
    };

    //身份证住址状态监听
    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Same pattern as the contact watcher, but for the ID-card address and with the test
        // reversed: a true result from RegularUtils.inputJudge sets the special-character error.
        // The error is shown only; is_save does not check it.
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                //清除错误提示
                til_edt8.setError(null);
                if (til_edt8.getChildCount() == 2)
                    til_edt8.getChildAt(1).setVisibility(View.GONE);
            } else {
                if (RegularUtils.inputJudge(s.toString())) {
                    til_edt8.setError("身份证住址不能包含特殊字符");
                    if (til_edt8.getChildCount() == 2)
                        til_edt8.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    til_edt8.setError(null);
                    if (til_edt8.getChildCount() == 2)
                        til_edt8.getChildAt(1).setVisibility(View.GONE);
                }

            }
        }
    };
    //证件号码状态监听
    private TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // A false result from RegularUtils.isIdNO shows the format error. Because edit mode makes
        // this field unfocusable, the watcher fires when loadData or a scan writes the text, so a
        // scanned number that fails the check shows the error at once.
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                //清除错误提示
                til_edt3.setError(null);
                if (til_edt3.getChildCount() == 2)
                    til_edt3.getChildAt(1).setVisibility(View.GONE);
            } else {
                if (!RegularUtils.isIdNO(s.toString())) {
                    til_edt3.setError("身份证格式不正确");
                    if (til_edt3.getChildCount() == 2)
                        til_edt3.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    til_edt3.setError(null);
                    if (til_edt3.getChildCount() == 2)
                        til_edt3.getChildAt(1).setVisibility(View.GONE);
                }

            }
        }
    };
    //居民姓名状态监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Name watcher with the same rule as the ID-address one: inputJudge true shows the
        // special-character error, empty text clears it.
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                //清除错误提示
                til_edt2.setError(null);
                if (til_edt2.getChildCount() == 2)
                    til_edt2.getChildAt(1).setVisibility(View.GONE);
            } else {
                if (RegularUtils.inputJudge(s.toString())) {
                    til_edt2.setError("姓名不能包含特殊字符");
                    if (til_edt2.getChildCount() == 2)
                        til_edt2.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    til_edt2.setError(null);
                    if (til_edt2.getChildCount() == 2)
                        til_edt2.getChildAt(1).setVisibility(View.GONE);
                }

            }
        }
    };

    /**
     * Label ids sent on save, one per tag group: vaccinationLabelId for group 1, isolationLabelId
     * for group 2, nucleicacidLableId for group 3. An empty string means no selection and is sent
     * as is.
     */
    private String vaccinationLabelId = "";
    private String nucleicacidLableId = "";
    private String isolationLabelId = "";

    /**
     * Each listener turns the selected position set into strings, maps each position back to the
     * adapter's label bean and writes that bean's id into its group's label-id field. With several
     * tags selected, every loop pass overwrites the field, so the id of the position the set's
     * iterator visits last is the one saved; an empty set resets the field to "".
     */
    private void onFlowselect() {
        mTagFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // New lists on every callback, so earlier selections do not accumulate.
                flow = new ArrayList<>();
                flowBean1 = new ArrayList<>();
                Log.e("--mFlowLayout---", "" + selectPosSet.toString());
                Log.e("--mFlowLayout---", "" + mTagFlowLayout1.getSelectedList().size());

                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    flow.add(iterator.next().toString().trim());
                }
                if (flow != null && flow.size() > 0) {
                    for (int i = 0; i < flow.size(); i++) {
                        // Positions are round-tripped through strings and Integer.valueOf to index
                        // the adapter; the cast relies on get_flowlayout having set an adapter of
                        // label beans.
                        LabelCategoryListBean.LabelCategoryBean labelCategoryBean = (LabelCategoryListBean.LabelCategoryBean) mTagFlowLayout1.getAdapter().getItem(Integer.valueOf(flow.get(i)));
                        flowBean1.add(labelCategoryBean);
                        vaccinationLabelId = flowBean1.get(i).getId();
                    }
                    Log.e("--aaaaaaaaa---", "vaccinationLabelId" + vaccinationLabelId);
                } else {
                    vaccinationLabelId = "";
                    Log.e("--aaaaaaaaa---", "vaccinationLabelId" + vaccinationLabelId);
                }
            }
        });
        mTagFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                flow1 = new ArrayList<>();
                flowBean111 = new ArrayList<>();
                Log.e("--mFlowLayout---", "" + selectPosSet.toString());
                Log.e("--mFlowLayout---", "" + mTagFlowLayout2.getSelectedList().size());

                Iterator<Integer> iterator1 = selectPosSet.iterator();
                while (iterator1.hasNext()) {
                    flow1.add(iterator1.next().toString().trim());
                }
                if (flow1 != null && flow1.size() > 0) {
                    for (int i = 0; i < flow1.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean labelCategoryBean = (LabelCategoryListBean.LabelCategoryBean) mTagFlowLayout2.getAdapter().getItem(Integer.valueOf(flow1.get(i)));
                        flowBean111.add(labelCategoryBean);
                        isolationLabelId = flowBean111.get(i).getId();
                    }
                    Log.e("--aaaaaaaaa---", "isolationLabelId" + isolationLabelId);
                } else {
                    isolationLabelId = "";
                    Log.e("--aaaaaaaaa---", "isolationLabelId" + isolationLabelId);
                }
            }
        });
        mTagFlowLayout3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                flow2 = new ArrayList<>();
                flowBean22 = new ArrayList<>();
                Iterator<Integer> iterator2 = selectPosSet.iterator();
                while (iterator2.hasNext()) {
                    flow2.add(iterator2.next().toString().trim());
                }
                if (flow2 != null && flow2.size() > 0) {
                    for (int i = 0; i < flow2.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean labelCategoryBean = (LabelCategoryListBean.LabelCategoryBean) mTagFlowLayout3.getAdapter().getItem(Integer.valueOf(flow2.get(i)));
                        flowBean22.add(labelCategoryBean);
                        nucleicacidLableId = flowBean22.get(i).getId();

                    }
                    Log.e("--aaaaaaaaa---", "nucleicacidLableId" + nucleicacidLableId);
                } else {
                    nucleicacidLableId = "";
                    Log.e("--aaaaaaaaa---", "nucleicacidLableId" + nucleicacidLableId);
                }
            }
        });
    }

    /**
     * Creates each presenter once (the null checks make a repeat call a no-op) and binds this
     * activity as its view. Only the detail request is sent here: labels follow from its success
     * callback, and the ID check and save follow from the save button.
     */
    private void initData() {
        if (populationCardDetailPresenter == null) {
            populationCardDetailPresenter = new PopulationCardDetailPresenter();
            populationCardDetailPresenter.onCreate(this);
            // Unlike the retry listener, this first request is sent without checking that peopleId
            // is present.
            populationCardDetailPresenter.getPopulationFuzzy("/gwapi/zhsq/api/people/get",peopleId,houseId);
        }
        //labelCategoryPresenter请求--标签分类
        if (labelCategoryPresenter == null) {
            labelCategoryPresenter = new LabelCategoryPresenter();
            labelCategoryPresenter.onCreate(this);
        }
        //身份证校验--presenter初始化
        if (populationCheckIdCardPresenter == null) {
            populationCheckIdCardPresenter = new PopulationCheckIdCardPresenter();
            populationCheckIdCardPresenter.onCreate(this);
        }
        //快速采集保存
        if (populationFastCollectionPresenter == null) {
            populationFastCollectionPresenter = new PopulationFastCollectionPresenter();
            populationFastCollectionPresenter.onCreate(this);
        }
        // The loading dialog opens after the request is issued; MProgressDialog.dismissProgress in
        // the detail and label callbacks closes it.
        MprogressDialogUtils.showMprogressDialog(this, "数据加载中...");
    }

    /**
     * Builds group 1 (vaccination labels) from mVals, each tag showing the bean's label name.
     * Every tag whose name equals a label name in the resident's peopleCardName list is
     * preselected, and vaccinationLabelId ends as the id of the last match: with resident labels
     * [A, B] and tags [B, A], A matches at j=1, then B at j=0, leaving B's id.
     */
    private void get_flowlayout(List<LabelCategoryListBean.LabelCategoryBean> mVals) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter mTagAdapter = new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                // attachToRoot is false, so the inflated view only takes layout parameters from
                // the group and is returned for the flow layout to place.
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mTagFlowLayout1, false);
                tv.setText(s.getLabelName());
                return tv;
            }
        };
        mTagFlowLayout1.setAdapter(mTagAdapter);
        if (populationData != null && populationData.getPeopleCardName() != null && populationData.getPeopleCardName().size() > 0) {
            for (int i = 0; i < populationData.getPeopleCardName().size(); i++) {
                for (int j = 0; j < mVals.size(); j++) {
                    if (populationData.getPeopleCardName().get(i).getLabeName().equals(mVals.get(j).getLabelName())) {
                        //设置默认选中
                        mTagAdapter.setSelectedList(j);
                        vaccinationLabelId = mVals.get(j).getId();
                    }
                }

            }
        }
        Log.e("--aaaaaaaaa---", "vaccinationLabelId" + vaccinationLabelId);
        // Groups 1 and 2 get setEnabled(false) after building; group 3 in get_flowlayout2 gets no
        // such call.
        mTagFlowLayout1.setEnabled(false);
    }

    /**
     * Same construction for group 2 (isolation labels), leaving the last match's id in
     * isolationLabelId.
     */
    private void get_flowlayout1(List<LabelCategoryListBean.LabelCategoryBean> mVals) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter mTagAdapter = new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mTagFlowLayout2, false);
                tv.setText(s.getLabelName());
                return tv;
            }
        };
        mTagFlowLayout2.setAdapter(mTagAdapter);
        if (populationData != null && populationData.getPeopleCardName() != null && populationData.getPeopleCardName().size() > 0) {
            for (int i = 0; i < populationData.getPeopleCardName().size(); i++) {
                for (int j = 0; j < mVals.size(); j++) {
                    if (populationData.getPeopleCardName().get(i).getLabeName().equals(mVals.get(j).getLabelName())) {
                        //设置默认选中
                        mTagAdapter.setSelectedList(j);
                        isolationLabelId = mVals.get(j).getId();
                    }
                }
            }
        }
        Log.e("--aaaaaaaaa---", "isolationLabelId" + isolationLabelId);
        mTagFlowLayout2.setEnabled(false);
    }

    /**
     * Same construction for group 3 (nucleic-acid labels), leaving the last match's id in
     * nucleicacidLableId.
     */
    private void get_flowlayout2(List<LabelCategoryListBean.LabelCategoryBean> mVals) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter mTagAdapter = new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mTagFlowLayout3, false);
                tv.setText(s.getLabelName());
                return tv;
            }
        };
        mTagFlowLayout3.setAdapter(mTagAdapter);
        if (populationData != null && populationData.getPeopleCardName() != null && populationData.getPeopleCardName().size() > 0) {
            for (int i = 0; i < populationData.getPeopleCardName().size(); i++) {
                for (int j = 0; j < mVals.size(); j++) {
                    if (populationData.getPeopleCardName().get(i).getLabeName().equals(mVals.get(j).getLabelName())) {
                        //设置默认选中
                        mTagAdapter.setSelectedList(j);
                        nucleicacidLableId = mVals.get(j).getId();
                    }
                }

            }
        }
        Log.e("--aaaaaaaaa---", "nucleicacidLableId" + nucleicacidLableId);
    }


    /**
     * Copies every field's trimmed text into the people* fields that save sends, then requires
     * name, ID number, detailed address and sex, toasting the first empty one and returning false.
     * Ethnicity, ID address and contact may be empty, and the live validation errors do not block
     * saving. Because it fills the fields save reads, it must run before save.
     */
    private boolean is_save() {
        peopleName = tv_name.getText().toString().trim();
        peopleCard = tv_idcard.getText().toString().trim();
        peopleAddress = tv_address.getText().toString().trim();
        nation = tvNation.getText().toString().trim();
        cardAddress = tv_idcard_address.getText().toString().trim();
        peopleContact = edt4.getText().toString().trim();
        peopleSex = tv_sex.getText().toString().trim();
        if (TextUtils.isEmpty(peopleName)) {
            ToastUtils.showLong("姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(peopleCard)) {
            ToastUtils.showLong("身份证不能为空");
            return false;
        }
        if (TextUtils.isEmpty(peopleAddress)) {
            ToastUtils.showLong("详细地址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(peopleSex)) {
            ToastUtils.showLong("性别不能为空");
            return false;
        }

        return true;
    }

    /**
     * Submits the values is_save collected, the three label ids, the occupation kept in position
     * and the current houseId; three arguments are constant empty strings. Sex goes out as the
     * displayed text such as 男, not as the sex code. The outcome returns through the
     * onPopulationFastCollectionListData callbacks.
     */
    private void save() {
        MprogressDialogUtils.showMprogressDialog(this, "提交中...");
        Log.e("--aaaaaaaaa---", "--" + nucleicacidLableId);
        populationFastCollectionPresenter.getPopulationFastCollectiongory("", peopleId, houseId, peopleName, peopleCard, peopleAddress, "", nation, cardAddress, peopleContact, peopleSex, vaccinationLabelId,
                nucleicacidLableId, isolationLabelId, position, "");
    }

    private String cardId = "";

    /**
     * Dispatches by view id. The save branch runs the confirm-then-save flow; the picker branches
     * write the choice into the visible field and, where one exists, into the backing field (sex,
     * houseId, position) that save reads later.
     */
    @Override
    public void onClick(View v) {
        if (R.id.iv_collect == v.getId()) {
            // 点击收藏
            isCollected = !isCollected;
            if (isCollected) {
                collect.setImageResource(R.drawable.icon_star_selected);
            } else {
                collect.setImageResource(R.drawable.icon_star);
            }
            ToastUtils.showShort("点击收藏");
        } else if (R.id.tv_save == v.getId()) {
            // The confirm dialog ignores outside taps, so the flow only continues through 确定 or
            // stops through 取消.
            new XPopup.Builder(PopulationCardEditAct2.this).maxWidth((int) (XPopupUtils.getWindowWidth(this) * 0.8f))
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .asConfirm("保存提示", "确认身份证信息无误？", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (is_save()) {
                                        // A new record (no peopleId) goes through the ID-number
                                        // check first and its success callback decides whether to
                                        // save; an existing record saves at once.
                                        if (peopleId == null || "".equals(peopleId)) {
                                            populationCheckIdCardPresenter.getPopulationCheckIdCard("", peopleCard);
                                        } else {
                                            save();
                                        }
                                    } else {
                                        return;
                                    }


                                }
                            }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.my_confim_popup3)
                    .show();
        } else if (v.getId() == R.id.tv_name) {
            if (isEditext) {
                ToastUtils.showLong("请扫描身份证");
            }
        } else if (v.getId() == R.id.edt3) {
            if (isEditext) {
                ToastUtils.showLong("请扫描身份证");
            }
        } else if (v.getId() == R.id.edt8) {
            if (isEditext) {
                ToastUtils.showLong("请扫描身份证");
            }
        } else if (R.id.rl4 == v.getId()) {
            if (isEditext) {
                ToastUtils.showLong("请扫描身份证");
            } else {
                // Integer.parseInt(sex) preselects the current entry, which requires sex to hold
                // only "0" or "1". Picking 男 stores "0" and the other entry "1".
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .asCenterList("请选择性别", new String[]{"男", "女"},
                                null, Integer.parseInt(sex),
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (text != null && !"".equals(text)) {
                                            tv_sex.setText(text);
                                            if (text != null && !"".equals(text)) {
                                                if ("男".equals(text)) {
                                                    sex = "0";
                                                } else {
                                                    sex = "1";
                                                }
                                            } else {
                                                ToastUtils.showLong("请选择性别");
                                            }
                                        }
                                    }
                                }).show();
            }
        } else if (R.id.iv5 == v.getId()) {
            // Asks for location and camera permissions; the scanner starts only when camera is
            // among those granted, and a denial shows a toast.
            XXPermissions.with(this)
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .permission("android.permission.ACCESS_COARSE_LOCATION")
                    .permission("android.permission.CAMERA")
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The scanner opens once the camera is granted. Its result comes back
                            // through onEvent.
                            if (permissions.contains("android.permission.CAMERA")) {
                                startActivity(new Intent(PopulationCardEditAct2.this, ScannerActivity.class));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.showShort("请允许相关权限");
                        }
                    });


        } else if (R.id.rl9 == v.getId()) {
            // The chosen ethnicity goes straight into tvNation, which is_save reads as nation.
            if (isEditext) {
                ToastUtils.showLong("请扫描身份证");
            } else {
                //民族
                ZHSQMinzhuPopupView zhsqMinzhuPopupView = new ZHSQMinzhuPopupView(this);
                zhsqMinzhuPopupView.setOnXiaoquCallBack(new ZHSQMinzhuPopupView.OnMingzhuCallBack() {
                    @Override
                    public void selectItem(String name) {
                        tvNation.setText(name);
                    }

                    @Override
                    public void closeClick() {

                    }
                });
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .atView(v)
                        .asCustom(zhsqMinzhuPopupView)
                        .show();
            }
        } else if (R.id.rl11 == v.getId()) {
            //地址选择
            ZHSQAddressPopupView zhsqAddressPopupView = new ZHSQAddressPopupView(this);
            zhsqAddressPopupView.setOnAddressCallBack(new ZHSQAddressPopupView.OnAddressCallBack() {
                @Override
                public void selectItem(String name,String houseID) {
                    // The chosen house replaces houseId, so the save request and any later retry
                    // use the new house.
                    houseId = houseID;
                    tv_address.setText(""+name);
                }

                @Override
                public void closeClick() {

                }
            });
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(zhsqAddressPopupView)
                    .show();
        } else if (v.getId() == R.id.rl10) {
            //职业选择
            ZHSQJobPopupView zhsqJobPopupView = new ZHSQJobPopupView(this);
            zhsqJobPopupView.setOnJobCallBack(new ZHSQJobPopupView.OnJobCallBack() {
                @Override
                public void selectItem(JobCommonListBean.JobCommonBean jobCommonBean) {
                // A null bean leaves the previous occupation untouched; otherwise the label name
                // is shown and kept in position for saving. loadData only displays the loaded
                // occupation without setting position, so position stays "" unless a job is picked
                // here.
                if(jobCommonBean!=null){
                        tv_occupation.setText(jobCommonBean.getLabelName());
                        position = jobCommonBean.getLabelName();

                    }
                }

                @Override
                public void closeClick() {

                }
            });
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(zhsqJobPopupView)
                    .show();
        }
    }

    /**
     * Unregisters from events and releases each presenter; the null checks cover presenters that
     * initData never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        if (populationCardDetailPresenter != null) {
            populationCardDetailPresenter.onDestory();
        }
        if (populationFastCollectionPresenter != null) {
            populationFastCollectionPresenter.onDestory();
        }
        if (labelCategoryPresenter != null) {
            labelCategoryPresenter.onDestory();
        }
        if (populationCheckIdCardPresenter != null) {
            populationCheckIdCardPresenter.onDestory();
        }

    }

    //身份证扫描返回信息
    @Subscribe
    public void onEvent(EventActionInfo event) {
        // Only the "idcar" action is handled; any other action is ignored.
        switch (event.getAction()) {
            case "idcar":
                // Fills name, ID, ID address and sex from the scan and sets the sex code with the
                // same rule as loadData. In edit mode these writes fire the text watchers, so a
                // bad scanned value shows its error at once.
                if (event.getCardIDBean() != null) {
                    if ("".equals(event.getCardIDBean())) {
                    } else {
                        tv_name.setText(event.getCardIDBean().getName());
                        tv_idcard.setText(event.getCardIDBean().getCardNumber());
                        tv_idcard_address.setText(event.getCardIDBean().getAddress());
                        tv_sex.setText(event.getCardIDBean().getSex());
                        if ("男".equals(event.getCardIDBean().getSex())) {
                            sex = "0";
                        } else {
                            sex = "1";
                        }
                        // A non-empty nation gets the suffix 族, e.g. 汉 becomes 汉族; an empty or
                        // null nation leaves the field blank.
                        tvNation.setText(TextUtils.isEmpty(event.getCardIDBean().getNation()) ? "" : event.getCardIDBean().getNation() + "族");
                    }
                }
                break;

            default:
                break;

        }
    }

    /**
     * A non-null detail fills the form and then requests label categories. Because the label
     * request is made only here, the tags and the save button appear only after both requests
     * succeed. A null detail hides save and shows the no-data state.
     */
    @Override
    public void onPopulationCardDetailDataSuccess(PopulationCardListBean.PopulationCardBean data) {
        populationData = data;
        if (data != null) {
            loadData(populationData);
            // labelCategoryPresenter has to exist by now; initData creates it right after issuing
            // the detail request.
            labelCategoryPresenter.getLabelCategory("/api/people/getLabelCategory", "");

        } else {
            dismissSave();
            emptyview.nodata();
        }
        MProgressDialog.dismissProgress();
    }

    /**
     * Writes the loaded record into the form. The ID field gets getPeopleCardShow, and is_save
     * later sends whatever text that field holds. Occupation falls back to 暂未采集 for display only,
     * and a null ID address becomes "".
     */
    private void loadData(PopulationCardListBean.PopulationCardBean populationCardBean) {
        if (populationCardBean != null) {

            tv_name.setText(populationCardBean.getPeopleName());
            tv_sex.setText(populationCardBean.getPeopleSex());
            // Any value other than 男, including null, maps to "1".
            if ("男".equals(populationCardBean.getPeopleSex())) {
                sex = "0";
            } else {
                sex = "1";
            }
            if(!TextUtils.isEmpty(populationCardBean.getPosition())){
                tv_occupation.setText(populationCardBean.getPosition());
            }else{
                tv_occupation.setText("暂未采集");
            }

            tvNation.setText(populationCardBean.getNation());
            tv_idcard.setText(populationCardBean.getPeopleCardShow());
            tv_address.setText(populationCardBean.getPeopleAddress());
            edt4.setText(populationCardBean.getPeopleContact());
            tv_idcard_address.setText(populationCardBean.getCardAddress()  == null ?"":populationCardBean.getCardAddress());
        }
    }


    /**
     * No data for the resident: the save button is hidden and the empty view shows its no-data
     * state.
     */
    @Override
    public void onPopulationCardDetailDataNoData(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
        dismissSave();
        emptyview.nodata();
    }

    /**
     * A failed detail request shows the network-error state, whose retry reruns the detail request
     * through the listener set in initView.
     */
    @Override
    public void onPopulationCardDetailDataFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
        dismissSave();
        emptyview.errorNet();
    }

    /**
     * Only onLabelCategoryDataSuccess shows the button again, and then only in edit mode.
     */
    private void dismissSave() {
        tvSave.setVisibility(View.GONE);
    }

    /**
     * Splits the categories by labelCategory: people_vaccination to group 1, people_isolation to
     * group 2, people_nucleic to group 3; any other category is dropped. Each match rebuilds its
     * group's adapter from the list so far, so the last call per group holds the full list; three
     * vaccination labels build group 1 three times, with 1, 2 and 3 tags.
     */
    @Override
    public void onLabelCategoryDataSuccess(LabelCategoryListBean data) {
        labelData = data;
        if (data != null) {
            MProgressDialog.dismissProgress();
            emptyview.success();
            if ("1".equals(canEdit)) {
                tvSave.setVisibility(View.VISIBLE);
            }
            List<LabelCategoryListBean.LabelCategoryBean> labelCategoryListBeans = new ArrayList<>();
            List<LabelCategoryListBean.LabelCategoryBean> labelCategoryListBeans1 = new ArrayList<>();
            List<LabelCategoryListBean.LabelCategoryBean> labelCategoryListBeans2 = new ArrayList<>();
            List<LabelCategoryListBean.LabelCategoryBean> labelCategoryListBeans3 = data.getData();
            for (int i = 0; i < labelCategoryListBeans3.size(); i++) {
                LabelCategoryListBean.LabelCategoryBean labelCategoryBean = labelCategoryListBeans3.get(i);
               switch(labelCategoryBean.getLabelCategory()){
                   case "people_vaccination":
                       labelCategoryListBeans.add(labelCategoryBean);
                       get_flowlayout(labelCategoryListBeans);
                   break;
                   case "people_isolation":
                       labelCategoryListBeans2.add(labelCategoryBean);
                       get_flowlayout1(labelCategoryListBeans2);
                       break;
                   case "people_nucleic":
                       labelCategoryListBeans1.add(labelCategoryBean);
                       get_flowlayout2(labelCategoryListBeans1);
                       break;
               }
            }

        } else {
            emptyview.nodata();
            dismissSave();
        }
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onLabelCategoryDataNoData(String msg) {
        MProgressDialog.dismissProgress();
        emptyview.nodata();
        dismissSave();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLabelCategoryDataFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
        dismissSave();
        emptyview.errorNet();
    }

    /**
     * Save succeeded: the server message is toasted, "update" is posted on EventBus when
     * needRefresh is "1", a local broadcast with action SlbBaseLazyFragmentNewCate.TAG and a
     * refreshAction extra is always sent, and the screen closes.
     */
    @Override
    public void onPopulationFastCollectionListDataSuccess(String data) {
        MProgressDialog.dismissProgress();

        ToastUtils.showLong(data);
        if ("1".equals(needRefresh)) {
            EventActionInfo actionInfo = new EventActionInfo("update");
            EventBus.getDefault().post(actionInfo);
        }
        Intent fastCollect = new Intent();
        fastCollect.setAction(SlbBaseLazyFragmentNewCate.TAG);
        fastCollect.putExtra("refreshAction", "refreshAction");
        LocalBroadcastManagers.getInstance(this).sendBroadcast(fastCollect);
        finish();
    }

    /**
     * A save with no data or a failed save keeps the screen open with the form intact, so the user
     * can press save again.
     */
    @Override
    public void onPopulationFastCollectionListDataNoData(String msg) {

        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onPopulationFastCollectionListDataFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    /**
     * Result of the ID-number check for a new record; the returned id is kept in cardId.
     */
    @Override
    public void onPopulationCheckIdCardListDataSuccess(PopulationFastCollectionBean data, String message) {
        MProgressDialog.dismissProgress();
        if (data != null) {
            cardId = data.getId();
        }
        if (message != null && !"".equals(message)) {
            // The duplicate-ID message asks for a second confirmation before saving; any other
            // non-empty message saves at once. A null or empty message makes no save, and the user
            // has to press save again.
            if ("身份证已存在，请确认是否再次采集".equals(message)) {
                new XPopup.Builder(PopulationCardEditAct2.this).maxWidth((int) (XPopupUtils.getWindowWidth(this) * 0.8f))
                        .dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                        .asConfirm("提示", message, "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        save();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, false, R.layout.my_confim_popup3)
                        .show();
            } else {
                save();
            }
        }


    }

    /**
     * No-data and failure of the ID check only close the dialog and toast a non-empty message; no
     * save is made.
     */
    @Override
    public void onPopulationCheckIdCardListDataNoData(String msg) {
        MProgressDialog.dismissProgress();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void onPopulationCheckIdCardListDataFail(String msg) {
        MProgressDialog.dismissProgress();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }
}
