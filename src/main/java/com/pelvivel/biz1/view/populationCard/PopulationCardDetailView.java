/*
 * Declares the view callbacks for one resident card's detail. Success passes a single nested
 * PopulationCardListBean.PopulationCardBean, not the whole list bean, and the other two outcomes
 * pass a String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.PopulationCardListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface PopulationCardDetailView extends IView {
    void onPopulationCardDetailDataSuccess(PopulationCardListBean.PopulationCardBean response);

    void onPopulationCardDetailDataNoData(String message);

    void onPopulationCardDetailDataFail(String error);
}
