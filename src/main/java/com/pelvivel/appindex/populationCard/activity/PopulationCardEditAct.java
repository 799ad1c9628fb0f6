/*
 * Lets the user edit a resident record: pick tags in three flow layouts, choose sex and nation
 * from popups, open an address picker, toggle a favourite star and fill the form from scanned
 * ID-card data. setup registers the activity for events, binds views and click listeners in
 * initView, builds the tag adapters in initData, then attaches select listeners in initFlowSelect.
 * Tag selections go through handleSelect, which leaves at most one item checked in that layout.
 * onClick dispatches by view id, and onEvent copies card fields into the text views until
 * onDestroy unregisters.
 */
package com.pelvivel.appindex.populationCard.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.event.EventActionInfo;
import com.pelvivel.appcommon.event.EventUtil;
import com.pelvivel.appcommon.popview.address.ZHSQAddressPopupView;
import com.pelvivel.appcommon.popview.louhao.ZHSQMinzhuPopupView;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.ScannerActivity;
import com.pelvivel.appindex.populationCard.bean.PopulationSelectFakeBean;
import com.haier.cellarette.baselibrary.flowlayout.FlowLayout;
import com.haier.cellarette.baselibrary.flowlayout.TagAdapter;
import com.haier.cellarette.baselibrary.flowlayout.TagFlowLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class PopulationCardEditAct extends SlbBase implements View.OnClickListener {
    private ImageView collect;
    /**
     * Local favourite state only; flipped on every star click and used to pick the icon, not saved
     * anywhere in this class.
     */
    private boolean isCollected = false;
    private TextView tvSave;
    private TagFlowLayout mTagFlowLayout1, mTagFlowLayout2, mTagFlowLayout3;
    private TextView title;
    /**
     * Positions from the latest tag selection as strings; rebuilt on every handleSelect call, so
     * it only holds the most recent set.
     */
    private ArrayList<String> flow;
    private ConstraintLayout cl_sex, cl_nation, cl_address;
    private TextView tv_sex, tv_address, tvNation;
    private LinearLayout ll_photo_select;
    private EditText tv_idcard_address, tv_name, tv_idcard;
    /**
     * Sex as an index string, "0" for the first option and "1" for the second; onClick parses it
     * as the preselected row of the sex list, so it must stay a valid integer in that range.
     */
    private String sex = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_populationcard_edit;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Registration pairs with the unregister in onDestroy; between the two, onEvent can
        // receive events.
        EventUtil.register(this);
        initView();
        initData();
        initFlowSelect();
    }


    private void initView() {
        mTagFlowLayout1 = findViewById(R.id.flowlayout1);
        mTagFlowLayout2 = findViewById(R.id.flowlayout2);
        mTagFlowLayout3 = findViewById(R.id.flowlayout3);
        cl_sex = findViewById(R.id.cl_sex);
        ll_photo_select = findViewById(R.id.ll_photo_select);
        cl_nation = findViewById(R.id.cl_nation);
        tv_sex = findViewById(R.id.tv_sex);
        tv_idcard_address = findViewById(R.id.tv_idcard_address);
        tv_address = findViewById(R.id.tv_address);
        tv_name = findViewById(R.id.tv_name);
        tv_idcard = findViewById(R.id.tv_idcard);
        title = findViewById(R.id.baserecycleview_tv_center_content1);


        collect = findViewById(R.id.iv_collect);
        tvSave = findViewById(R.id.tv_save);
        tvNation = findViewById(R.id.tv_nation);


        // Each listed view routes to the same onClick, which tells them apart by id; a view left
        // out here would never reach its branch.
        collect.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        cl_sex.setOnClickListener(this);
        ll_photo_select.setOnClickListener(this);
        cl_nation.setOnClickListener(this);

        cl_address = findViewById(R.id.cl_address);
        cl_address.setOnClickListener(this);


    }

    private void initFlowSelect() {
        // All three layouts share handleSelect, each passing itself so the method reaches the
        // right adapter.
        mTagFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                handleSelect(mTagFlowLayout1, selectPosSet);
            }


        });
        mTagFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                handleSelect(mTagFlowLayout2, selectPosSet);

            }


        });
        mTagFlowLayout3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                handleSelect(mTagFlowLayout3, selectPosSet);

            }


        });


    }

    private void handleSelect(TagFlowLayout tagFlowLayout, Set<Integer> selectPosSet) {
        // The position set is copied into strings and later parsed back to an int; only the first
        // element the set's iterator yields is used.
        flow = new ArrayList<>();
        Iterator<Integer> iterator = selectPosSet.iterator();
        while (iterator.hasNext()) {
            flow.add(iterator.next().toString().trim());
        }
        // An empty selection returns early, leaving all checked flags unchanged.
        if (flow == null || flow.size() <= 0) {
            return;
        }

        int i = Integer.parseInt(flow.get(0));
        TagAdapter adapter = tagFlowLayout.getAdapter();

        int count = adapter.getCount();

        // Every item except position i is unchecked, and then item i is flipped. Example: items
        // [false, true, false, false] and a selection of {2} give [false, false, true, false]; a
        // later call with {2} again gives all false.
        for (int j = 0; j < count; j++) {
            PopulationSelectFakeBean o1;
            if (j == i) {

            } else {
                o1 = (PopulationSelectFakeBean) adapter.getItem(j);
                o1.setChecked(false);
            }
        }
        PopulationSelectFakeBean o = (PopulationSelectFakeBean) adapter.getItem(i);
        o.setChecked(!o.getChecked());
        // The adapter is notified after the flags change so the tags can be redrawn; initFlowView
        // then picks the selected or plain style from each flag.
        tagFlowLayout.getAdapter().notifyDataChanged();
    }

    /**
     * Same rendering as the detail screen: plain style by default, selected style only for a
     * non-null checked item; it also resets the header text on each call.
     */
    private View initFlowView(FlowLayout parent, int position, Object o) {
        title.setText("居民详情");
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_populationcard_tv, parent, false);
        PopulationSelectFakeBean simpleCity = (PopulationSelectFakeBean) o;
        tv.setBackgroundResource(R.drawable.population_tv_bg);
        tv.setTextColor(Color.parseColor("#666666"));
        if (simpleCity != null) {
            tv.setText(simpleCity.getTitle());
            if (simpleCity.getChecked()) {
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setBackgroundResource(R.drawable.population_tv_bg_selected);
            }
        }

        return tv;

    }

    private void initData() {

        List<PopulationSelectFakeBean> cityList1 = new ArrayList<>();
        PopulationSelectFakeBean simpleCity1 = new PopulationSelectFakeBean("疫苗未接种", false);
        // Initial state: one checked tag in the first layout, none in the second, and the first of
        // two in the third.
        PopulationSelectFakeBean simpleCity2 = new PopulationSelectFakeBean("疫苗接种1针", true);
        PopulationSelectFakeBean simpleCity3 = new PopulationSelectFakeBean("疫苗接种2针", false);
        PopulationSelectFakeBean simpleCity4 = new PopulationSelectFakeBean("疫苗全部接种", false);
        PopulationSelectFakeBean simpleCity5 = new PopulationSelectFakeBean("已核酸检测", true);
        PopulationSelectFakeBean simpleCity6 = new PopulationSelectFakeBean("未核算检测", false);
        PopulationSelectFakeBean simpleCity7 = new PopulationSelectFakeBean("居家隔离", false);
        cityList1.add(simpleCity1);
        cityList1.add(simpleCity2);
        cityList1.add(simpleCity3);
        cityList1.add(simpleCity4);

        List<PopulationSelectFakeBean> cityList2 = new ArrayList<>();
        cityList2.add(simpleCity7);

        List<PopulationSelectFakeBean> cityList3 = new ArrayList<>();
        cityList3.add(simpleCity5);
        cityList3.add(simpleCity6);


        mTagFlowLayout1.setAdapter(new TagAdapter<PopulationSelectFakeBean>(cityList1) {

            @Override
            public View getView(FlowLayout parent, int position, PopulationSelectFakeBean o) {
                return initFlowView(parent, position, o);
            }


        });

        mTagFlowLayout2.setAdapter(new TagAdapter<PopulationSelectFakeBean>(cityList2) {

            @Override
            public View getView(FlowLayout parent, int position, PopulationSelectFakeBean o) {
                return initFlowView(parent, position, o);
            }


        });


        mTagFlowLayout3.setAdapter(new TagAdapter<PopulationSelectFakeBean>(cityList3) {

            @Override
            public View getView(FlowLayout parent, int position, PopulationSelectFakeBean o) {
                return initFlowView(parent, position, o);
            }


        });

    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_collect == v.getId()) {
            // Toggle first, then choose the icon from the new value, so the icon always shows the
            // current state.
            isCollected = !isCollected;
            if (isCollected) {
                collect.setImageResource(R.drawable.icon_star_selected);
            } else {
                collect.setImageResource(R.drawable.icon_star);
            }
            ToastUtils.showShort("点击收藏");
        } else if (R.id.tv_save == v.getId()) {
            ToastUtils.showShort("点击保存");
        } else if (R.id.cl_sex == v.getId()) {
            // A new list popup is built on each click with the current sex as its checked index,
            // and it is destroyed when dismissed.
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asCenterList("请选择性别", new String[]{"男", "女"}
                            , null, Integer.parseInt(sex)
                            , new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // Null or empty text is ignored; otherwise the label is shown
                                    // and mapped back: the first option gives "0" and anything
                                    // else "1", matching its index in the options array.
                                    if (text != null && !"".equals(text)) {
                                        tv_sex.setText(text);
                                        if (text != null && !"".equals(text)) {
                                            if ("男".equals(text)) {
                                                sex = "0";
                                            } else {
                                                sex = "1";
                                            }
                                            ToastUtils.showLong("" + sex);
                                        } else {
                                            ToastUtils.showLong("请选择性别");
                                        }
                                    }
                                }
                            }).show();
        } else if (R.id.ll_photo_select == v.getId()) {
            //扫身份证识别地址
            XXPermissions.with(this)
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .permission("android.permission.ACCESS_COARSE_LOCATION")
                    .permission("android.permission.CAMERA")
                    .request(new OnPermissionCallback() {

                        // The scanner opens whenever the granted list includes camera, whatever
                        // the value of all.
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (permissions.contains("android.permission.CAMERA")) {
                                startActivity(new Intent(PopulationCardEditAct.this, ScannerActivity.class));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.showShort("请允许相关权限");
                        }
                    });


        } else if (R.id.cl_nation == v.getId()) {
            //选择民族
            ZHSQMinzhuPopupView timeSelectorPopupView = new ZHSQMinzhuPopupView(this);
            // The chosen nation name is written straight into tvNation; closing the popup does
            // nothing.
            timeSelectorPopupView.setOnXiaoquCallBack(new ZHSQMinzhuPopupView.OnMingzhuCallBack() {
                @Override
                public void selectItem(String minzhuName) {
                    tvNation.setText(minzhuName);
                }

                @Override
                public void closeClick() {

                }
            });
            // Touching outside or dragging will not dismiss this popup, which is anchored at the
            // tapped row.
            new XPopup.Builder(this).dismissOnTouchOutside(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(timeSelectorPopupView)
                    .show();
        } else if (R.id.cl_address == v.getId()) {
            ZHSQAddressPopupView timeSelectorPopupView = new ZHSQAddressPopupView(this);
            // The address callback only shows the chosen address as a toast; tv_address is not
            // updated here and the name argument is unused.
            timeSelectorPopupView.setOnAddressCallBack(new ZHSQAddressPopupView.OnAddressCallBack() {
                @Override
                public void selectItem(String address, String name) {
                    ToastUtils.showLong(address);
                }

                @Override
                public void closeClick() {

                }


            });
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .atView(v)
                    .asCustom(timeSelectorPopupView)
                    .show();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering here ends the registration made in setup.
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(EventActionInfo cardIDBean) {
        String action = cardIDBean.getAction();
        switch (action) {
            case "idcar":
                // When card data is present, its address fills both tv_address and
                // tv_idcard_address, and name, number, sex and nation fill the rest; the sex text
                // is written as given, so the sex field used by the popup is not changed.
                if (cardIDBean.getCardIDBean() != null && !"".equals(cardIDBean.getCardIDBean())) {
                    tv_address.setText(cardIDBean.getCardIDBean().getAddress());
                    tv_name.setText(cardIDBean.getCardIDBean().getName());
                    tv_idcard.setText(cardIDBean.getCardIDBean().getCardNumber());
                    tv_idcard_address.setText(cardIDBean.getCardIDBean().getAddress());
                    tv_sex.setText(cardIDBean.getCardIDBean().getSex());
                    tvNation.setText(cardIDBean.getCardIDBean().getNation());

                }


                break;
            default:
                break;

        }
    }
}
