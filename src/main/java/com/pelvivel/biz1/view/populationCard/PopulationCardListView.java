/*
 * Declares the view callbacks for the resident list built on PopulationCardList1Bean. This is
 * separate from PopulationCardView, which uses PopulationCardListBean. No-data and failure receive
 * only a String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.libutils.libmvp.IView;

/**
 * 居民列表
 *
 */
public interface PopulationCardListView extends IView {
    void onPopulationCardListDataSuccess(PopulationCardList1Bean response);

    void onPopulationCardListDataNoData(String message);

    void onPopulationCardListDataFail(String error);
}
