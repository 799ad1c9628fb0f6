/*
 * Declares the view callbacks for the tube count lookup by tube code. Success delivers a
 * TubeNumListBean, and the other two outcomes deliver a String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.TubeNumListBean;
import com.pelvivel.libutils.libmvp.IView;

/**
 * 根据试管编码查试管数量
 *
 */
public interface TubeNumListView extends IView {
    void onTubeNumDataSuccess(TubeNumListBean response);

    void onTubeNumDataNoData(String message);

    void onTubeNumDataFail(String error);
}
