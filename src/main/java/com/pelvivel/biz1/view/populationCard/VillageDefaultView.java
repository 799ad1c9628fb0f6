/*
 * Declares the view callbacks for the default village. Success gives a single VillageDefaultBean,
 * and the no-data and failure callbacks give a String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.VillageDefaultBean;
import com.pelvivel.libutils.libmvp.IView;

public interface VillageDefaultView extends IView {
    void onVillageDefaultDataSuccess(VillageDefaultBean response);

    void onVillageDefaultDataNoData(String message);

    void onVillageDefaultDataFail(String error);
}
