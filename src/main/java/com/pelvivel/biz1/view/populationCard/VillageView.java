/*
 * Declares the view callbacks for the village list. Success gives a VillageCommonListBean, no-data
 * a message and failure an error String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.VillageCommonListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface VillageView extends IView {
    void onVillageDataSuccess(VillageCommonListBean response);

    void onVillageDataNoData(String message);

    void onVillageDataFail(String error);
}
