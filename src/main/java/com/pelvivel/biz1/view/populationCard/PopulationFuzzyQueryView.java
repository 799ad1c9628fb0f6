/*
 * Declares the view callbacks for fuzzy resident search. Every outcome carries the int page, so
 * the implementer can tell which page succeeded, was empty or failed.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.libutils.libmvp.IView;

public interface PopulationFuzzyQueryView extends IView {
    void onPopulationFuzzyQueryDataSuccess(PopulationCardList1Bean response,int page);

    void onPopulationFuzzyQueryDataNoData(String message,int page);

    void onPopulationFuzzyQueryDataFail(String error,int page);
}
