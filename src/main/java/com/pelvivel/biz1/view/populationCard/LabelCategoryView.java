/*
 * Declares the view callbacks for label categories. Success carries a LabelCategoryListBean, and
 * the no-data and failure callbacks carry only text.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.LabelCategoryListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface LabelCategoryView extends IView {
    void onLabelCategoryDataSuccess(LabelCategoryListBean response);

    void onLabelCategoryDataNoData(String message);

    void onLabelCategoryDataFail(String error);
}
