/*
 * Declares the view callbacks for the resident list found by tube code. Success reuses
 * PopulationCardList1Bean, the same type that PopulationCardListView and PopulationFuzzyQueryView
 * receive.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.libutils.libmvp.IView;

/**
 * 根据试管编码查居民列表
 *
 */
public interface TubeUserListView extends IView {
    void onTubeUserDataSuccess(PopulationCardList1Bean response);

    void onTubeUserDataNoData(String message);

    void onTubeUserDataFail(String error);
}
