/*
 * Declares callbacks for the regular visit and report list with only two outcomes. Success gets a
 * RegularVisitAndReportListBean, and failure gets an errorCode String.
 */
package com.pelvivel.biz1.view.regularvisits;

import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface RegularVisitAndReportListView extends IView {
    void OnRegularVisitAndReportListSuccess(RegularVisitAndReportListBean response);
    void OnRegularVisitAndReportListFail(String errorCode);
}
