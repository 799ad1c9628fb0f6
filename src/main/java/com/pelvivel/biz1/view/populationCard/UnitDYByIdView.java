/*
 * Declares the view callbacks for UnitDY data by id. The no-data and failure method names contain
 * ByIdView, unlike the success method name.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.UnitDYListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface UnitDYByIdView extends IView {
    void onUnitDYByIdDataSuccess(UnitDYListBean response);

    void onUnitDYByIdViewDataNoData(String message);

    void onUnitDYByIdViewDataFail(String error);
}
