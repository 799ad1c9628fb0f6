/*
 * Declares the view callbacks for the fast nucleic acid list. Success and no-data both deliver a
 * PopulationFastNucleicAcidBean plus a String named list, so an implementer gets the bean in both
 * cases. Failure delivers only an error String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.PopulationFastNucleicAcidBean;
import com.pelvivel.libutils.libmvp.IView;

public interface PopulationFastNucleicAcidListView extends IView {
    void onPopulationFastNucleicAcidListDataSuccess(PopulationFastNucleicAcidBean response,String list);

    void onPopulationFastNucleicAcidListDataNoData(PopulationFastNucleicAcidBean response,String list);

    void onPopulationFastNucleicAcidListDataFail(String error);
}
