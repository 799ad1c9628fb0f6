/*
 * Declares the view callbacks for unit building data. Success hands over a UnitBuildingListBean,
 * while the no-data and failure callbacks hand over a String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.UnitBuildingListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface UnitBuildingView extends IView {
    void onUnitBuildingDataSuccess(UnitBuildingListBean response);

    void onUnitBuildingDataNoData(String message);

    void onUnitBuildingDataFail(String error);
}
