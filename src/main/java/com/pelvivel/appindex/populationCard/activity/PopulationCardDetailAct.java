/*
 * Shows a resident detail screen whose three tag flow layouts display fixed status labels, with no
 * select listener attached to them. setup binds the views and then calls initData. initData builds
 * three lists of PopulationSelectFakeBean items and gives each layout a TagAdapter whose getView
 * delegates to initFlowView. initFlowView inflates one tag TextView and styles it as selected or
 * plain from the item's checked flag. The click listener interface is implemented, but its handler
 * does nothing.
 */
package com.pelvivel.appindex.populationCard.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.bean.PopulationSelectFakeBean;
import com.haier.cellarette.baselibrary.flowlayout.FlowLayout;
import com.haier.cellarette.baselibrary.flowlayout.TagAdapter;
import com.haier.cellarette.baselibrary.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PopulationCardDetailAct extends SlbBase implements View.OnClickListener {
    /**
     * One layout per group of tags: initData gives the first four labels, the second one and the
     * third two.
     */
    private TagFlowLayout mTagFlowLayout1, mTagFlowLayout2, mTagFlowLayout3;
    private TextView title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_populationcard_detail;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Views are looked up before initData runs because initData assigns adapters to these
        // fields and initFlowView writes to title; calling it earlier would hit null fields.
        mTagFlowLayout1 = findViewById(R.id.flowlayout1);
        mTagFlowLayout2 = findViewById(R.id.flowlayout2);
        mTagFlowLayout3 = findViewById(R.id.flowlayout3);

        title = findViewById(R.id.baserecycleview_tv_center_content1);
        initData();
    }

    private View initFlowView(FlowLayout parent, int position, Object o) {
        // The header text is set here, so it is applied each time a tag view is built rather than
        // once in setup.
        title.setText("居民详情");
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_populationcard_tv, parent, false);
        PopulationSelectFakeBean simpleCity = (PopulationSelectFakeBean) o;
        // The plain background and gray text are applied first and only overridden for a checked
        // item, so an unchecked item gets the plain style and a null item gets the plain style
        // with no text.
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
        // Only the second vaccination label and the first testing label start checked, so those
        // two tags render with the selected style.
        PopulationSelectFakeBean simpleCity1 = new PopulationSelectFakeBean("疫苗未接种", false);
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

    /**
     * Empty handler; nothing in this class registers the activity as a click listener.
     */
    @Override
    public void onClick(View v) {

    }
}
