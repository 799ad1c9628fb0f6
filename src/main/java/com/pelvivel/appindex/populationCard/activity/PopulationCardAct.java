/*
 * Loads label categories from "/api/people/getLabelCategory" through LabelCategoryPresenter and
 * shows each category as one tab page in a ViewPager linked to a SlidingTabLayout. setup binds the
 * views, wires the empty view's retry to donetWork, applies the skin and starts the first request.
 * The presenter callbacks close the progress dialog and switch the empty view to success, no-data
 * or network-error. current_pos tracks the selected page, so a rebuilt set of tabs reopens on the
 * same page.
 */
package com.pelvivel.appindex.populationCard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.adapter.PopulationCardCategoryAdapter;
import com.pelvivel.biz1.BanbenCommonUtilszbiz1;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.populationCard.LabelCategoryListBean;
import com.pelvivel.biz1.presenter.populationCard.LabelCategoryPresenter;
import com.pelvivel.biz1.view.populationCard.LabelCategoryView;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libbase.widgets.ViewPagerSlide;
import com.pelvivel.tablib.tablayout.SlidingTabLayout;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class PopulationCardAct extends SlbBase implements View.OnClickListener ,LabelCategoryView {

    private ImageView iv_back;
    private TextView text_title;//主title,背景动态替换
    private TextView text_title2;//子title
    private EmptyViewNewNew emptyView;

    private ConstraintLayout clContent;


    private SlidingTabLayout tabLayout;
    private ViewPagerSlide viewpager;
    /**
     * This index is updated by the page listener and reapplied each time setNewData rebuilds the
     * tabs.
     */
    private int current_pos = 0;

    private LabelCategoryPresenter labelCategoryPresenter;

    private PopulationCardCategoryAdapter fenleiViewPagerAdapter1;

    private String tablayoutId;

    private List<BjyyBeanYewu3> dataList; //组

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_polulationcard;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        text_title = findViewById(R.id.tv1);
        // The main title comes from the "title" intent extra.
        text_title.setText(getIntent().getStringExtra("title"));
        text_title2 = findViewById(R.id.tv2);
        iv_back = findViewById(R.id.iv_back);

        clContent = findViewById(R.id.cl_content);
        emptyView = findViewById(R.id.emptyView);
        if (emptyView != null) {
            // A retry from the empty view reruns the same request as the first load.
            emptyView.bind(clContent).setRetryListener(new EmptyViewNewNew.RetryListener() {
                @Override
                public void retry() {
                    donetWork();
                }
            });
            emptyView.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        }


        // The titles get this listener too, but onClick acts only on the back icon.
        text_title.setOnClickListener(this);
        text_title2.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        //画面换肤
        BanbenCommonUtilszbiz1.changeUrl(PopulationCardAct.this, text_title, text_title2, null);

        tabLayout = findViewById(R.id.tl_fenlei1);
        viewpager = findViewById(R.id.vs_fenlei1);
        donetWork();
    }


    /**================================================网络请求================================================*/
    private void donetWork() {
        // The presenter is created once, so retries reuse the same instance and its bound view.
        if (labelCategoryPresenter == null) {
            labelCategoryPresenter = new LabelCategoryPresenter();
            labelCategoryPresenter.onCreate(this);
        }
        // Each of the three LabelCategoryView callbacks dismisses this dialog.
        MprogressDialogUtils.showMprogressDialog(PopulationCardAct.this, "加载中...");
        labelCategoryPresenter.getLabelCategory("/api/people/getLabelCategory", "");
    }

    public void addList1() {
        emptyView.success();
        List<BjyyBeanYewu3> dataList = new ArrayList<>(); //组
        BjyyBeanYewu3 dataBean = new BjyyBeanYewu3("1", "", "全部", "111", true);
        BjyyBeanYewu3 dataBean2 = new BjyyBeanYewu3("2", "", "疫苗未接种", "111", true);
        BjyyBeanYewu3 dataBean3 = new BjyyBeanYewu3("3", "", "疫苗接种一针", "111", true);
        BjyyBeanYewu3 dataBean4 = new BjyyBeanYewu3("4", "", "疫苗接种两针", "111", true);
        BjyyBeanYewu3 dataBean5 = new BjyyBeanYewu3("5", "", "疫苗全部接种", "111", true);
        BjyyBeanYewu3 dataBean6 = new BjyyBeanYewu3("6", "", "已核酸检测", "111", true);
        BjyyBeanYewu3 dataBean7 = new BjyyBeanYewu3("7", "", "未核酸检测", "111", true);
        BjyyBeanYewu3 dataBean8 = new BjyyBeanYewu3("8", "", "居家隔离", "111", true);
        dataList.add(dataBean);
        dataList.add(dataBean2);
        dataList.add(dataBean3);
        dataList.add(dataBean4);
        dataList.add(dataBean5);
        dataList.add(dataBean6);
        dataList.add(dataBean7);
        dataList.add(dataBean8);
    }


    private void setNewData(List<LabelCategoryListBean.LabelCategoryBean> tab2_mData) {
        //初始化
        //分类 start
        String[] mTitles2 = new String[tab2_mData.size()];

        for (int i = 0; i < tab2_mData.size(); i++) {
            mTitles2[i] = tab2_mData.get(i).getLabelName();
        }
        // The first load creates the adapter. Later loads pass the new titles and data to the
        // existing adapter and call notifyDataSetChanged.
        if (fenleiViewPagerAdapter1 == null) {

            viewpager.removeAllViews();
            //viewpage 动态获取模块
            fenleiViewPagerAdapter1 = new PopulationCardCategoryAdapter(getSupportFragmentManager(), PopulationCardAct.this, mTitles2, tab2_mData, 1);
            // The offscreen limit equals the category count, so all pages stay alive. For example,
            // 6 categories keep all 6 fragments loaded.
            viewpager.setOffscreenPageLimit(tab2_mData.size());
            viewpager.setScroll(true);
            viewpager.setAdapter(fenleiViewPagerAdapter1);
        } else {
            fenleiViewPagerAdapter1.setdata(mTitles2, tab2_mData);
            fenleiViewPagerAdapter1.notifyDataSetChanged();
        }
        // The tab layout is linked again after every load, so its tabs match the current adapter
        // titles.
        tabLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(current_pos);//设置当前展示的fragment
        // Each call adds another listener. Every listener writes the selected index into
        // current_pos.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                current_pos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //分类 end
    }

    @Override
    public void onDestroy() {
        //换肤
        BanbenCommonUtilszbiz1.changeUrl_ondes();
        super.onDestroy();
        if (labelCategoryPresenter != null) {
            labelCategoryPresenter.onDestory();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    public void onLabelCategoryDataSuccess(LabelCategoryListBean bean) {
        MProgressDialog.dismissProgress();
        // A null bean is treated as no data. Otherwise its list builds the tabs, and the empty
        // view switches to its success state.
        if (bean != null) {
            setNewData(bean.getData());
            if (emptyView != null) {
                emptyView.success();
            }
        } else {
            if (emptyView != null) {
                emptyView.nodata();
            }
        }
    }

    @Override
    public void onLabelCategoryDataNoData(String msg) {
        MProgressDialog.dismissProgress();
        if (emptyView != null) {
            emptyView.nodata();
        }
    }

    @Override
    public void onLabelCategoryDataFail(String msg) {
        MProgressDialog.dismissProgress();
        if (emptyView != null) {
            // A failed request shows the empty view's network-error state, "网络出了点问题", which offers
            // a retry.
            emptyView.errorNet();
        }
    }


}
