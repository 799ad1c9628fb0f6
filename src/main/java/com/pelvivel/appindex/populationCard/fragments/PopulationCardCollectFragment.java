/*
 * Collects one resident's details: name, ID number, card address, phone, sex, nation, home
 * address, occupation, and up to three label groups (vaccination, isolation, nucleic acid). Setup
 * reads the bundle from getInstance, pre-fills fields from an optional card bean, then fetches
 * label categories, which fill three tag layouts. Saving runs in a fixed order: a confirm dialog,
 * is_save validation (which also copies field text into the people* fields), an ID-card check
 * whose reply sets CardId, an optional duplicate confirmation, and finally save(). The
 * fast-collection reply then either broadcasts a list refresh or opens a result screen, and the
 * host activity is finished.
 */
package com.pelvivel.appindex.populationCard.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelvivel.appcommon.bean.CardIDBeans;
import com.pelvivel.appcommon.event.EventActionInfo;
import com.pelvivel.appcommon.event.EventUtil;
import com.pelvivel.appcommon.popview.address.ZHSQAddressPopupView;
import com.pelvivel.appcommon.popview.job.ZHSQJobPopupView;
import com.pelvivel.appcommon.popview.louhao.ZHSQMinzhuPopupView;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appcommon.utils.RegularUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.ResultActivity1;
import com.pelvivel.appindex.index.ScannerActivity;
import com.pelvivel.biz1.bean.populationCard.JobCommonListBean;
import com.pelvivel.biz1.bean.populationCard.LabelCategoryListBean;
import com.pelvivel.biz1.bean.populationCard.PopulationFastCollectionBean;
import com.pelvivel.biz1.presenter.populationCard.LabelCategoryPresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationCheckIdCardPresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationFastCollectionPresenter;
import com.pelvivel.biz1.view.populationCard.LabelCategoryView;
import com.pelvivel.biz1.view.populationCard.PopulationCheckIdCardListView;
import com.pelvivel.biz1.view.populationCard.PopulationFastCollectionListView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libutils.data.MmkvUtils;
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

import org.greenrobot.eventbus.Subscribe;

public class PopulationCardCollectFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener, PopulationFastCollectionListView, PopulationCheckIdCardListView, LabelCategoryView {

    /**
     * Card data handed in through the arguments. When non-null it pre-fills the form in findview.
     */
    private CardIDBeans cardIDBean;
    /**
     * Index of the sex last picked in the sex list, "0" for 男 and "1" for 女. It is parsed with
     * Integer.parseInt to pre-check that entry the next time the list opens.
     */
    private String sex = "0";
    private String resultsex;
    private String houseAddess;
    private ConstraintLayout cl_trans;
    private TextView text_title;//标题
    private ImageView iv5;//扫一扫
    private ImageView iv_cardimg;
    /**
     * From the arguments. "1" means save without the sgbm value and, after success, finish with an
     * optional refresh broadcast. Any other non-empty value shows cl_trans, sends sgbm, and opens
     * ResultActivity1 after success.
     */
    private String type;

    /**
     * Enabled back-press handler. Instead of leaving at once, back shows the same close
     * confirmation as tv_close, and only confirming finishes the host activity.
     */
    private OnBackPressedCallback mCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            new XPopup.Builder(mActivity)
                    .maxWidth((int) (XPopupUtils.getWindowWidth(mActivity) * .8f))
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asConfirm("关闭提示", "关闭后采集的信息将不再显示，确定关闭吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            getActivity().finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.my_confim_popup3).show();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is at least started. onDetach removes it.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback.remove();
    }

    /**
     * setup reads every value straight from getArguments(), so callers must pass a non-null
     * bundle. With null nothing is stored and the fragment gets no arguments. The bundle passed in
     * is written into and reused as the fragment's own arguments.
     */
    public static PopulationCardCollectFragment getInstance(Bundle arguments, String type, String houseId, CardIDBeans headPeople, String houseAddress, String resultSex, boolean needRefresh, String nucleicacidLabelId) {
        PopulationCardCollectFragment fragment = new PopulationCardCollectFragment();
        if (arguments != null) {
            arguments.putString("type", type);
            arguments.putString("houseId", houseId);
            arguments.putString("resultsex", resultSex);
            arguments.putSerializable("cardIDBean", headPeople);
            arguments.putString("houseAddress", houseAddress);
            arguments.putBoolean("needRefresh", needRefresh); //是否添加成功后刷新列表
            // Pre-selected nucleic-acid label id. get_flowlayout2 uses it to check the matching
            // tag once the labels arrive.
            arguments.putString("nucleicacidLableId", nucleicacidLabelId); //核酸标签
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Nothing extra is saved. On re-creation the form is rebuilt from the original arguments.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_populationcardcollect;
    }

    /**
     * Set to getActivity() in setup and used as the context for the confirm popups and the scanner
     * intent.
     */
    private Activity mActivity;
    private TextInputLayout til_edt2, til_edt3, til_edt8, til_edt4;
    private TextView et2, edt3, edt4;
    private EditText edt8;
    /**
     * The people* fields below, together with nation and cardAddress, are filled only by is_save
     * from the current view text. save() sends them as they were at that moment.
     */
    private String peopleName;//姓名
    private String peopleCard;//身份证号码
    private String sethouseId;//家庭地址Id
    private String peopleAddress;//家庭地址
    private String nation;//民族
    private String cardAddress;//身份证地址
    private String peopleContact;//联系方式
    private String peopleExtendsInfo;

    /**
     * Each of the three label ids is set by its tag layout's select listener, and holds "" once
     * that group's selection is cleared. The vaccination and isolation ids stay null until a tag
     * is touched.
     */
    private String vaccinationLabelId;//疫苗
    private String nucleicacidLableId;//核酸
    private String isolationLabelId;//隔离
    private String peopleSex;//性别
    /**
     * When true and type is "1", a successful save broadcasts a refresh to
     * SlbBaseLazyFragmentNewCate listeners.
     */
    private boolean needRefresh;

    @Override
    protected void setup(View view, Bundle bundle) {
        super.setup(view, bundle);
        // Registered here and unregistered in onDestroy, so onEvent can fill the form from "idcar"
        // events while the fragment exists.
        EventUtil.register(this);
        mActivity = getActivity();


        Bundle arguments = getArguments();
        type = arguments.getString("type");
        sethouseId = arguments.getString("houseId");
        resultsex = arguments.getString("resultsex");
        cardIDBean = (CardIDBeans)arguments.getSerializable("cardIDBean");
        needRefresh = arguments.getBoolean("needRefresh", false);
        houseAddess = arguments.getString("houseAddress");
        nucleicacidLableId = arguments.getString("nucleicacidLableId");
        // The order matters: findview binds the views that onclickl and onFlowselect attach
        // listeners to, and it must read cardIDBean, which is set just above.
        findview(view);
        onclickl();
        donetwork();
        onFlowselect();
    }

    /**
     * When true, the name, ID and card-address fields are made non-focusable, and tapping them or
     * the sex and nation rows only shows a "please scan the ID card" toast.
     */
    private boolean isEditext = false;

    private void findview(View view) {
        text_title = view.findViewById(R.id.tv1);
        rl7 = view.findViewById(R.id.rl7);
        tv_close = view.findViewById(R.id.tv_close);
        iv_cardimg = view.findViewById(R.id.iv_cardimg);
        tv_address = view.findViewById(R.id.tv_address);
        tv_personalsex = view.findViewById(R.id.tv_personalsex);
        tv_occupation1 = view.findViewById(R.id.tv_occupation1);
        tvNation = view.findViewById(R.id.tv_nation);
        cl_trans = view.findViewById(R.id.cl_trans);
        til_edt2 = view.findViewById(R.id.til_edt21);
        til_edt3 = view.findViewById(R.id.til_edt31);
        til_edt8 = view.findViewById(R.id.til_edt81);
        til_edt4 = view.findViewById(R.id.til_edt41);
        iv5 = view.findViewById(R.id.iv5);
        rl4 = view.findViewById(R.id.rl4);
        rl9 = view.findViewById(R.id.rl9);
        rl10 = view.findViewById(R.id.rl10);
        rl1 = view.findViewById(R.id.rl1);

        et2 = view.findViewById(R.id.edt2);
        edt3 = view.findViewById(R.id.edt3);
        edt4 = view.findViewById(R.id.edt4);
        edt8 = view.findViewById(R.id.edt8);


        mFlowLayout = (TagFlowLayout) view.findViewById(R.id.flowlayout1);
        mFlowLayout1 = (TagFlowLayout) view.findViewById(R.id.flowlayout2);
        mFlowLayout2 = (TagFlowLayout) view.findViewById(R.id.flowlayout3);

        text_title.setText("居民信息采集");

        // Pre-fill from the passed card. Sex is first set from resultsex ("1" shows 男, anything
        // else non-empty shows 女), then replaced by the card's own sex text when that is
        // non-empty. Nation falls back to 汉 when the card has none.
        if (cardIDBean != null) {
            et2.setText(cardIDBean.getName());
            edt3.setText(cardIDBean.getCardNumber());
            edt8.setText(cardIDBean.getAddress());
            edt4.setText(cardIDBean.getTel());
            if (resultsex != null && !"".equals(resultsex)) {
                if ("1".equals(resultsex)) {
                    tv_personalsex.setText("男");
                } else {
                    tv_personalsex.setText("女");
                }
            }
            if (cardIDBean.getSex() != null && !"".equals(cardIDBean.getSex())) {
                tv_personalsex.setText(cardIDBean.getSex());
            }
            tvNation.setText((cardIDBean.getNation() == null || "".equals(cardIDBean.getNation())) ? "汉" : cardIDBean.getNation());
            Glide.with(getActivity()).load(cardIDBean.getUrl()).into(iv_cardimg);
        }
        // A supplied house address is shown as text only. sethouseId still comes from the
        // arguments, or from a later pick in the address popup.
        if (!TextUtils.isEmpty(houseAddess)) {
            tv_address.setText(houseAddess);

        }

        // The cl_trans area is shown only for a non-null, non-empty type other than "1". A null or
        // "1" type leaves it as the layout defines it.
        if (type != null && !"".equals(type) && !"1".equals(type)) {
            cl_trans.setVisibility(View.VISIBLE);
            cl_trans.setOnClickListener(this);
        }
        if (isEditext) {
            et2.setFocusable(false);
            edt3.setFocusable(false);
            edt8.setFocusable(false);
        } else {
            et2.setFocusable(true);
            edt3.setFocusable(true);
            edt8.setFocusable(true);
        }


    }

    //点击监听
    private void onclickl() {
        // Both tv_address and rl1 open the same address picker. The four watchers show inline
        // errors while typing, but only is_save can stop a submission.
        tv_close.setOnClickListener(this);
        rl7.setOnClickListener(this);//保存
        tv_address.setOnClickListener(this);//地址
        edt3.setOnClickListener(this);
        edt8.setOnClickListener(this);
        et2.setOnClickListener(this);
        iv5.setOnClickListener(this);
        rl4.setOnClickListener(this);//性别
        rl9.setOnClickListener(this);//民族
        rl1.setOnClickListener(this);//户主地址
        rl10.setOnClickListener(this);//职业
        et2.addTextChangedListener(textWatcher);
        edt3.addTextChangedListener(textWatcher1);
        edt8.addTextChangedListener(textWatcher2);
        edt4.addTextChangedListener(textWatcher3);

    }

    private List<String> flow;
    private List<String> flow1;
    private List<String> flow2;

    /**
     * Holds the chosen occupation's label name, not an index. It is sent as the occupation
     * argument in save().
     */
    private String position = "";

    /**
     * The three listeners follow one pattern. The selected positions are turned into strings and
     * parsed back, each position's bean is looked up in that layout's current adapter, and only
     * the id of the bean handled last is kept. For example, selecting positions {0, 2} in the
     * vaccination group stores item 2's id if the set yields 0 then 2. An empty set stores "".
     */
    private void onFlowselect() {


        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // A fresh list on every selection change, so flowBean1 only ever holds the current
                // selection.
                flow = new ArrayList<>();
                flowBean1 = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();
                while (it.hasNext()) {
                    String trim = it.next().toString().trim();
                    flow.add(trim);
                }
                if (flow != null && flow.size() > 0) {
                    for (int i = 0; i < flow.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean labelseted =
                                (LabelCategoryListBean.LabelCategoryBean) mFlowLayout.getAdapter().getItem(Integer.valueOf(flow.get(i)));

                        flowBean1.add(labelseted);
                        // Overwritten on each pass, so with several tags selected only one id
                        // reaches save().
                        vaccinationLabelId = flowBean1.get(i).getId();
                    }
                    Log.e("--aaaaaaaaa---", "--" + vaccinationLabelId);
                } else {
                    vaccinationLabelId = "";
                }


            }


        });//疫苗标签

        // mFlowLayout1 is the isolation group. onLabelCategoryDataSuccess fills it with
        // people_isolation labels.
        mFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                flow1 = new ArrayList<>();
                flowBean111 = new ArrayList<>();
                Log.e("--mFlowLayout---", selectPosSet.toString());
                Log.e("--mFlowLayout---", "" + mFlowLayout1.getSelectedList().size());

                Iterator<Integer> it = selectPosSet.iterator();
                while (it.hasNext()) {
                    String trim = it.next().toString().trim();
                    flow1.add(trim);
                }
                if (flow1 != null && flow1.size() > 0) {
                    for (int i = 0; i < flow1.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean labelseted =
                                (LabelCategoryListBean.LabelCategoryBean) mFlowLayout1.getAdapter().getItem(Integer.valueOf(flow1.get(i)));

                        flowBean111.add(labelseted);
                        isolationLabelId = flowBean111.get(i).getId();
                    }
                    Log.e("--aaaaaaaaa---", "--" + isolationLabelId);
                } else {
                    isolationLabelId = "";
                }

            }


        });//隔离

        // mFlowLayout2 is the nucleic-acid group. It may already carry a selection made from the
        // nucleicacidLableId argument in get_flowlayout2.
        mFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                flow2 = new ArrayList<>();
                flowBean22 = new ArrayList<>();
                Log.e("--mFlowLayout---", selectPosSet.toString());
                Log.e("--mFlowLayout---", "" + mFlowLayout2.getSelectedList().size());

                Iterator<Integer> it = selectPosSet.iterator();
                while (it.hasNext()) {
                    String trim = it.next().toString().trim();
                    flow2.add(trim);
                }
                if (flow2 != null && flow2.size() > 0) {
                    for (int i = 0; i < flow2.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean labelseted =
                                (LabelCategoryListBean.LabelCategoryBean) mFlowLayout2.getAdapter().getItem(Integer.valueOf(flow2.get(i)));

                        flowBean22.add(labelseted);
                        // A selection made here replaces the id that came in through the
                        // arguments. Clearing all tags sets it to "".
                        nucleicacidLableId = flowBean22.get(i).getId();
                    }
                    Log.e("--aaaaaaaaa---", "--" + nucleicacidLableId);
                } else {
                    nucleicacidLableId = "";
                }


            }


        });

    }

    private PopulationFastCollectionPresenter populationFastCollectionPresenter;

    private LabelCategoryPresenter labelCategoryPresenter;

    private PopulationCheckIdCardPresenter populationCheckIdCardPresenter;

    /**
     * Each presenter is created and attached once. Only the label-category request starts now; the
     * ID check and the save requests wait for the submit flow.
     */
    private void donetwork() {
        if (populationFastCollectionPresenter == null) {
            populationFastCollectionPresenter = new PopulationFastCollectionPresenter();
            populationFastCollectionPresenter.onCreate(this);
        }
        if (labelCategoryPresenter == null) {
            labelCategoryPresenter = new LabelCategoryPresenter();
            labelCategoryPresenter.onCreate(this);
            labelCategoryPresenter.getLabelCategory("/api/people/getLabelCategory", "");
        }
        if (populationCheckIdCardPresenter == null) {
            populationCheckIdCardPresenter = new PopulationCheckIdCardPresenter();
            populationCheckIdCardPresenter.onCreate(this);
        }
        // The loading dialog stays up until one of the label-category callbacks dismisses it.
        MprogressDialogUtils.showMprogressDialog(getActivity(), "数据加载中...");

    }

    @Override
    public void getCate(String m, boolean b) {
        if (!b) {
            return;
        }
        ToastUtils.showLong("下拉刷新啦");

    }

    @Override
    public void give_id(String s) {
        MyLogUtil.e("tablayoutId->", "give_id->" + s);
    }

    /**
     * Releases the three presenters before unregistering from the event bus. A reply arriving
     * after this point has no live presenter to deliver it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (populationCheckIdCardPresenter != null)
            populationCheckIdCardPresenter.onDestory();
        if (labelCategoryPresenter != null)
            labelCategoryPresenter.onDestory();
        if (populationFastCollectionPresenter != null)
            populationFastCollectionPresenter.onDestory();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(EventActionInfo event) {
        // A null action would make the string switch throw. Only "idcar" is handled.
        String action = event.getAction();
        switch (action) {
            case "idcar":
                // Scanned card data replaces the name, ID, card address, sex, nation and photo.
                // Unlike the pre-fill in findview, the nation gets a 族 suffix (汉 becomes 汉族), and
                // an empty nation clears the field instead of defaulting.
                if (event.getCardIDBean() != null) {
                    if (!"".equals(event.getCardIDBean())) {
                        et2.setText(event.getCardIDBean().getName());
                        edt3.setText(event.getCardIDBean().getCardNumber());
                        edt8.setText(event.getCardIDBean().getAddress());
                        tv_personalsex.setText(event.getCardIDBean().getSex());
                        tvNation.setText(!TextUtils.isEmpty(event.getCardIDBean().getNation()) ?
                                event.getCardIDBean().getNation() + "族" : "");
                        Glide.with(getActivity()).load(event.getCardIDBean().getUrl()).into(iv_cardimg);
                    }
                }
                break;
        }

    }

    private void abandon() {
    }

    @Override
    public void call(Object data) {

    }

    /**
     * Last label-category response, kept only as a reference. The tag adapters are built from its
     * list.
     */
    private LabelCategoryListBean labelData;

    //业务变量

    private TagFlowLayout mFlowLayout;

    private TextView tv_occupation1;//职业

    private TagFlowLayout mFlowLayout1;
    private TagFlowLayout mFlowLayout2;

    private RelativeLayout rl1;
    private RelativeLayout rl4;
    private RelativeLayout rl9;
    private RelativeLayout rl10;
    private RelativeLayout rl7;

    private TextView tv_close;
    private TextView tvNation; //民族
    private TextView tv_address;
    private TextView tv_personalsex;//性别
    /**
     * Current selections of the vaccination, isolation and nucleic groups, rebuilt by each select
     * listener.
     */
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean1;
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean111;//隔离
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean22;//核酸标签

    @Override
    public void onClick(View v) {
        // Save: after confirmation, is_save validates and caches the fields, then the ID-card
        // check starts. The actual save happens later in onPopulationCheckIdCardListDataSuccess.
        if (v.getId() == R.id.rl7) {
            new XPopup.Builder(mActivity)
                    .maxWidth((int) (XPopupUtils.getWindowWidth(mActivity) * .8f))
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asConfirm("提交提示", "确认身份证信息无误，确定吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (!is_save()) {
                                return;
                            }
                            // The empty first argument is passed as-is. The card number is the
                            // value is_save just read.
                            populationCheckIdCardPresenter.getPopulationCheckIdCard("", peopleCard);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.my_confim_popup3).show();

        } else if (v.getId() == R.id.tv_close) {
            // Same close confirmation as the back-press handler. Cancelling leaves the form
            // untouched.
            new XPopup.Builder(mActivity)
                    .maxWidth((int) (XPopupUtils.getWindowWidth(mActivity) * .8f))
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asConfirm("关闭提示", "关闭后采集的信息将不再显示，确定关闭吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            getActivity().finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.my_confim_popup3).show();

        } else if (v.getId() == R.id.iv5) {
            // Location and camera are requested together, but only camera decides the outcome.
            XXPermissions.with(this)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The check looks at the granted list rather than the all flag, so the
                            // scanner opens whenever camera is granted, even if location is
                            // refused.
                            if (permissions.contains(Manifest.permission.CAMERA)) {
                                startActivity(new Intent(mActivity, ScannerActivity.class));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.showShort("请允许相关权限");
                        }
                    });
        } else if (v.getId() == R.id.tv_address) {
            // The picked address text is shown and its id becomes sethouseId, replacing any
            // houseId from the arguments.
            ZHSQAddressPopupView addressPopupView = new ZHSQAddressPopupView(getActivity());
            addressPopupView.setOnAddressCallBack(new ZHSQAddressPopupView.OnAddressCallBack() {
                @Override
                public void selectItem(String address, String id) {
                    tv_address.setText(address);
                    sethouseId = id;

                }

                @Override
                public void closeClick() {

                }
            });
            new XPopup.Builder(getContext())
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(addressPopupView)
                    .show();
        } else if (v.getId() == R.id.rl1) {
            // Same picker and effect as tv_address, reached from the rl1 row.
            ZHSQAddressPopupView addressPopupView = new ZHSQAddressPopupView(getActivity());
            addressPopupView.setOnAddressCallBack(new ZHSQAddressPopupView.OnAddressCallBack() {
                @Override
                public void selectItem(String address, String id) {
                    tv_address.setText(address);
                    sethouseId = id;
                }

                @Override
                public void closeClick() {

                }
            });
            new XPopup.Builder(getContext())
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(addressPopupView)
                    .show();
        } else if (v.getId() == R.id.edt2) {
            // These three branches only show the scan toast when editing is locked. Otherwise the
            // tap just reaches the field.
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
        } else if (v.getId() == R.id.rl4) {
            if (isEditext) {
                ToastUtils.showLong("请扫描身份证");
            } else {

                // The sex list pre-checks index Integer.parseInt(sex). For example, after picking
                // 女, sex becomes "1", so the next opening pre-checks 女.
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择性别", new String[]{"男", "女"},
                                null, Integer.parseInt(sex),
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Empty selections are ignored. The inner else branch can
                                        // never run, because the outer check already excludes
                                        // empty text.
                                        if (text != null && !"".equals(text)) {
                                            tv_personalsex.setText(text);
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

                                })
                        .show();

            }
        } else if (R.id.rl9 == v.getId()) {
            if (isEditext) {
                ToastUtils.showLong("请扫描身份证");
            } else {
                // The chosen nation name is shown as-is, with no 族 suffix added.
                ZHSQMinzhuPopupView minzhuPopupView = new ZHSQMinzhuPopupView(getActivity());
                minzhuPopupView.setOnXiaoquCallBack(new ZHSQMinzhuPopupView.OnMingzhuCallBack() {
                    @Override
                    public void selectItem(String name) {
                        tvNation.setText(name);
                    }

                    @Override
                    public void closeClick() {

                    }
                });
                new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .atView(v)
                        .asCustom(minzhuPopupView)
                        .show();

            }
        } else if (v.getId() == R.id.rl10) {
            // The occupation picker is not locked by isEditext. A null selection leaves the
            // previous occupation in place.
            ZHSQJobPopupView jobPopupView = new ZHSQJobPopupView(getActivity());
            jobPopupView.setOnJobCallBack(new ZHSQJobPopupView.OnJobCallBack() {
                @Override
                public void selectItem(JobCommonListBean.JobCommonBean data) {
                    if (data != null) {
                        tv_occupation1.setText(data.getLabelName());
                        // The label name, not an id, is what save() sends for occupation.
                        position = data.getLabelName();
                    }
                }

                @Override
                public void closeClick() {

                }
            });
            new XPopup.Builder(getActivity())
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(jobPopupView)
                    .show();
        }

    }

    /**
     * Dismissal depends on a non-null response, but data.getData() is then read without a check.
     * An empty list leaves all three tag layouts without an adapter.
     */
    @Override
    public void onLabelCategoryDataSuccess(LabelCategoryListBean data) {
        labelData = data;
        if (labelData != null) {
            MProgressDialog.dismissProgress();
        }
        List<LabelCategoryListBean.LabelCategoryBean> flowBeen = new ArrayList<>();
        List<LabelCategoryListBean.LabelCategoryBean> flowBeen1 = new ArrayList<>();
        List<LabelCategoryListBean.LabelCategoryBean> flowBeen2 = new ArrayList<>();
        List<LabelCategoryListBean.LabelCategoryBean> list = data.getData();
        for (int i = 0; i < list.size(); i++) {
            LabelCategoryListBean.LabelCategoryBean labelCategoryBean = list.get(i);
            // Labels are split by category. people_isolation goes to mFlowLayout1 and
            // people_nucleic to mFlowLayout2, even though the local list names suggest the
            // reverse. Other categories are skipped.
            switch (labelCategoryBean.getLabelCategory()) {
                case "people_vaccination":
                    flowBeen.add(labelCategoryBean);
                    // A new adapter is set for every matching item, each time over the growing
                    // list, so the last one set shows the whole group.
                    get_flowlayout(flowBeen);
                    break;
                case "people_isolation":
                    flowBeen2.add(labelCategoryBean);
                    get_flowlayout1(flowBeen2);
                    break;
                case "people_nucleic":
                    flowBeen1.add(labelCategoryBean);
                    get_flowlayout2(flowBeen1);
                    break;

            }

        }


    }

    /**
     * Each tag is inflated from activity_card_tv into its own layout and shows the label name. The
     * select listeners map positions back to these same beans through getAdapter().getItem.
     */
    private void get_flowlayout(List<LabelCategoryListBean.LabelCategoryBean> list) {
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        mFlowLayout.setAdapter(new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv,
                        mFlowLayout, false);
                tv.setText(s.getLabelName());

                return tv;
            }

        });
    }

    private void get_flowlayout1(List<LabelCategoryListBean.LabelCategoryBean> list) {
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        mFlowLayout1.setAdapter(new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv,
                        mFlowLayout1, false);
                tv.setText(s.getLabelName());

                return tv;
            }

        });
    }

    /**
     * Same as get_flowlayout, but the argument's nucleic-acid id is also pre-checked. Because this
     * runs once per nucleic item, the check is redone on each newer adapter.
     */
    private void get_flowlayout2(List<LabelCategoryListBean.LabelCategoryBean> list) {
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        TagAdapter<LabelCategoryListBean.LabelCategoryBean> adapter = new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv,
                        mFlowLayout2, false);
                tv.setText(s.getLabelName());

                return tv;
            }

        };
        mFlowLayout2.setAdapter(adapter);
        // The matching position is marked selected. Without a match, the id from the arguments is
        // still kept and later sent by save().
        if (!TextUtils.isEmpty(nucleicacidLableId)) {
            for (int i = 0; i < list.size(); i++) {
                if (nucleicacidLableId.equals(list.get(i).getId())) {
                    adapter.setSelectedList(i);
                    nucleicacidLableId = list.get(i).getId();
                }
            }
        }
        Log.e("--aaaaaaaaa---", "nucleicacidLableId" + nucleicacidLableId);
    }

    /**
     * Both failure paths close the loading dialog and show the server message, leaving the tag
     * layouts empty.
     */
    @Override
    public void onLabelCategoryDataNoData(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLabelCategoryDataFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
    }

    /**
     * Final step of the submit flow.
     */
    @Override
    public void onPopulationFastCollectionListDataSuccess(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
        // For type "1", a refresh broadcast is sent only when needRefresh is set. Otherwise
        // ResultActivity1 is opened with the name and ID number read from the fields at this
        // moment.
        if ("1".equals(type)) {
            if (needRefresh) { //添加成功后刷新列表
                Intent intent = new Intent();
                intent.setAction(SlbBaseLazyFragmentNewCate.TAG);
                intent.putExtra("refreshAction", "refreshAction");
                LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(intent);
            }
        } else {
            String cardName = et2.getText().toString().trim();//名字
            String cardNumber = edt3.getText().toString().trim();//身份证号码
            Intent intent = new Intent(getActivity(), ResultActivity1.class);
            intent.putExtra("CardName", cardName);
            intent.putExtra("CardNumber", cardNumber);
            startActivity(intent);
        }
        // The host activity is finished on both paths, which also closes this fragment.
        getActivity().finish();

    }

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
     * Id returned by the ID-card check. It stays "" when the response carries no bean, and save()
     * sends it as the second argument.
     */
    private String CardId = "";

    @Override
    public void onPopulationCheckIdCardListDataSuccess(PopulationFastCollectionBean data, String msg) {
        MProgressDialog.dismissProgress();
        // A null bean keeps the previous CardId, so a second check that returns nothing reuses the
        // earlier id.
        if (data != null) {
            CardId = data.getId();
        }
        if (msg != null && !"".equals(msg)) {
            // Only this exact server message asks the user before saving again. Any other
            // non-empty message saves directly, and a null or empty message does not save at all.
            if ("身份证已存在，请确认是否再次采集".equals(msg)) {
                new XPopup.Builder(mActivity)
                        .maxWidth((int) (XPopupUtils.getWindowWidth(mActivity) * .8f))
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asConfirm("提示", msg, "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                save();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false, R.layout.my_confim_popup3).show();
            } else {
                save();
            }
        }
    }

    /**
     * The check failed or returned nothing. The dialog closes and no save happens, so the user has
     * to submit again.
     */
    @Override
    public void onPopulationCheckIdCardListDataNoData(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onPopulationCheckIdCardListDataFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    /**
     * Reads all view text into the fields save() uses, then stops at the first failure: name, ID
     * number, home address, contact, sex, then phone format. Nation and card address may be empty.
     * The ID format and special characters are only flagged inline by the watchers.
     */
    private boolean is_save() {
        peopleName = et2.getText().toString().trim();
        peopleCard = edt3.getText().toString().trim();
        peopleAddress = tv_address.getText().toString().trim();
        nation = tvNation.getText().toString().trim();
        cardAddress = edt8.getText().toString().trim();
        peopleContact = edt4.getText().toString().trim();
        peopleSex = tv_personalsex.getText().toString().trim();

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

        if (TextUtils.isEmpty(peopleContact)) {
            ToastUtils.showLong("联系方式不能为空");
            return false;
        }
        if (TextUtils.isEmpty(peopleSex)) {
            ToastUtils.showLong("性别不能为空");
            return false;
        }
        // The same format check textWatcher3 shows inline. Here it blocks the submission.
        if (!RegexUtils.isMobileSimple(peopleContact)) {
            ToastUtils.showLong("手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Needs is_save to have run first, since every people value comes from the fields it filled.
     * The argument order places the vaccination, nucleic and isolation ids before the occupation
     * name.
     */
    private void save() {
        MprogressDialogUtils.showMprogressDialog(getActivity(), "提交中...");
        if ("1".equals(type)) {
            populationFastCollectionPresenter.getPopulationFastCollectiongory("",
                    CardId, sethouseId, peopleName, peopleCard, peopleAddress,
                    "", nation, cardAddress, peopleContact, peopleSex,
                    vaccinationLabelId, nucleicacidLableId, isolationLabelId, position,
                    "");
        } else {
            // For types other than "1", the value stored under "sgbm" in the common MMKV store is
            // sent as the last argument, or "" when nothing is stored.
            String sgbm = MmkvUtils.getInstance().get_common("sgbm", "");
            populationFastCollectionPresenter.getPopulationFastCollectiongory("",
                    CardId, sethouseId, peopleName, peopleCard, peopleAddress,
                    "", nation, cardAddress, peopleContact, peopleSex,
                    vaccinationLabelId, nucleicacidLableId, isolationLabelId, position,
                    sgbm);
        }

    }

    /**
     * Phone watcher. Empty text clears the error. Otherwise the error toggles on
     * RegexUtils.isMobileSimple.
     */
    private TextWatcher textWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            if ("".equals(input.toString())) {
                til_edt4.setError(null);
                // The second child is only toggled when the layout has exactly two children. It is
                // shown together with the error and hidden when it clears.
                if (til_edt4.getChildCount() == 2) {
                    til_edt4.getChildAt(1).setVisibility(View.GONE);
                }
                return;
            }
            if (!RegexUtils.isMobileSimple(input.toString())) {
                til_edt4.setError("联系方式格式不正确");
                if (til_edt4.getChildCount() == 2) {
                    til_edt4.getChildAt(1).setVisibility(View.VISIBLE);
                }
            } else {
                til_edt4.setError(null);
                if (til_edt4.getChildCount() == 2) {
                    til_edt4.getChildAt(1).setVisibility(View.GONE);
                }
            }
        }
    };


    /**
     * Card-address watcher. inputJudge returning true means the text contains special characters,
     * which shows the error.
     */
    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            if ("".equals(input.toString())) {
                til_edt8.setError(null);
                if (til_edt8.getChildCount() == 2) {
                    til_edt8.getChildAt(1).setVisibility(View.GONE);
                }
                return;
            }
            if (RegularUtils.inputJudge(input.toString())) {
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
    };

    /**
     * ID-number watcher, using RegularUtils.isIdNO. It only marks the field, because is_save
     * checks just that the number is non-empty.
     */
    private TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            if ("".equals(input.toString())) {
                til_edt3.setError(null);
                if (til_edt3.getChildCount() == 2) {
                    til_edt3.getChildAt(1).setVisibility(View.GONE);
                }
                return;
            }
            if (!RegularUtils.isIdNO(input.toString())) {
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
    };


    /**
     * Name watcher, with the same inputJudge rule and child-visibility handling as the
     * card-address watcher.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            if ("".equals(input.toString())) {
                til_edt2.setError(null);
                if (til_edt2.getChildCount() == 2) {
                    til_edt2.getChildAt(1).setVisibility(View.GONE);
                }
                return;
            }
            if (RegularUtils.inputJudge(input.toString())) {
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
    };



}
