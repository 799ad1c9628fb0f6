/*
 * Declares the view callbacks for fetching resident information. Success receives a
 * PopulationFastCollectionBean together with a second String r. The no-data and failure callbacks
 * receive one String each.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.PopulationFastCollectionBean;
import com.pelvivel.libutils.libmvp.IView;

/**
 * 获取居民信息
 *
 */
public interface PopulationCheckIdCardListView extends IView {
    void onPopulationCheckIdCardListDataSuccess(PopulationFastCollectionBean response,String r);

    void onPopulationCheckIdCardListDataNoData(String message);

    void onPopulationCheckIdCardListDataFail(String error);
}
