/*
 * Collects one person's details in a form and submits them. The form is filled by hand, or from an
 * "idcar" event that carries a scanned ID card, and the person is tagged with vaccination,
 * isolation and nucleic-acid labels. setup finds the views, attaches the click and text listeners,
 * creates the presenters and requests the label categories; that result fills three tag layouts. A
 * submit confirms, runs is_save, checks the ID number, may ask again for a duplicate, then calls
 * save; success clears the form through clearUIData. The popups, tag listeners and callbacks write
 * shared fields (label ids, building id, job, record id), and save reads them.
 */
package com.pelvivel.appindex.index.fragment;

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

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.pelvivel.biz1.bean.populationCard.PopulationFastCollectionBean;
import com.pelvivel.biz1.presenter.populationCard.LabelCategoryPresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationCheckIdCardPresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationFastCollectionPresenter;
import com.pelvivel.biz1.view.populationCard.LabelCategoryView;
import com.pelvivel.biz1.view.populationCard.PopulationCheckIdCardListView;
import com.pelvivel.biz1.view.populationCard.PopulationFastCollectionListView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.MyLogUtil;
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

/**
 * Acts as the view for three presenters. Each presenter reports back through the success, no-data
 * and fail callbacks below, and every one of those callbacks dismisses the progress dialog before
 * doing anything else.
 */
public class Shouye11 extends SlbBaseLazyFragmentNew implements View.OnClickListener, PopulationFastCollectionListView, LabelCategoryView, PopulationCheckIdCardListView {

    /**
     * Set in setup from getActivity(). It is the context for the confirm and sex popups and for
     * starting the scanner, so those must not run before setup.
     */
    private Activity mActivity;
    private TextView text_title;
    private TextView tv_close;
    private TextView tv_address;
    private TextView tv_nation1;
    private TextView tv_occupation1;
    private TextView tv_personalsex;
    private ImageView iv_cardimg;
    private TextInputLayout til_edt2;
    private TextInputLayout til_edt3;
    private TextInputLayout til_edt8;
    private TextInputLayout til_edt4;
    private ImageView iv5;
    private RelativeLayout rl4;
    private RelativeLayout rl9;
    private RelativeLayout rl1;
    private RelativeLayout rl7;
    private RelativeLayout rl10;
    private TagFlowLayout mFlowLayout;
    private TagFlowLayout mFlowLayout1;
    private TagFlowLayout mFlowLayout2;
    private EditText edt2;
    private EditText edt8;
    private EditText edt4;
    private EditText edt3;

    ///--- 性别
    private String sex = "0";
    ///--- 楼号id
    private String sethouseId = "";
    ///--- 民族
    private String nation;
    ///--- 地址
    private String cardAddress;
    ///--- 疫苗标签
    private String vaccinationLabelId;
    ///--- 核酸标签
    private String nucleicacidLableId;
    ///--- 隔离标签
    private String isolationLabelId;
    ///--- 人口信息表主键id
    private String CardId = "";
    ///--- 标签分类
    private List<LabelCategoryListBean.LabelCategoryBean> cateData;
    ///--- 标签数据
    private LabelCategoryListBean labelData;

    ///--- 接口调用参数
    ///--- 姓名
    private String peopleName;
    ///--- 身份证号码
    private String peopleCard;
    ///--- 详细地址
    private String peopleAddress;
    ///--- 职业
    private String peopleExtendsInfo;
    ///--- 联系方式
    private String peopleContact;
    ///--- 性别
    private String peopleSex;

    /**
     * Created in donetwork. Only save uses it, so the form can be submitted only after setup has
     * run.
     */
    private PopulationFastCollectionPresenter populationFastCollectionPresenter;
    /**
     * Gets the trimmed ID number from the submit dialog. Its answer arrives in
     * onPopulationCheckIdCardListDataSuccess, which decides whether save runs.
     */
    private PopulationCheckIdCardPresenter populationCheckIdCardPresenter;
    /**
     * Fetches all label categories once. The reply is split by category into the three tag
     * layouts.
     */
    private LabelCategoryPresenter labelCategoryPresenter;
    ///--- 岗位
    private String position = "";
    /**
     * Holds the beans for the vaccination tags selected last. It is rebuilt from scratch on every
     * selection change, so it never carries entries from an earlier selection.
     */
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean1;
    private List<String> flow;
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean22;
    private List<String> flow2;
    private ArrayList<LabelCategoryListBean.LabelCategoryBean> flowBean111;
    private List<String> flow1;
    /**
     * Registered in onAttach with this fragment as lifecycle owner. While active it replaces the
     * default back action with a confirm dialog, and only the confirm button finishes the host
     * activity.
     */
    private OnBackPressedCallback mCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            new XPopup.Builder(mActivity).maxWidth((int) (XPopupUtils.getWindowWidth(mActivity) * 0.8f))
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm("关闭提示", "关闭后采集的信息将不再显示，确定关闭吗？", "取消", "确定"
                    , new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            getActivity().finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.my_confim_popup3)
                    .show();
        }
    };
    /**
     * Validates the contact field as the user types. An empty field clears the error rather than
     * flagging it; the empty case is caught by is_save on submit instead.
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
            // Treats empty text as neutral. The error and the second child are cleared so a field
            // the user wiped shows no complaint.
            if ("".equals(s.toString())) {
                til_edt4.setError(null);
                // Toggles the second child only when the layout holds exactly two children. With
                // any other count, only the error text changes.
                if (til_edt4.getChildCount() == 2) {
                    til_edt4.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                // Uses the same simple mobile check that is_save applies on submit. A number
                // accepted here therefore also passes that final check.
                if (RegexUtils.isMobileSimple(s.toString())){
                    til_edt4.setError(null);
                    if (til_edt4.getChildCount() == 2) {
                        til_edt4.getChildAt(1).setVisibility(View.GONE);
                    }
                }else {
                    til_edt4.setError("联系方式格式不正确");
                    if (til_edt4.getChildCount() == 2) {
                        til_edt4.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
    /**
     * Validates the ID-card address field typed in edt8. A hit from RegularUtils.inputJudge is
     * read as containing special characters and raises the error.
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
            if ("".equals(s.toString())) {
                til_edt8.setError(null);
                if (til_edt8.getChildCount() == 2) {
                    til_edt8.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                // Here inputJudge returning true means invalid, which is the opposite sense to
                // isMobileSimple and isIdNO in the other watchers.
                if (RegularUtils.inputJudge(s.toString())) {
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
    /**
     * Validates the ID number in edt3 with RegularUtils.isIdNO. It only marks the field; is_save
     * does not repeat this check, it only requires the field to be non-empty.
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
            if ("".equals(s.toString())) {
                til_edt3.setError(null);
                if (til_edt3.getChildCount() == 2) {
                    til_edt3.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                // A number that fails isIdNO keeps its error shown until the text becomes valid or
                // empty.
                if (RegularUtils.isIdNO(s.toString())){
                    til_edt3.setError(null);
                    if (til_edt3.getChildCount() == 2) {
                        til_edt3.getChildAt(1).setVisibility(View.GONE);
                    }
                }else{
                    til_edt3.setError("身份证格式不正确");
                    if (til_edt3.getChildCount() == 2) {
                        til_edt3.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
    /**
     * Validates the name field edt2 with the same inputJudge rule as the address watcher. An empty
     * name clears the error.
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
            if ("".equals(s.toString())) {
                til_edt2.setError(null);
                if (til_edt2.getChildCount() == 2) {
                    til_edt2.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                // inputJudge returns true for text the code treats as containing special
                // characters, so the error is set on true.
                if (RegularUtils.inputJudge(s.toString())) {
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
     * Attaches the bundle as arguments only when it is non-null. A null bundle leaves the fragment
     * without arguments.
     */
    public static Shouye11 getInstance(Bundle bundle) {
        Shouye11 homeFragment0 = new Shouye11();
        if (bundle != null) {
            homeFragment0.setArguments(bundle);
        }
        return homeFragment0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Binding the callback to this fragment's lifecycle means it is only enabled while the
        // fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the back callback when the fragment detaches, so a later fragment in the same
        // activity gets normal back handling.
        mCallback.remove();
    }


    @Override
    public void call(Object obj) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouye11;
    }

    /**
     * Order matters. findview must assign the views before onclickl attaches listeners to them,
     * and before onFlowselect sets listeners on the tag layouts. donetwork starts the label
     * request whose callback fills those layouts.
     */
    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        mActivity = getActivity();
        // Registers for the scanned-card events handled in onEvent. It is paired with the
        // unregister in onDestroy.
        EventUtil.register(this);
        findview(v);
        onclickl();
        // Creates the presenters only when they are null. A second call would therefore not send
        // the label request again, but it would still show a progress dialog.
        donetwork();
        onFlowselect();
    }

    ///--- 是否可编辑
    private boolean isEditext = false;
    /**
     * Looks up every view used later. It also sets whether the three ID-card text fields can take
     * focus, based on isEditext.
     */
    private void findview(View v) {
        text_title = v.findViewById(R.id.tv1);
        tv_close = v.findViewById(R.id.tv_close);//关闭
        tv_close.setVisibility(View.GONE);
        tv_address = v.findViewById(R.id.tv_address);//地址
        tv_nation1 = v.findViewById(R.id.tv_nation1);//民族
        tv_occupation1 = v.findViewById(R.id.tv_occupation1);//职业
        tv_personalsex = v.findViewById(R.id.tv_personalsex);//性别
        iv_cardimg = v.findViewById(R.id.iv_cardimg);//身份证图片
        til_edt2 = v.findViewById(R.id.til_edt2);
        til_edt3 = v.findViewById(R.id.til_edt3);
        til_edt8 = v.findViewById(R.id.til_edt8);
        til_edt4 = v.findViewById(R.id.til_edt4);
        iv5 = v.findViewById(R.id.iv5);
        rl4 = v.findViewById(R.id.rl4);
        rl9 = v.findViewById(R.id.rl9);
        rl1 = v.findViewById(R.id.rl1);//选择地址
        rl7 = v.findViewById(R.id.rl7);//提交
        rl10 = v.findViewById(R.id.rl10);
        edt2 = v.findViewById(R.id.edt2);
        edt8 = v.findViewById(R.id.edt8);
        edt4 = v.findViewById(R.id.edt4);
        edt3 = v.findViewById(R.id.edt3);

        mFlowLayout = v.findViewById(R.id.id_flowlayout);
        mFlowLayout1 = v.findViewById(R.id.id_flowlayout1);
        mFlowLayout2 = v.findViewById(R.id.id_flowlayout2);

        // isEditext starts false, so the name, ID and address fields stay focusable and typeable.
        // When it is true they become tap-only, and their click handlers tell the user to scan the
        // card instead.
        if (isEditext){
            edt2.setFocusable(false);
            edt3.setFocusable(false);
            edt8.setFocusable(false);
        }else{
            edt2.setFocusable(true);
            edt3.setFocusable(true);
            edt8.setFocusable(true);
        }
    }

    /**
     * Routes all taps to onClick and attaches one validating watcher to each of the four text
     * fields.
     */
    private void onclickl() {
        tv_close.setOnClickListener(this);//关闭
        iv5.setOnClickListener(this);
        rl4.setOnClickListener(this);
        edt2.setOnClickListener(this);
        edt3.setOnClickListener(this);
        edt8.setOnClickListener(this);
        rl9.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl7.setOnClickListener(this);
        edt2.addTextChangedListener(textWatcher);
        edt3.addTextChangedListener(textWatcher1);
        edt8.addTextChangedListener(textWatcher2);
        edt4.addTextChangedListener(textWatcher3);
        rl10.setOnClickListener(this);
    }

    /**
     * Each tag layout maps its selected positions to label beans and keeps one label id per
     * category.
     */
    private void onFlowselect() {
        ///--- 疫苗标签
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                flow = new ArrayList<>();
                flowBean1 = new ArrayList<>();
                Log.e("--mFlowLayout---", selectPosSet.toString());
                Log.e("--mFlowLayout---", mFlowLayout.getSelectedList().size() + "");
                // Collects the selected positions as strings. Later they are parsed back to int
                // indexes into the adapter.
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    flow.add(iterator.next().toString().trim());
                }
                // For every selected position, the adapter item is looked up and its id is
                // assigned to vaccinationLabelId. The value that remains is the id of the last
                // position visited. For example, with positions {0, 2} iterated in that order, the
                // result is item 2's id.
                if (flow != null && flow.size() > 0) {
                    for (int i = 0; i < flow.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean flowBean = (LabelCategoryListBean.LabelCategoryBean) mFlowLayout.getAdapter().getItem(Integer.valueOf(flow.get(i)));

                        flowBean1.add(flowBean);
                        vaccinationLabelId = flowBean1.get(i).getId();
                    }

                    Log.e("--aaaaaaaaa---", "--" + vaccinationLabelId);
                } else {
                    // An empty selection stores "" rather than null. Before any selection event
                    // the id is still null, and save passes it on as it is.
                    vaccinationLabelId = "";
                }

            }
        });

        ///--- 隔离标签
        mFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Isolation labels follow the same rule: the last selected position's id ends up
                // in isolationLabelId, and "" is stored when nothing is selected.
                flow1 = new ArrayList<>();
                flowBean111 = new ArrayList<>();
                Log.e("--mFlowLayout---", selectPosSet.toString());
                Log.e("--mFlowLayout---", mFlowLayout1.getSelectedList().size() + "");
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    flow1.add(iterator.next().toString().trim());
                }
                if (flow1 != null && flow1.size() > 0) {
                    for (int i = 0; i < flow1.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean flowBean = (LabelCategoryListBean.LabelCategoryBean) mFlowLayout1.getAdapter().getItem(Integer.valueOf(flow1.get(i)));

                        flowBean111.add(flowBean);
                        isolationLabelId = flowBean111.get(i).getId();
                    }

                    Log.e("--aaaaaaaaa---", "--" + isolationLabelId);
                } else {
                    isolationLabelId = "";
                }

            }
        });

        ///--- 核酸标签
        mFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Nucleic-acid labels follow the same rule: nucleicacidLableId holds the last
                // selected position's id, or "" when nothing is selected.
                flow2 = new ArrayList<>();
                flowBean22 = new ArrayList<>();
                Log.e("--mFlowLayout---", selectPosSet.toString());
                Log.e("--mFlowLayout---", mFlowLayout2.getSelectedList().size() + "");
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    flow2.add(iterator.next().toString().trim());
                }
                if (flow2 != null && flow2.size() > 0) {
                    for (int i = 0; i < flow2.size(); i++) {
                        LabelCategoryListBean.LabelCategoryBean flowBean = (LabelCategoryListBean.LabelCategoryBean) mFlowLayout2.getAdapter().getItem(Integer.valueOf(flow2.get(i)));

                        flowBean22.add(flowBean);
                        nucleicacidLableId = flowBean22.get(i).getId();
                    }

                    Log.e("--aaaaaaaaa---", "--" + nucleicacidLableId);
                } else {
                    nucleicacidLableId = "";
                }

            }
        });
    }

    /**
     * Each presenter is created and bound to this view only when missing. Only the label presenter
     * sends a request right away.
     */
    private void donetwork() {
        if (populationFastCollectionPresenter == null) {
            populationFastCollectionPresenter = new PopulationFastCollectionPresenter();
            populationFastCollectionPresenter.onCreate(this);
        }

        if (labelCategoryPresenter == null) {
            labelCategoryPresenter = new LabelCategoryPresenter();
            labelCategoryPresenter.onCreate(this);

            // The reply arrives in onLabelCategoryDataSuccess, onLabelCategoryDataNoData or
            // onLabelCategoryDataFail. Each of these dismisses the dialog shown just below.
            labelCategoryPresenter.getLabelCategory("/api/people/getLabelCategory", "");
        }

        if (populationCheckIdCardPresenter == null) {
            populationCheckIdCardPresenter = new PopulationCheckIdCardPresenter();
            populationCheckIdCardPresenter.onCreate(this);
        }

        // The dialog is shown after the request is queued. It stays up until one of the label
        // callbacks dismisses it.
        MprogressDialogUtils.showMprogressDialog(getActivity(), "数据加载中...");
    }

    /**
     * Replaces the vaccination layout's adapter with one over data1. Each tag inflates a TextView
     * that shows the label name.
     */
    private void get_flowlayout(List<LabelCategoryListBean.LabelCategoryBean> data1) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        mFlowLayout.setAdapter(new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(data1) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                // Inflates with attachToRoot false, because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mFlowLayout, false);
                tv.setText(s.getLabelName());
                return tv;
            }
        });
    }

    /**
     * Same as get_flowlayout, but builds the isolation tag layout from data2.
     */
    private void get_flowlayout1(List<LabelCategoryListBean.LabelCategoryBean> data2) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        mFlowLayout1.setAdapter(new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(data2) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mFlowLayout1, false);
                tv.setText(s.getLabelName());
                return tv;
            }
        });
    }

    /**
     * Same as get_flowlayout, but builds the nucleic-acid tag layout from data3.
     */
    private void get_flowlayout2(List<LabelCategoryListBean.LabelCategoryBean> data3) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        mFlowLayout2.setAdapter(new TagAdapter<LabelCategoryListBean.LabelCategoryBean>(data3) {
            @Override
            public View getView(FlowLayout parent, int position, LabelCategoryListBean.LabelCategoryBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_card_tv, mFlowLayout2, false);
                tv.setText(s.getLabelName());
                return tv;
            }
        });
    }

    /**
     * Returns at once when b is false. Otherwise it only shows a toast.
     */
    @Override
    public void getCate(String cateId, boolean b) {
        if (!b) {
            return;
        }
        ToastUtils.showLong("下拉刷新啦");
    }

    @Override
    public void give_id(String id) {
        MyLogUtil.e("tablayoutId->", "give_id->" + id);
    }

    /**
     * Unregisters from events and releases each presenter that was created, in the reverse of how
     * setup registered them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        if (populationCheckIdCardPresenter != null) {
            populationCheckIdCardPresenter.onDestory();
        }

        if (labelCategoryPresenter != null) {
            labelCategoryPresenter.onDestory();
        }

        if (populationFastCollectionPresenter != null) {
            populationFastCollectionPresenter.onDestory();
        }
    }

    /**
     * Handles events by action string. "idcar" fills the form from a scanned card;
     * "EVENT_BUS_FIRST_PAGE_UPDATE" does nothing here.
     */
    @Subscribe
    public void onEvent(EventActionInfo actionInfo) {
        String action = actionInfo.getAction();
        switch (action) {
            case "idcar":
                if (actionInfo.getCardIDBean() != null) {
                    if ("".equals(actionInfo.getCardIDBean())) {

                    } else {
                        // A suffix is appended to the nation only when the card gives a non-empty
                        // nation; otherwise the field is cleared to "".
                        tv_nation1.setText(TextUtils.isEmpty(actionInfo.getCardIDBean().getNation()) ? "" : actionInfo.getCardIDBean().getNation() + "族");
                        edt2.setText(actionInfo.getCardIDBean().getName());
                        edt8.setText(actionInfo.getCardIDBean().getAddress());
                        edt3.setText(actionInfo.getCardIDBean().getCardNumber());
                        tv_personalsex.setText(actionInfo.getCardIDBean().getSex());
                        // Loads the card picture from the bean's URL into the card image view.
                        // getActivity() must be non-null when the event arrives.
                        Glide.with(getActivity()).load(actionInfo.getCardIDBean().getUrl()).into(iv_cardimg);
                    }
                }
                break;
            case "EVENT_BUS_FIRST_PAGE_UPDATE":
                break;
        }
    }

    /**
     * Stores the categories in cateData so clearUIData can rebuild the tag layouts later without
     * another request.
     */
    @Override
    public void onLabelCategoryDataSuccess(LabelCategoryListBean labelCategoryBeans) {
        this.labelData = labelCategoryBeans;
        // The dialog is dismissed only when the bean is non-null.
        if (labelData != null) {
            MProgressDialog.dismissProgress();
        }

        List<LabelCategoryListBean.LabelCategoryBean> data1 = new ArrayList<>();
        List<LabelCategoryListBean.LabelCategoryBean> data2 = new ArrayList<>();
        List<LabelCategoryListBean.LabelCategoryBean> data3 = new ArrayList<>();

        // Sorts each bean into one of three lists by its category string. Categories outside the
        // three cases are left out.
        cateData = labelCategoryBeans.getData();
        for (int i = 0; i < cateData.size(); i++) {
            LabelCategoryListBean.LabelCategoryBean bean = cateData.get(i);
            String labelCategory = bean.getLabelCategory();

            switch (labelCategory) {
                case "people_vaccination":
                    data1.add(bean);
                    // Resets the adapter after each added bean, so the layout ends up showing the
                    // full list once the loop finishes. For example, three vaccination beans give
                    // three resets, and the last one covers all three.
                    get_flowlayout(data1);
                    break;
                case "people_isolation":
                    data2.add(bean);
                    get_flowlayout1(data2);
                    break;
                case "people_nucleic":
                    data3.add(bean);
                    get_flowlayout2(data3);
                    break;
            }
        }
    }

    private void initFlowData(List<LabelCategoryListBean.LabelCategoryBean> labelCategoryBean) {
        for (int i = 0; i < labelCategoryBean.size(); i++) {
            String labelCategory = labelCategoryBean.get(i).getLabelCategory();
            switch (labelCategory) {
                case "people_vaccination":

                    break;
                case "people_isolation":

                    break;
                case "people_nucleic":

                    break;
            }
        }
    }

    /**
     * 打标签分类返回空
     *
     * @param msg
     */
    @Override
    public void onLabelCategoryDataNoData(String msg) {
        // The no-data and fail paths both just stop the dialog and show the presenter's message.
        // The tag layouts keep whatever they held before.
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
    }

    /**
     * 打标签分类错误
     *
     * @param msg
     */
    @Override
    public void onLabelCategoryDataFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showShort(msg);
    }

    /**
     * 人口信息收集
     *
     * @param msg
     */
    @Override
    public void onPopulationFastCollectionListDataSuccess(String msg) {
        // A successful submit shows the message and then clears the form for the next person.
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);

        clearUIData();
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
     * Resets every input, every label id and the job to empty. The building id sethouseId and the
     * record id CardId are not reset here.
     */
    private void clearUIData() {
        tv_address.setText("");
        edt2.setText("");
        tv_personalsex.setText("");
        tv_nation1.setText("");
        edt3.setText("");
        // Hands Glide an empty source for the card image view, which replaces the request that
        // showed the previous card picture.
        Glide.with(getActivity()).load("").into(iv_cardimg);
        vaccinationLabelId = "";
        nucleicacidLableId = "";
        isolationLabelId = "";

        edt8.setText("");
        edt4.setText("");
        tv_occupation1.setText("");
        position = "";

        List<LabelCategoryListBean.LabelCategoryBean> data1 = new ArrayList<>();
        List<LabelCategoryListBean.LabelCategoryBean> data2 = new ArrayList<>();
        List<LabelCategoryListBean.LabelCategoryBean> data3 = new ArrayList<>();

        // Setting fresh adapters from cateData rebuilds the tags and drops any earlier selection.
        // When cateData is null the loop does not run and the layouts keep their old state.
        for (int i = 0; cateData != null && i < cateData.size(); i++) {
            LabelCategoryListBean.LabelCategoryBean bean = cateData.get(i);
            String labelCategory = bean.getLabelCategory();

            switch (labelCategory) {
                case "people_vaccination":
                    data1.add(bean);
                    get_flowlayout(data1);
                    break;
                case "people_isolation":
                    data2.add(bean);
                    get_flowlayout1(data2);
                    break;
                case "people_nucleic":
                    data3.add(bean);
                    get_flowlayout2(data3);
                    break;
            }
        }
    }

    /**
     * CardId is reset first and then takes the returned bean's id, or stays "" when the bean is
     * null. save sends it as the record id.
     */
    @Override
    public void onPopulationCheckIdCardListDataSuccess(PopulationFastCollectionBean populationCheckIdCardBean, String msg) {
        MProgressDialog.dismissProgress();
        CardId = "";
        if (populationCheckIdCardBean != null) {
            CardId = populationCheckIdCardBean.getId();
        }

        // A null or empty message ends the flow here without saving.
        if (msg != null && !"".equals(msg)) {
            // This exact message means the ID number already exists. The user must confirm before
            // save runs.
            if ("身份证已存在，请确认是否再次采集".equals(msg)) {
                new XPopup.Builder(mActivity).maxWidth((int) (XPopupUtils.getWindowWidth(mActivity) * 0.8f))
                        .dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm("提示", msg, "取消", "确定"
                        , new OnConfirmListener() {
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
                // Any other non-empty message is taken as clear to save, and save runs at once.
                save();
            }
        }

    }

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
     * Copies the trimmed field texts into the people fields that save sends, then checks them.
     * Returns false and shows a toast at the first failure.
     */
    private boolean is_save() {
        peopleName = edt2.getText().toString().trim();//姓名
        peopleCard = edt3.getText().toString().trim();//身份证
        peopleAddress = tv_address.getText().toString().trim();//地址
        nation = tv_nation1.getText().toString().trim();//民族
        cardAddress = edt8.getText().toString().trim();//身份证地址
        peopleContact = edt4.getText().toString().trim();//联系方式
        peopleSex = tv_personalsex.getText().toString().trim();//性别

        Log.e("aaaaaaa", "vaccinationLabelId: " + vaccinationLabelId);
        Log.e("aaaaaaa", "nucleicacidLableId: " + nucleicacidLableId);
        Log.e("aaaaaaa", "isolationLabelId: " + isolationLabelId);
        // Checks run in a fixed order: name, ID number, address, contact, sex, then contact
        // format. Only the first failing rule is reported.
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

        // The format check comes after the empty check, so an empty contact reports "empty" rather
        // than "bad format".
        if (!RegexUtils.isMobileSimple(peopleContact)) {
            ToastUtils.showLong("手机号格式不正确");
            return false;
        }

        return true;
    }

    /**
     * Relies on is_save having just filled the people fields, and on the id check having set
     * CardId. It shows a progress dialog that the collection callbacks dismiss.
     */
    private void save() {
        MprogressDialogUtils.showMprogressDialog(getActivity(), "数据加载中...");
        // Sends the building id from the address popup, the label ids from the tag listeners and
        // the job from the job popup, alongside the typed fields.
        populationFastCollectionPresenter.getPopulationFastCollectiongory(
                "", CardId, sethouseId, peopleName, peopleCard
                , peopleAddress, "", nation, cardAddress, peopleContact
                , peopleSex, vaccinationLabelId, nucleicacidLableId, isolationLabelId, position, "");
    }

    /**
     * Dispatches taps by view id. Each branch either opens a popup or shows a toast.
     */
    @Override
    public void onClick(View view) {
        // Submit is gated by a confirm dialog. Validation and the ID check run only after the user
        // confirms.
        if (view.getId() == R.id.rl7) {
            new XPopup.Builder(mActivity).maxWidth((int) (XPopupUtils.getWindowWidth(mActivity) * 0.8f))
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm("提交提示", "确认身份证信息无误，确定吗？", "取消", "确定"
                    , new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // When validation fails the toast from is_save is the only feedback,
                            // and no request is made.
                            if (!is_save()) {
                                return;
                            }
                            // Starts the ID check. The reply decides in
                            // onPopulationCheckIdCardListDataSuccess whether save runs.
                            populationCheckIdCardPresenter.getPopulationCheckIdCard("", peopleCard);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.my_confim_popup3).show();
        } else if (view.getId() == R.id.tv_close) {//关闭
            // Shows the same confirm-then-finish dialog as the back callback.
            new XPopup.Builder(mActivity).maxWidth((int) (XPopupUtils.getWindowWidth(mActivity) * 0.8f))
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm("关闭提示", "关闭后采集的信息将不再显示，确定关闭吗？", "取消", "确定"
                    , new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            getActivity().finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.my_confim_popup3)
                    .show();
        } else if (view.getId() == R.id.iv5) {//扫描
            // Asks for both location permissions and the camera together before opening the
            // scanner.
            XXPermissions.with(this)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The scanner opens once the camera is granted, whether or not the
                            // location permissions were.
                            if (permissions.contains(Manifest.permission.CAMERA)) {
                                startActivity(new Intent(mActivity, ScannerActivity.class));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.showShort("请允许相关权限");
                        }
                    });
        } else if (view.getId() == R.id.rl1) {//选择楼号
            // The address popup reports both a display text and an id. The id becomes sethouseId,
            // which save sends.
            ZHSQAddressPopupView addressPopupView = new ZHSQAddressPopupView(getActivity());
            addressPopupView.setOnAddressCallBack(new ZHSQAddressPopupView.OnAddressCallBack() {
                @Override
                public void selectItem(String s, String id) {
                    tv_address.setText("" + s);
                    sethouseId = id;
                }

                @Override
                public void closeClick() {

                }
            });
            new XPopup.Builder(getContext())
                    .enableDrag(false)
                    .atView(view)
                    .asCustom(addressPopupView)
                    .show();
        } else if (view.getId() == R.id.rl9) {//选择民族
            // With isEditext true, the nation picker is blocked and the user is told to scan the
            // card.
            if (isEditext){
                ToastUtils.showLong("请扫描身份证");
            }else {
                ZHSQMinzhuPopupView addressPopupView = new ZHSQMinzhuPopupView(getActivity());
                addressPopupView.setOnXiaoquCallBack(new ZHSQMinzhuPopupView.OnMingzhuCallBack() {
                    @Override
                    public void selectItem(String sdd) {
                        tv_nation1.setText(sdd);

                    }

                    @Override
                    public void closeClick() {

                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .atView(view)
                        .asCustom(addressPopupView)
                        .show();
            }

        } else if (view.getId() == R.id.edt2) {///--- 姓名
            // These three text-field branches only react when isEditext is true. Otherwise the tap
            // just focuses the field for typing.
            if (isEditext){
                ToastUtils.showLong("请扫描身份证");
            }
        } else if (view.getId() == R.id.edt3) {///--- 身份证号
            if (isEditext){
                ToastUtils.showLong("请扫描身份证");
            }
        } else if (view.getId() == R.id.edt8) {///--- 地址
            if (isEditext){
                ToastUtils.showLong("请扫描身份证");
            }
        } else if (view.getId() == R.id.rl4) {//选择性别
            if (isEditext){
                ToastUtils.showLong("请扫描身份证");
            }else{
                // Opens a list of the two sex options, preselected by parseInt(sex). sex must stay
                // "0" or "1" to match the list indexes.
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择性别", new String[]{"男", "女"},
                                null,
                                Integer.parseInt(sex),
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // The chosen text is what gets submitted. sex only records
                                        // the index for the next opening: picking the second
                                        // option sets "1", so that option is preselected next
                                        // time.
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
        } else if (view.getId() == R.id.rl10) {//岗位
            // The job popup fills both the shown occupation and the position field that save
            // sends.
            ZHSQJobPopupView jobPopupView = new ZHSQJobPopupView(getActivity());
            jobPopupView.setOnJobCallBack(new ZHSQJobPopupView.OnJobCallBack() {
                @Override
                public void selectItem(JobCommonListBean.JobCommonBean data) {
                    if (data != null) {
                        tv_occupation1.setText(data.getLabelName());

                        // A null selection leaves the previous job in place.
                        position = data.getLabelName();
                    }
                }

                @Override
                public void closeClick() {

                }
            });
            // Opens the job popup anchored to the tapped row, with dragging turned off.
            new XPopup.Builder(getActivity())
                    .enableDrag(false)
                    .atView(view)
                    .asCustom(jobPopupView)
                    .show();
        }
    }
}
