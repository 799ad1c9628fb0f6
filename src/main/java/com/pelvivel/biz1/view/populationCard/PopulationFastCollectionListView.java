/*
 * Declares the view callbacks for fast collection. The success result stays a raw String, not
 * parsed into any bean, like the no-data and failure messages.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.libutils.libmvp.IView;

public interface PopulationFastCollectionListView extends IView {
    void onPopulationFastCollectionListDataSuccess(String response);

    void onPopulationFastCollectionListDataNoData(String message);

    void onPopulationFastCollectionListDataFail(String error);
}
