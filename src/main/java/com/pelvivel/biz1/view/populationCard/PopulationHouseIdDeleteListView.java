/*
 * Declares the view callbacks for deleting residents by house id. All three outcomes, success
 * included, deliver a plain String rather than a parsed bean.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.libutils.libmvp.IView;

/**
 * 根据房屋id删除居民
 *
 */
public interface PopulationHouseIdDeleteListView extends IView {
    void onPopulationHouseIdDelListDataSuccess(String response);

    void onPopulationHouseIdDelListDataNoData(String message);

    void onPopulationHouseIdDelListDataFail(String error);
}
