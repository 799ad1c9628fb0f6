/*
 * Declares two parallel sets of callbacks for counting by tube code: the plain set and the set
 * whose names end in 1. Each set has success, no-data and failure. The no-data callbacks still
 * receive the bean.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.CountByTubeCodeBean;
import com.pelvivel.libutils.libmvp.IView;

public interface CountByTubeCodeView extends IView {
    void onCountByTubeCodeSuccess(CountByTubeCodeBean response,String f);
    /**
     * Unlike onCountByTubeCodeSuccess, this variant passes an extra String f1 ahead of f.
     */
    void onCountByTubeCodeSuccess1(CountByTubeCodeBean response,String f1,String f);

    void onCountByTubeCodeNoData(CountByTubeCodeBean response,String f);
    void onCountByTubeCodeNoData1(CountByTubeCodeBean response,String f);

    void onCountByTubeCodeFail(String error);
    void onCountByTubeCodeFail1(String error);
}
