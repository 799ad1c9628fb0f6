/*
 * Shows one resident's record, fetched by peopleId and houseId, and lets the user edit it when the
 * canEdit extra is "1"; otherwise the form is read-only. setup registers for EventBus, then
 * initView reads the intent extras and wires either the edit listeners or the read-only state, and
 * initData creates four presenters and starts the detail request. The detail callback stores
 * populationData and fills the form, and only then requests the label categories. Their callback
 * builds three tag layouts and preselects the tags named in the record, so the detail must arrive
 * first. Scanned ID-card data arrives as an "idcar" EventBus event and overwrites the identity
 * fields. Saving runs is_save to copy the form into fields, checks the ID number first for a new
 * resident, then calls save; success notifies listeners and finishes the screen.
 */
package com.pelvivel.appindex.populationCard.activity;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.bean.CardIDBeans;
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
 * Acts as the view for four presenters, each of which calls back into the matching Success, NoData
 * or Fail method below. Every one of those callbacks dismisses the loading dialog. The detail and
 * label callbacks also drive the empty view and the visibility of the save button.
 */
public class PopulationCardEditAct3 extends SlbBase implements View.OnClickListener, PopulationCardDetailView, LabelCategoryView, PopulationFastCollectionListView, PopulationCheckIdCardListView {
    private TextView title;
    private PopulationCardDetailPresenter populationCardDetailPresenter;
    private ImageView collect;
    /**
     * Toggled by taps on the star icon; it only switches the icon drawable and is not sent by
     * save.
     */
    private boolean isCollected = false;
    private PopulationCardListBean.PopulationCardBean populationData;
    private TextView tvSave;
    private TextView tvNation;
    private EditText tv_phone;
    private ConstraintLayout cl_sex;
    private TextView tv_sex;

    private EditText tv_idcard_address;

    /**
     * Index of the chosen sex, stored as a string: "0" for 男 and "1" for any other value.
     * Integer.parseInt reads it to preselect the sex list, so it must stay "0" or "1".
     */
    private String sex = "0";
    /**
     * Only the exact string "1" enables editing. A missing extra (null) or any other value gives
     * the read-only layout.
     */
    private String canEdit = "0";
    private EmptyViewNewNew emptyview;
    private NestedScrollView nestedScroll;
    /**
     * Null or empty means a new resident, which makes the save confirmation check the ID number on
     * the server before saving.
     */
    private String peopleId = "";
    /**
     * Sent with both the detail request and the save; the address popup replaces it with the id it
     * returns.
     */
    private String houseId = "";
    private ConstraintLayout cl_address;
    private TextView tv_address;
    private ConstraintLayout cl_occupation;
    /**
     * When "1", a successful save also posts an "update" EventBus event before the local
     * broadcast.
     */
    private String needRefresh = "0";
    private EditText tv_name;
    private EditText tv_idcard;
    private PopulationFastCollectionPresenter populationFastCollectionPresenter;
    private ConstraintLayout cl_trans;
    private LinearLayout ll_photo_select;
    private ConstraintLayout cl_nation;
    private ImageView iv_photo_select;
    private ImageView iv_sex_select;
    private ImageView iv_nation_select;
    private ImageView iv_address_select;
    private TextView tv_occupation;
    private TextInputLayout til_edt2;
    private TextInputLayout til_edt3;
    private TextInputLayout til_edt8;
    private TextInputLayout til_edt6;

    private PopulationCheckIdCardPresenter populationCheckIdCardPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_populationcard_edit;
    }

    /**
     * Registers for events before the views exist. initView must run before initData because the
     * presenter callbacks write into the views that initView looks up.
     */
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        EventUtil.register(this);
        initView();
        initData();
    }

    private String cardAddress;

    private void initView() {
        // Each extra may be absent. canEdit, peopleId and houseId then stay null, and only
        // needRefresh is given a default of "0" below.
        canEdit = getIntent().getStringExtra("canEdit");
        peopleId = getIntent().getStringExtra("peopleId");
        houseId = getIntent().getStringExtra("houseId");
        needRefresh = getIntent().getStringExtra("needRefresh");
        if (needRefresh == null) {
            needRefresh = "0";
        }

        mTagFlowLayout1 = findViewById(R.id.flowlayout1);
        mTagFlowLayout2 = findViewById(R.id.flowlayout2);
        mTagFlowLayout3 = findViewById(R.id.flowlayout3);

        cl_sex = findViewById(R.id.cl_sex);
        ll_photo_select = findViewById(R.id.ll_photo_select);
        iv_photo_select = findViewById(R.id.iv_photo_select);
        iv_address_select = findViewById(R.id.iv_address_select);
        iv_sex_select = findViewById(R.id.iv_sex_select);
        iv_nation_select = findViewById(R.id.iv_nation_select);

        cl_nation = findViewById(R.id.cl_nation);

        til_edt2 = findViewById(R.id.til_edt2);
        til_edt3 = findViewById(R.id.til_edt3);
        til_edt8 = findViewById(R.id.til_edt8);
        til_edt6 = findViewById(R.id.til_edt6);


        tv_sex = findViewById(R.id.tv_sex);
        tv_idcard_address = findViewById(R.id.tv_idcard_address);
        tv_address = findViewById(R.id.tv_address);
        tv_name = findViewById(R.id.tv_name);
        tv_idcard = findViewById(R.id.tv_idcard);
        title = findViewById(R.id.baserecycleview_tv_center_content1);
        cl_address = findViewById(R.id.cl_address);
        collect = findViewById(R.id.iv_collect);
        tvSave = findViewById(R.id.tv_save);
        tvNation = findViewById(R.id.tv_nation);
        tv_phone = findViewById(R.id.tv_phone);
        nestedScroll = findViewById(R.id.nestedScroll);
        emptyview = findViewById(R.id.baserecycleview_emptyview2);
        cl_trans = findViewById(R.id.cl_trans);
        cl_occupation = findViewById(R.id.cl_occupation);
        tv_occupation = findViewById(R.id.tv_occupation);


        // The empty view is bound to the scroll container. The callbacks below switch it between
        // its nodata, errorNet and success states.
        emptyview.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        emptyview.bind(nestedScroll);
        emptyview.setRetryListener(new EmptyViewNewNew.RetryListener() {

            @Override
            public void retry() {
                // Retry repeats only the detail request, because the label request follows from
                // its success just as on the first load. Nothing is sent when peopleId is null or
                // empty.
                if (populationCardDetailPresenter != null && !TextUtils.isEmpty(peopleId)) {
                    populationCardDetailPresenter.getPopulationFuzzy("/gwapi/zhsq/api/people/get",peopleId,houseId);
                }
            }
        });
        collect.setVisibility(View.INVISIBLE);
        // Edit mode. The identity fields get click listeners so that taps can show the scan hint
        // while isEditext is set. tv_idcard is made non-focusable, so the ID number changes only
        // through setText from loaded data or a scan event.
        if ("1".equals(canEdit)) {
            collect.setOnClickListener(this);
            tvSave.setOnClickListener(this);
            cl_sex.setOnClickListener(this);
            tv_idcard_address.setOnClickListener(this);
            tv_idcard.setOnClickListener(this);
            tv_idcard.setFocusable(false);

            tv_name.setOnClickListener(this);

            ll_photo_select.setEnabled(true);

            ll_photo_select.setOnClickListener(this);
            cl_nation.setOnClickListener(this);
            cl_address.setOnClickListener(this);
            cl_occupation.setOnClickListener(this);

            // Each field gets its own watcher because each reports to a different TextInputLayout.
            // Watchers also fire on programmatic setText, so loaded and scanned values are checked
            // as soon as they are written.
            tv_name.addTextChangedListener(textWatcher);
            tv_idcard.addTextChangedListener(textWatcher1);
            tv_idcard_address.addTextChangedListener(textWatcher2);
            tv_phone.addTextChangedListener(textWatcher3);
            // Tag selection listeners are attached only in edit mode, so in read-only mode the
            // three label ids keep the values from preselection.
            onFlowselect();
        } else {
            collect.setVisibility(View.INVISIBLE);
            tvSave.setVisibility(View.GONE);
            iv_photo_select.setVisibility(View.INVISIBLE);
            iv_address_select.setVisibility(View.INVISIBLE);
            iv_sex_select.setVisibility(View.INVISIBLE);
            iv_nation_select.setVisibility(View.INVISIBLE);
            tv_name.setFocusable(false);
            tv_idcard.setFocusable(false);
            tv_idcard_address.setFocusable(false);
            tv_phone.setFocusable(false);

            cl_trans.setVisibility(View.VISIBLE);
            cl_trans.setOnClickListener(this);
        }
        title.setText("居民详情");
    }

    @SuppressLint("DefaultLocale")
    private TextWatcher textWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("DefaultLocale")
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                til_edt6.setError(null);
                if (til_edt6.getChildCount() == 2) {
                    til_edt6.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                if (!RegexUtils.isMobileSimple(s.toString())) {
                    til_edt6.setError("联系方式格式不正确");
                    if (til_edt6.getChildCount() == 2) {
                        til_edt6.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                } else {
                    til_edt6.setError(null);
                    if (til_edt6.getChildCount() == 2) {
                        til_edt6.getChildAt(1).setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    @SuppressLint("DefaultLocale")
    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("DefaultLocale")
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                til_edt8.setError(null);
                if (til_edt8.getChildCount() == 2) {
                    til_edt8.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                boolean inputJudge = RegularUtils.inputJudge(s.toString());
                if (inputJudge) {
                    til_edt8.setError("身份证住址不能包含特殊字符");
                    if (til_edt8.getChildCount() == 2) {
                        til_edt8.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                } else {
                    til_edt8.setError(null);
                    if (til_edt8.getChildCount() == 2) {
                        til_edt8.getChildAt(1).setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    @SuppressLint("DefaultLocale")
    private TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("DefaultLocale")
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                til_edt3.setError(null);
                if (til_edt3.getChildCount() == 2) {
                    til_edt3.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                if (!RegularUtils.isIdNO(s.toString())) {
                    til_edt3.setError("身份证格式不正确");
                    if (til_edt3.getChildCount() == 2) {
                        til_edt3.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                } else {
                    til_edt3.setError(null);
                    if (til_edt3.getChildCount() == 2) {
                        til_edt3.getChildAt(1).setVisibility(View.GONE);
                    }

                }
            }
        }
    };

    @SuppressLint("DefaultLocale")
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @SuppressLint("DefaultLocale")
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                til_edt2.setError(null);
                if (til_edt2.getChildCount() == 2) {
                    til_edt2.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                boolean inputJudge = RegularUtils.inputJudge(s.toString());
                if (inputJudge) {
                    til_edt2.setError("姓名不能包含特殊字符");
                    if (til_edt2.getChildCount() == 2) {
                        til_edt2.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                } else {
                    til_edt2.setError(null);
                    if (til_edt2.getChildCount() == 2) {
                        til_edt2.getChildAt(1).setVisibility(View.GONE);
                    }
                }
            }

        }
    };
    /**
     * Layout 1 shows vaccination labels, layout 2 isolation labels and layout 3 nucleic-acid
     * labels, following the category switch in onLabelCategoryDataSuccess.
     */
    private TagFlowLayout mTagFlowLayout1;
    private TagFlowLayout mTagFlowLayout2;
    private TagFlowLayout mTagFlowLayout3;
    /**
     * Scratch lists that are rebuilt on every selection change, so they only ever reflect the
     * latest selection of their layout.
     */
    private List<String> flow;
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean1;
    private List<String> flow1;
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean111;
    private List<String> flow2;
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean22;
    /**
     * One selected label id per category, sent by save; "" means nothing is selected in that
     * category.
     */
    private String vaccinationLabelId = "";
    private String nucleicacidLableId = "";
    private String isolationLabelId = "";

    //点击事件
    private void onFlowselect() {
        // Each listener turns the selected positions into strings, maps each one back to its
        // LabelCategoryBean through the adapter, and overwrites the id on every step, so the last
        // one wins. Example: if the iterator yields 0 and then 2, vaccinationLabelId ends as the
        // id of item 2. An empty selection resets the id to "".
        mTagFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                flow = new ArrayList<>();
                flowBean1 = new ArrayList<>();
                Log.e("--mFlowLayout---", selectPosSet.toString());
                Log.e("--mFlowLayout---", mTagFlowLayout1.getSelectedList().size() + "");
                for (Iterator<Integer> it = selectPosSet.iterator(); it.hasNext(); ) {
                    flow.add(it.next().toString().trim());
                }
                if (flow != null && flow.size() > 0) {
                    for (int i = 0; i < flow.size(); i++) {
                        // Integer.valueOf parses back the position stored as text above. getItem
                        // returns the bean from the list the adapter was built with.
                        LabelCategoryListBean.LabelCategoryBean tagListBean = (LabelCategoryListBean.LabelCategoryBean) mTagFlowLayout1.getAdapter().getItem(Integer.valueOf(flow.get(i)));
                        flowBean1.add(tagListBean);
                        vaccinationLabelId = flowBean1.get(i).getId();
                    }

                    Log.e("--aaaaaaaaa---", "vaccinationLabelId" + vaccinationLabelId);
                } else {
                    vaccinationLabelId = "";
                    Log.e("--aaaaaaaaa---", "vaccinationLabelId" + vaccinationLabelId);
                }
            }
        });

        // Same pattern for layout 2, which feeds isolationLabelId.
        mTagFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                flow1 = new ArrayList<>();
                flowBean111 = new ArrayList<>();
                Log.e("--mFlowLayout---", selectPosSet.toString());
                Log.e("--mFlowLayout---", mTagFlowLayout2.getSelectedList().size() + "");
                for (Iterator<Integer> it = selectPosSet.iterator(); it.hasNext(); ) {
                    flow1.add(it.next().toString().trim());
                }
                if (flow1 != null && flow1.size() > 0) {
                    for (int i = 0; i < flow1.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean tagListBean = (LabelCategoryListBean.LabelCategoryBean) mTagFlowLayout2.getAdapter().getItem(Integer.valueOf(flow1.get(i)));
                        flowBean111.add(tagListBean);
                        isolationLabelId = flowBean111.get(i).getId();
                    }
                    Log.e("--aaaaaaaaa---", "isolationLabelId" + isolationLabelId);
                } else {
                    isolationLabelId = "";
                    Log.e("--aaaaaaaaa---", "isolationLabelId" + isolationLabelId);
                }
            }
        });


        // Same pattern for layout 3, which feeds nucleicacidLableId; this one does not log the raw
        // selection.
        mTagFlowLayout3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                flow2 = new ArrayList<>();
                flowBean22 = new ArrayList<>();
                for (Iterator<Integer> it = selectPosSet.iterator(); it.hasNext(); ) {
                    flow2.add(it.next().toString().trim());
                }
                if (flow2 != null && flow2.size() > 0) {
                    for (int i = 0; i < flow2.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean tagListBean = (LabelCategoryListBean.LabelCategoryBean) mTagFlowLayout3.getAdapter().getItem(Integer.valueOf(flow2.get(i)));
                        flowBean22.add(tagListBean);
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
     * Each presenter is created only if it is null, so a repeat call neither duplicates presenters
     * nor sends the detail request again. Only the detail request starts here; the label
     * categories wait for its success. The loading dialog is shown after the request is sent and
     * is dismissed by whichever callback arrives.
     */
    private void initData() {
        if (populationCardDetailPresenter == null) {
            populationCardDetailPresenter = new PopulationCardDetailPresenter();
            populationCardDetailPresenter.onCreate(this);
            populationCardDetailPresenter.getPopulationFuzzy("/gwapi/zhsq/api/people/get",peopleId,houseId);
        }
        if (labelCategoryPresenter == null) {
            labelCategoryPresenter = new LabelCategoryPresenter();
            labelCategoryPresenter.onCreate(this);
        }
        if (populationCheckIdCardPresenter == null) {
            populationCheckIdCardPresenter = new PopulationCheckIdCardPresenter();
            populationCheckIdCardPresenter.onCreate(this);
        }

        if (populationFastCollectionPresenter == null) {
            populationFastCollectionPresenter = new PopulationFastCollectionPresenter();
            populationFastCollectionPresenter.onCreate(this);
        }

        MprogressDialogUtils.showMprogressDialog(this, "数据加载中...");
    }

    /**
     * Builds the vaccination tag adapter from str and preselects every tag whose name matches an
     * entry in the record's getPeopleCardName list. Each match also overwrites vaccinationLabelId,
     * so when several tags match, the last one found wins. With no record or no card names,
     * nothing is preselected and the id keeps its previous value.
     */
    private void get_flowlayout(final List<LabelCategoryListBean.LabelCategoryBean> str) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter mAdapter = new TagAdapter(str) {


            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // The layout is passed only as the parent for layout parameters. With attachToRoot
                // false, the tag layout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mTagFlowLayout1, false);
                tv.setText(((LabelCategoryListBean.LabelCategoryBean) o).getLabelName());
                return tv;
            }
        };
        mTagFlowLayout1.setAdapter(mAdapter);
        //设置默认选中项
        if (populationData != null) {
            if (populationData.getPeopleCardName() != null && populationData.getPeopleCardName().size() > 0) {
                for (int i = 0; i < populationData.getPeopleCardName().size(); i++) {

                    for (int j = 0; j < str.size(); j++) {

                        // Tags are matched by display name, not by id: getLabeName of the record
                        // entry is compared with getLabelName of the category item.
                        if (populationData.getPeopleCardName().get(i).getLabeName().equals(str.get(j).getLabelName())) {
                            mAdapter.setSelectedList(j);
                            vaccinationLabelId = str.get(j).getId();
                        }
                    }
                }
            }
        }
        Log.e("--aaaaaaaaa---", "vaccinationLabelId" + vaccinationLabelId);
        // Layouts 1 and 2 are disabled once their adapter is set; get_flowlayout2 leaves layout 3
        // as it is.
        mTagFlowLayout1.setEnabled(false);
    }

    /**
     * Same as get_flowlayout, but for the isolation labels in layout 2, writing isolationLabelId.
     */
    private void get_flowlayout1(final List<LabelCategoryListBean.LabelCategoryBean> str) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter mAdapter = new TagAdapter(str) {


            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mTagFlowLayout2, false);
                tv.setText(((LabelCategoryListBean.LabelCategoryBean) o).getLabelName());
                return tv;
            }
        };
        mTagFlowLayout2.setAdapter(mAdapter);
        //设置默认选中项

        if (populationData != null) {
            if (populationData.getPeopleCardName() != null && populationData.getPeopleCardName().size() > 0) {
                for (int i = 0; i < populationData.getPeopleCardName().size(); i++) {
                    for (int j = 0; j < str.size(); j++) {
                        if (populationData.getPeopleCardName().get(i).getLabeName().equals(str.get(j).getLabelName())) {
                            mAdapter.setSelectedList(j);
                            isolationLabelId = str.get(j).getId();
                        }
                    }
                }
            }
        }
        Log.e("--aaaaaaaaa---", "isolationLabelId" + isolationLabelId);
        mTagFlowLayout2.setEnabled(false);
    }


    /**
     * Same again for the nucleic-acid labels in layout 3, writing nucleicacidLableId, and it does
     * not disable the layout.
     */
    private void get_flowlayout2(final List<LabelCategoryListBean.LabelCategoryBean> str) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter mAdapter = new TagAdapter(str) {


            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mTagFlowLayout3, false);
                tv.setText(((LabelCategoryListBean.LabelCategoryBean) o).getLabelName());
                return tv;
            }
        };
        mTagFlowLayout3.setAdapter(mAdapter);
        //设置默认选中项
        if (populationData != null) {
            if (populationData.getPeopleCardName() != null && populationData.getPeopleCardName().size() > 0) {
                for (int i = 0; i < populationData.getPeopleCardName().size(); i++) {
                    for (int j = 0; j < str.size(); j++) {
                        if (populationData.getPeopleCardName().get(i).getLabeName().equals(str.get(j).getLabelName())) {
                            mAdapter.setSelectedList(j);
                            nucleicacidLableId = str.get(j).getId();
                        }
                    }
                }
            }
        }
        Log.e("--aaaaaaaaa---", "nucleicacidLableId" + nucleicacidLableId);
    }

    /**
     * Holds the last label-category response as received, including null.
     */
    LabelCategoryListBean labelData;

    /**
     * Copies the current form text into the people* fields, nation and cardAddress, which save
     * sends later. It then requires name, ID number, detailed address and sex, in that order; the
     * first empty one shows a toast and returns false. Nation, ID address and contact may be
     * empty. It must run before save, because save reads only these fields and never the views.
     */
    @SuppressLint("DefaultLocale")
    private boolean is_save() {


        peopleName = tv_name.getText().toString().trim();
        peopleCard = tv_idcard.getText().toString().trim();
        peopleAddress = tv_address.getText().toString().trim();

        nation = tvNation.getText().toString().trim();

        cardAddress = tv_idcard_address.getText().toString().trim();
        peopleContact = tv_phone.getText().toString().trim();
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
     * Sends the values captured by is_save together with peopleId, houseId and the three label
     * ids. The first and last arguments are empty strings, and position goes in as it stands. The
     * result arrives in the onPopulationFastCollectionListData callbacks, which dismiss the dialog
     * shown here.
     */
    private void save() {
        MprogressDialogUtils.showMprogressDialog(this, "提交中...");

        Log.e("--aaaaaaaaa---", "--" + nucleicacidLableId);

        populationFastCollectionPresenter.getPopulationFastCollectiongory("", peopleId, houseId, peopleName, peopleCard, peopleAddress, "", nation, cardAddress, peopleContact, peopleSex, vaccinationLabelId, nucleicacidLableId, isolationLabelId, position, "");
    }
    
    private String position = "";

    /**
     * Dispatches on the view id. The name, ID number and ID address fields, and the sex and nation
     * rows, show a scan hint instead of editing while isEditext is true.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (R.id.iv_collect == v.getId()) {
            // Flips the flag and shows the matching star drawable; no request is sent.
            isCollected = !isCollected;
            if (isCollected) {
                collect.setImageResource(R.drawable.icon_star_selected);
            } else {
                collect.setImageResource(R.drawable.icon_star);
            }
            ToastUtils.showShort("点击收藏");
        } else if (R.id.tv_save == v.getId()) {
            // Asks for confirmation before saving, and no validation happens until the user
            // confirms. If is_save then fails, the dialog is already closed and only its toast
            // remains.
            new XPopup.Builder(this)
                    .maxWidth((int) (XPopupUtils.getWindowWidth(this) * 0.8f))
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .asConfirm("保存提示", "确认身份证信息无误？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (!is_save()) {
                                return;
                            }

                            // A missing peopleId means a new record, so the ID number is checked
                            // on the server first and save runs from
                            // onPopulationCheckIdCardListDataSuccess. An existing record is saved
                            // directly.
                            if (peopleId == null || "".equals(peopleId)) {
                                populationCheckIdCardPresenter.getPopulationCheckIdCard("", peopleCard);
                            } else {
                                save();
                            }


                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.my_confim_popup2).show();


        }
         else if(v.getId() == R.id.tv_name){
                if(isEditext){
                    ToastUtils.showLong("请扫描身份证");
                }
        }
         else if(v.getId() == R.id.tv_idcard){
                if(isEditext){
                    ToastUtils.showLong("请扫描身份证");
                }
        }
        else if(v.getId() == R.id.tv_idcard_address){
                if(isEditext){
                    ToastUtils.showLong("请扫描身份证");
                }
        }
        else if (R.id.cl_sex == v.getId()) {
                if(isEditext){
                    ToastUtils.showLong("请扫描身份证");
                }
                else {
                    // Integer.parseInt(sex) preselects the current choice: "0" highlights 男 and
                    // "1" highlights 女. Any picked text other than 男 maps back to "1".
                    new XPopup.Builder(this)

                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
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
        } else if (R.id.ll_photo_select == v.getId()) {

            // Location and camera permissions are requested together, but the scanner opens only
            // if CAMERA is in the granted list. Scanned data comes back later through onEvent, not
            // as an activity result.
            XXPermissions.with(this)
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .permission("android.permission.ACCESS_COARSE_LOCATION")
                    .permission("android.permission.CAMERA")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (permissions.contains("android.permission.CAMERA")) {
                                Intent intent = new Intent(PopulationCardEditAct3.this, ScannerActivity.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.showShort("请允许相关权限");
                        }
                    });

        } else if (R.id.cl_nation == v.getId()) {
            if(isEditext){
                ToastUtils.showLong("请扫描身份证");
            }
            else {


            // The chosen nation text is written to tvNation, where is_save reads it back.
            ZHSQMinzhuPopupView popuAdd = new ZHSQMinzhuPopupView(this);
            popuAdd.setOnXiaoquCallBack(new ZHSQMinzhuPopupView.OnMingzhuCallBack() {
                @Override
                public void selectItem(String message) {
                    tvNation.setText(message);
                }

                @Override
                public void closeClick() {

                }
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false).dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(popuAdd).show();
        }} else if (R.id.cl_address == v.getId()) {
            // This branch is not gated by isEditext. Picking an address replaces houseId as well
            // as the shown text, so the next save sends the newly chosen house.
            ZHSQAddressPopupView popuAdd = new ZHSQAddressPopupView(this);
            popuAdd.setOnAddressCallBack(new ZHSQAddressPopupView.OnAddressCallBack() {
                @Override
                public void selectItem(String message, String id) {
                    houseId = id;
                    tv_address.setText("" + message);
                }

                @Override
                public void closeClick() {

                }
            });
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(popuAdd).show();
        } else if (v.getId() == R.id.cl_occupation) {
            // Only updates tv_occupation. is_save does not read this field, so the chosen
            // occupation is not part of the save request.
            ZHSQJobPopupView popuAdd = new ZHSQJobPopupView(this);
            popuAdd.setOnJobCallBack(new ZHSQJobPopupView.OnJobCallBack() {
                @Override
                public void selectItem(JobCommonListBean.JobCommonBean bean) {
                    if (bean != null) {
                        tv_occupation.setText(bean.getLabelName());

                    }
                }

                @Override
                public void closeClick() {

                }
            });

            new XPopup.Builder(this)
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(popuAdd).show();
        }
    }

    /**
     * Unregisters from EventBus and releases each presenter created in initData. Each call is
     * null-checked, so teardown does not depend on every presenter having been created.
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

    /**
     * Handles only the "idcar" action; any other action falls through the switch. It overwrites
     * name, ID number, ID address, sex and nation from the scanned card, which also triggers the
     * field watchers. The sex index follows the same rule as loadData: 男 gives "0", anything else
     * "1". A non-empty nation N is shown as N族; an empty one leaves the field blank.
     */
    @Subscribe
    public void onEvent(EventActionInfo e) {
        switch (e.getAction()) {

            case "idcar":
                if (e.getCardIDBean() != null) {
                    CardIDBeans co = e.getCardIDBean();
                    if (!"".equals(co)) {
                        tv_name.setText(e.getCardIDBean().getName());
                        tv_idcard.setText(e.getCardIDBean().getCardNumber());
                        tv_idcard_address.setText(e.getCardIDBean().getAddress());
                        tv_sex.setText(e.getCardIDBean().getSex());
                        if ("男".equals(e.getCardIDBean().getSex())){
                            sex = "0";
                        }else {
                            sex = "1";
                        }
                        tvNation.setText(!TextUtils.isEmpty(e.getCardIDBean().getNation()) ? e.getCardIDBean().getNation() + "族" : "");
                    }
                }
                break;
        }
    }

    /**
     * populationData is stored before the label request so that the tag builders can preselect the
     * record's labels. A null bean is handled like no data: the save button is hidden and the
     * empty view shows nodata.
     */
    @Override
    public void onPopulationCardDetailDataSuccess(PopulationCardListBean.PopulationCardBean baseBean) {
        populationData = baseBean;
        if (baseBean != null) {
            loadData(baseBean);
            labelCategoryPresenter.getLabelCategory("/api/people/getLabelCategory", "");
        } else {
            dismissSave();
            emptyview.nodata();
        }
        MProgressDialog.dismissProgress();
    }

    /**
     * Fills the form from the record; in edit mode the watchers are already attached, so each
     * setText is checked at once. The ID field gets getPeopleCardShow, and is_save later sends
     * that text as peopleCard unless a scan has replaced it. A null card address is shown as empty
     * text.
     */
    private void loadData(PopulationCardListBean.PopulationCardBean baseBean) {
        if (baseBean != null) {
            tv_name.setText(baseBean.getPeopleName());

            tv_sex.setText(baseBean.getPeopleSex());


            // Same sex mapping as the scan event: 男 gives "0", and any other value, including
            // null, gives "1".
            if ("男".equals(baseBean.getPeopleSex())){
                sex = "0";
            }else {
                sex = "1";
            }
            tvNation.setText(baseBean.getNation());
            tv_idcard.setText(baseBean.getPeopleCardShow());
            tv_address.setText(baseBean.getPeopleAddress());
            tv_phone.setText(baseBean.getPeopleContact());
            tv_idcard_address.setText(baseBean.getCardAddress() == null ? "" : baseBean.getCardAddress());
        }

    }

    /**
     * No data and failure both hide the save button, so a form that never loaded cannot be
     * submitted. The two cases differ only in the nodata versus errorNet state of the empty view.
     */
    @Override
    public void onPopulationCardDetailDataNoData(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
        dismissSave();
        emptyview.nodata();
    }

    @Override
    public void onPopulationCardDetailDataFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
        dismissSave();
        emptyview.errorNet();
    }

    /**
     * When true, taps on the identity fields and on the sex and nation rows show the scan hint
     * instead of opening an editor.
     */
    private boolean isEditext = false;


    /**
     * Hides the save button. Nothing in this class makes it visible again, so it stays hidden for
     * the rest of the screen's life.
     */
    private void dismissSave() {
        tvSave.setVisibility(View.GONE);
    }

    private LabelCategoryPresenter labelCategoryPresenter;

    /**
     * Splits the categories into vaccination, nucleic-acid and isolation lists by getLabelCategory
     * and skips any other category. Each builder is called after every item is added. Example:
     * three vaccination labels call get_flowlayout three times, with one, two and then three
     * items, so only the last call sees the full list. A null response hides the save button and
     * shows nodata.
     */
    @Override
    public void onLabelCategoryDataSuccess(LabelCategoryListBean baseBean) {
        labelData = baseBean;
        if (baseBean != null) {
            MProgressDialog.dismissProgress();
            emptyview.success();
            List<LabelCategoryListBean.LabelCategoryBean> bean = new ArrayList<LabelCategoryListBean.LabelCategoryBean>();
            List<LabelCategoryListBean.LabelCategoryBean> bean1 = new ArrayList<LabelCategoryListBean.LabelCategoryBean>();
            List<LabelCategoryListBean.LabelCategoryBean> bean2 = new ArrayList<LabelCategoryListBean.LabelCategoryBean>();

            List<LabelCategoryListBean.LabelCategoryBean> data = baseBean.getData();
            for (int i = 0; i < data.size(); i++) {
                LabelCategoryListBean.LabelCategoryBean labelCategoryBean = data.get(i);
                switch (labelCategoryBean.getLabelCategory()) {

                    case "people_vaccination":


                        bean.add(labelCategoryBean);
                        get_flowlayout(bean);

                        break;
                    case "people_nucleic":
                        bean1.add(labelCategoryBean);
                        get_flowlayout2(bean1);

                        break;

                    case "people_isolation":
                        bean2.add(labelCategoryBean);

                        get_flowlayout1(bean2);

                        break;

                }

            }

        } else {
            emptyview.nodata();
            dismissSave();
        }
        MProgressDialog.dismissProgress();
    }
    /**
     * Id taken from the ID-check response whenever its bean is not null.
     */
    private String CardId = "";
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
     * Filled by is_save and read by save. Between the two calls they keep the values captured at
     * the last confirmation.
     */
    private String peopleName;
    private String peopleCard;
    private String peopleAddress;
    private String peopleSex;
    private String nation;
    private String peopleContact;
    private String peopleExtendsInfo;

    /**
     * After a successful save, this optionally posts "update", always sends a local broadcast with
     * refreshAction to receivers of SlbBaseLazyFragmentNewCate.TAG, and then closes the screen.
     */
    @Override
    public void onPopulationFastCollectionListDataSuccess(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
        if ("1".equals(needRefresh)) {
            //刷新详情
            EventActionInfo currFrg = new EventActionInfo("update");
            EventBus.getDefault().post(currFrg);
        }
        Intent intent = new Intent();
        intent.setAction(SlbBaseLazyFragmentNewCate.TAG);
        intent.putExtra("refreshAction","refreshAction");
        LocalBroadcastManagers.getInstance(this).sendBroadcast(intent);
        finish();
    }

    /**
     * No data and failure only show a toast. The screen stays open with the form intact, so the
     * user can try saving again.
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
     * The exact duplicate message asks for confirmation before save. Any other non-empty message
     * saves straight away. A null or empty message ends the flow with nothing saved. save reuses
     * the values that is_save captured when the first confirmation was tapped.
     */
    @Override
    public void onPopulationCheckIdCardListDataSuccess(PopulationFastCollectionBean collectionBean,String msg) {
        MProgressDialog.dismissProgress();
        if (collectionBean != null) {
            CardId = collectionBean.getId();
        }
        if(msg != null && !"".equals(msg)){
            if("身份证已存在，请确认是否再次采集".equals(msg)){

                new XPopup.Builder(this)
                        .maxWidth((int) (XPopupUtils.getWindowWidth(this) * 0.8f))
                        .dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                        .asConfirm("提示", msg, "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                save();

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false, R.layout.my_confim_popup2).show();
            }else {
                save();
            }
        }
    }

    @Override
    public void onPopulationCheckIdCardListDataNoData(String msg) {
        // Empty messages are not shown; the save flow stops here without calling save.
        MProgressDialog.dismissProgress();
        if(!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void onPopulationCheckIdCardListDataFail(String msg) {
        MProgressDialog.dismissProgress();
        if(!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }




}
