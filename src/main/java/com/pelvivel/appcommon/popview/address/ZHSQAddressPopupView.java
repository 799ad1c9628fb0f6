/*
 * Lets the user pick a house address one level at a time: village, building, unit, house. Each tap
 * adds that row's name to chosenNames and asks the presenter for the next level, and the matching
 * success callback replaces the list through show. A no-data or failure reply for building, unit
 * or house drops the last chosen name, so the current list can be tapped again. Tapping a house
 * joins all chosen names with no separator and passes the result and the house id to
 * OnAddressCallBack, then dismisses the panel.
 */
package com.pelvivel.appcommon.popview.address;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pelvivel.biz1.bean.populationCard.UnitBuildingListBean;
import com.pelvivel.biz1.bean.populationCard.UnitDYListBean;
import com.pelvivel.biz1.bean.populationCard.VillageBuildingListBean;
import com.pelvivel.biz1.bean.populationCard.VillageCommonListBean;
import com.pelvivel.biz1.presenter.populationCard.BuildingUnitPresenter;
import com.pelvivel.biz1.presenter.populationCard.UnitDYByIdPresenter;
import com.pelvivel.biz1.presenter.populationCard.VillageBuildingPresenter;
import com.pelvivel.biz1.presenter.populationCard.VillagePresenter;
import com.pelvivel.biz1.view.populationCard.UnitBuildingView;
import com.pelvivel.biz1.view.populationCard.UnitDYByIdView;
import com.pelvivel.biz1.view.populationCard.VillageBuildingView;
import com.pelvivel.biz1.view.populationCard.VillageView;
import com.pelvivel.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋地址选择：逐级选小区、楼栋、单元、房屋，选到房屋时回报各级名字连写的地址（如“东湖小区1号楼1单元101”）与房屋 id 并关闭。
 */
public class ZHSQAddressPopupView extends PartShadowPopupView implements VillageView, VillageBuildingView, UnitBuildingView, UnitDYByIdView {

    public static final String PATH_VILLAGE = "/gwapi/zhsq/api/village/list";
    public static final String PATH_BUILDING = "/gwapi/zhsq/api/building/list";
    public static final String PATH_UNIT = "/gwapi/zhsq/api/unit/list";
    public static final String PATH_HOUSE = "/gwapi/zhsq/api/house/list";
    /** 一个单元内的房屋一次取完 */
    private static final int HOUSE_LIMIT = 1000;

    private static final int LEVEL_VILLAGE = 0;
    private static final int LEVEL_BUILDING = 1;
    private static final int LEVEL_UNIT = 2;
    private static final int LEVEL_HOUSE = 3;

    private OnAddressCallBack onAddressCallBack;
    private VillagePresenter villagePresenter;
    private VillageBuildingPresenter buildingPresenter;
    private BuildingUnitPresenter unitPresenter;
    private UnitDYByIdPresenter housePresenter;
    private ItemAdapter adapter;
    /** 当前列出的是哪一级 */
    private int level = LEVEL_VILLAGE;
    /** 当前列表各项的 id，与 adapter 数据一一对应 */
    private final List<String> ids = new ArrayList<>();
    /** 已选各级的名字 */
    private final List<String> chosenNames = new ArrayList<>();

    public ZHSQAddressPopupView(@NonNull Context context) {
        super(context);
    }

    public void setOnAddressCallBack(OnAddressCallBack onAddressCallBack) {
        this.onAddressCallBack = onAddressCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_sjsx_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemAdapter(new ArrayList<String>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                choose(position);
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressCallBack != null) {
                    onAddressCallBack.closeClick();
                }
                dismiss();
            }
        });
        // Each presenter is attached to this view before the first request, so its callbacks can
        // reach the methods below.
        villagePresenter = new VillagePresenter();
        villagePresenter.onCreate(this);
        buildingPresenter = new VillageBuildingPresenter();
        buildingPresenter.onCreate(this);
        unitPresenter = new BuildingUnitPresenter();
        unitPresenter.onCreate(this);
        housePresenter = new UnitDYByIdPresenter();
        housePresenter.onCreate(this);
        villagePresenter.getVillage(PATH_VILLAGE);
    }

    private void choose(int position) {
        String id = ids.get(position);
        String name = adapter.getData().get(position);
        // The name is added before the request returns; if the next level fails, stay removes it
        // again.
        chosenNames.add(name);
        switch (level) {
            case LEVEL_VILLAGE:
                buildingPresenter.getVillage(PATH_BUILDING, id);
                break;
            case LEVEL_BUILDING:
                unitPresenter.getBuildUnit(PATH_UNIT, id);
                break;
            case LEVEL_UNIT:
                housePresenter.getUnitDy(PATH_HOUSE, id, 1, HOUSE_LIMIT);
                break;
            default:
                // Only a tap at the house level reaches this branch. For example, names "A", "B",
                // "C", "D" give the label "ABCD", sent with the house's id.
                if (onAddressCallBack != null) {
                    StringBuilder label = new StringBuilder();
                    for (String part : chosenNames) {
                        label.append(part);
                    }
                    onAddressCallBack.selectItem(label.toString(), id);
                }
                dismiss();
                break;
        }
    }

    /**
     * The level changes only when a response succeeds, so while a request is pending, taps are
     * still read at the old level.
     */
    private void show(int newLevel, List<String> newIds, List<String> names) {
        level = newLevel;
        ids.clear();
        ids.addAll(newIds);
        adapter.setNewData(names);
    }

    /** 没有下一级数据时退回本级重选 */
    private void stay(String message) {
        // Guarded because the village level adds no name before its request.
        if (!chosenNames.isEmpty()) {
            chosenNames.remove(chosenNames.size() - 1);
        }
        ToastUtils.showLong(message);
    }

    @Override
    public void onVillageDataSuccess(VillageCommonListBean response) {
        List<String> newIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (response != null && response.getList() != null) {
            for (VillageCommonListBean.VillageCommonBean b : response.getList()) {
                newIds.add(b.getId());
                names.add(b.getName());
            }
        }
        // The village list is the first level; if it is null or missing, an empty list is shown.
        show(LEVEL_VILLAGE, newIds, names);
    }

    @Override
    public void onVillageDataNoData(String message) {
        // No name was added for the village level, so this only shows the message.
        ToastUtils.showLong(message);
    }

    @Override
    public void onVillageDataFail(String error) {
        ToastUtils.showLong(error);
    }

    @Override
    public void onVillageBuildinDataSuccess(VillageBuildingListBean response) {
        List<String> newIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (response != null && response.getList() != null) {
            for (VillageBuildingListBean.VillageBuildingBean b : response.getList()) {
                newIds.add(b.getId());
                names.add(b.getName());
            }
        }
        show(LEVEL_BUILDING, newIds, names);
    }

    @Override
    public void onVillageBuildinDataNoData(String message) {
        stay(message);
    }

    @Override
    public void onVillageBuildinDataFail(String error) {
        stay(error);
    }

    @Override
    public void onUnitBuildingDataSuccess(UnitBuildingListBean response) {
        List<String> newIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (response != null && response.getList() != null) {
            for (UnitBuildingListBean.UnitBuildingBean b : response.getList()) {
                newIds.add(b.getId());
                names.add(b.getName());
            }
        }
        show(LEVEL_UNIT, newIds, names);
    }

    @Override
    public void onUnitBuildingDataNoData(String message) {
        stay(message);
    }

    @Override
    public void onUnitBuildingDataFail(String error) {
        stay(error);
    }

    @Override
    public void onUnitDYByIdDataSuccess(UnitDYListBean response) {
        List<String> newIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (response != null && response.getList() != null) {
            for (UnitDYListBean.UnitDYBean b : response.getList()) {
                newIds.add(b.getId());
                names.add(b.getHouseName());
            }
        }
        // The house name is read from getHouseName, not getName as at the other levels.
        show(LEVEL_HOUSE, newIds, names);
    }

    @Override
    public void onUnitDYByIdViewDataNoData(String message) {
        stay(message);
    }

    @Override
    public void onUnitDYByIdViewDataFail(String error) {
        stay(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (villagePresenter != null) {
            // Releases all four presenters. The null check on villagePresenter covers the case
            // where onCreate never ran.
            villagePresenter.onDestory();
            buildingPresenter.onDestory();
            unitPresenter.onDestory();
            housePresenter.onDestory();
        }
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    public interface OnAddressCallBack {
        void selectItem(String label, String id);

        void closeClick();
    }

    private static class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ItemAdapter(List<String> data) {
            super(R.layout.item_view_sjsx, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
            helper.setVisible(R.id.view_divide, helper.getLayoutPosition() != mData.size() - 1);
        }
    }
}
