/*
 * Declares the view callbacks for the resident list fetched by house id. Success brings a
 * PopulationHouseIdListBean, while no-data and failure bring only a String message or error.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.PopulationHouseIdListBean;
import com.pelvivel.libutils.libmvp.IView;

/**
 * 根据房屋id获取居民列表
 *
 */
public interface PopulationHouseIdListView extends IView {
    void onPopulationHouseIdListDataSuccess(PopulationHouseIdListBean response);

    void onPopulationHouseIdListDataNoData(String message);

    void onPopulationHouseIdListDataFail(String error);
}
