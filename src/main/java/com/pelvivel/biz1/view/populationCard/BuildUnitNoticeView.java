/*
 * Declares the view callbacks for the unit building notice request. All three outcomes, success
 * included, deliver a raw String rather than a bean.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.libutils.libmvp.IView;

/**
 * 统一通知的单元楼栋信息
 *
 */
public interface BuildUnitNoticeView extends IView {
    void onBuildUnitNoticeDataSuccess(String response);

    void onBuildUnitNoticeDataNoData(String message);

    void onBuildUnitNoticeDataFail(String error);
}
