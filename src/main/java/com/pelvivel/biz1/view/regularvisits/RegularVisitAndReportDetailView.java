/*
 * Declares callbacks for regular visit and report detail with only two outcomes. Success gets a
 * RegularVisitAndReportDetailBean, and failure gets an errorCode String.
 */
package com.pelvivel.biz1.view.regularvisits;

import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDetailBean;
import com.pelvivel.libutils.libmvp.IView;

public interface RegularVisitAndReportDetailView extends IView {
    void OnRegularVisitAndReportDetailSuccess(RegularVisitAndReportDetailBean response);
    void OnRegularVisitAndReportDetailFail(String errorCode);
}
