/*
 * Declares the view callbacks for resident data delivered as a PopulationCardListBean. Its nested
 * PopulationCardBean is the type PopulationCardDetailView receives. No-data and failure give a
 * String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.PopulationCardListBean;
import com.pelvivel.libutils.libmvp.IView;

/**
 * 居民列表
 *
 */
public interface PopulationCardView extends IView {
    void onPopulationCardDataSuccess(PopulationCardListBean response);

    void onPopulationCardDataNoData(String message);

    void onPopulationCardDataFail(String error);
}
