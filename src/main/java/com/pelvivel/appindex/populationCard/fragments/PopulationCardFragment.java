/*
 * Shows a paged list of population cards for one label id and label category, using a presenter
 * that calls back into this view. getInstance stores the two values in the arguments. retryDataAdd
 * copies them into static fields and asks the presenter for a page, scoped to the org id of the
 * stored user's first role. The base-class hooks build the adapter and call init_adapter. The
 * success callback passes a non-empty list to OnOrderSuccess, and the other callbacks switch
 * emptyview1 to its no-data or network-error state. Tapping a row or its head image opens the edit
 * screen for that person.
 */
package com.pelvivel.appindex.populationCard.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.adapter.PopulationCardItemAdapter2;
import com.pelvivel.appindex.populationCard.bean.PopulationFakeBean;
import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.biz1.presenter.populationCard.PopulationCardListPresenter;
import com.pelvivel.biz1.view.populationCard.PopulationCardListView;
import com.pelvivel.libbase.baserecycleview.SlbBaseFragmentViewPageYewuList;
import com.pelvivel.libutils.data.MmkvUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-人口卡片fragment
 */
public class PopulationCardFragment extends SlbBaseFragmentViewPageYewuList implements PopulationCardListView {

    private PopulationCardItemAdapter2 mAdapter;

    /**
     * These fields are static, so every instance of this fragment shares whatever values
     * retryDataAdd read last.
     */
    private static String lableId;
    private static String labelCategory;
    private PopulationCardListPresenter populationCardPresenter;

    /**
     * 定义一个静态方法来获取Fragment实例
     */
    public static PopulationCardFragment getInstance(String lableid, String labelcategory) {
        // Values are passed through the arguments Bundle, and retryDataAdd reads them back under
        // the same keys.
        PopulationCardFragment pcf = new PopulationCardFragment();
        //将数据放在Bundle
        Bundle bundle = new Bundle();
        bundle.putString("lableId", lableid);
        bundle.putString("labelCategory", labelcategory);
        pcf.setArguments(bundle);
        return pcf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentyewulist1_common4;
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);

        //关联PresenterImpl
        populationCardPresenter = new PopulationCardListPresenter();
        // The presenter is bound to this view here and released in onDestroy.
        populationCardPresenter.onCreate(this);

    }

    @Override
    protected void donetworkAdd() {
        // Switches the empty view to loading before init_adapter runs.
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void retryDataAdd() {
        Bundle bundle = getArguments();
        lableId = bundle.getString("lableId");
        labelCategory = bundle.getString("labelCategory");
        Log.e("aaaaaaaa", lableId + "setup: " + labelCategory);
        refreshData();
    }

    private void refreshData() {
        // The request is sent only when the presenter exists and both label values are non-empty.
        // Otherwise the method returns without touching the empty view.
        if (populationCardPresenter != null && !TextUtils.isEmpty(lableId) && !TextUtils.isEmpty(labelCategory)) {
            // User info is read from MMKV storage under the "userInfo" key. If it is absent,
            // nothing is requested. If it has no roles, the no-data state is shown.
            FgrxxBean fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean.class);
            if (fgrxxBean != null) {
                if (fgrxxBean.getRoleList() != null && fgrxxBean.getRoleList().size() > 0) {
                    // The page number and page size come from the base class's paging state. The
                    // org id comes from the first role only.
                    populationCardPresenter.getLabelCategory("/api/people/getCard", lableId, labelCategory, mNextRequestPage, PAGE_SIZE, fgrxxBean.getRoleList().get(0).getOrgId());
                } else if (emptyview1 != null) {
                    emptyview1.nodata();
                }
            }
        }
    }

    /**
     * Builds ten sample items that alternate between two shapes. An even i gives status "0" and an
     * odd i gives "1", so i=0 gives "0" and i=3 gives "1".
     */
    private List<PopulationFakeBean> initFakeData() {
        ArrayList<PopulationFakeBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            if(i%2 == 0){
                list.add(new PopulationFakeBean("","张三", "1号楼1单元101","0"));
            }else{
                list.add(new PopulationFakeBean("","20号楼3单元3203", "1号楼1单元101", "1"));
            }

        }
        return list;
    }

    @Override
    protected void onclickAdd() {
        if (mAdapter != null) {
            // Both the row click and the head-image child click use position to index the
            // adapter's current data, then call the same handler.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemClickHandler(mAdapter.getData().get(position));
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemClickHandler(mAdapter.getData().get(position));
                }
            });
        }
    }

    @Override
    protected void findviewAdd() {

        // A grid with a span count of 1 lays out as a single vertical column.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));//创建布局管理

        // The adapter starts with an empty list, and pages are added later through OnOrderSuccess.
        mAdapter = new PopulationCardItemAdapter2(new ArrayList<>());
        recyclerView1.setAdapter(mAdapter);//设置Adapter

        // Sets the messages the empty view shows for its no-data, network-error and loading
        // states.
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    /**
     * 定义按钮点击事件
     */
    private void onItemClickHandler(PopulationCardList1Bean.ListBean bean) {
        // Builds a scheme URI from the app package name that opens the edit activity with canEdit
        // set to 0. The URI carries the bean's id as peopleId and its house id as houseId.
        HiosHelperNew.resolveAd(getActivity(), getActivity(), "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.PopulationCardEditAct2{act}?canEdit={s}0&peopleId={s}" + bean.getId() + "&houseId={s}" + bean.getHouseId());
    }

    @Override
    protected void emptyviewAdd() {
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void refreshLayoutAdd() {
        init_adapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (populationCardPresenter != null) {
            populationCardPresenter.onDestory();
        }
    }

    //获取网络接口数据
    @Override
    public void onPopulationCardListDataSuccess(PopulationCardList1Bean populationCardBeanList) {
        // Only a non-null, non-empty list is passed on. A null response, a null list or an empty
        // list all show the no-data state.
        if (populationCardBeanList != null && populationCardBeanList.getList() != null && populationCardBeanList.getList().size() > 0) {
            OnOrderSuccess(populationCardBeanList.getList());
        } else {
            if (emptyview1 != null)
                emptyview1.nodata();
        }
    }

    @Override
    public void onPopulationCardListDataNoData(String message) {
        if (emptyview1 != null)
            emptyview1.nodata();
    }

    @Override
    public void onPopulationCardListDataFail(String message) {
        // A failure shows the network-error state. The empty view is null-checked because it is
        // created by the base class.
        if (emptyview1 != null)
            emptyview1.errorNet();
    }
}
