/*
 * Declares the view callbacks for village building data. onVillageBuildinDataSuccess receives a
 * VillageBuildingListBean, and the no-data and failure callbacks each receive a String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.VillageBuildingListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface VillageBuildingView extends IView {
    void onVillageBuildinDataSuccess(VillageBuildingListBean response);

    void onVillageBuildinDataNoData(String message);

    void onVillageBuildinDataFail(String error);
}
