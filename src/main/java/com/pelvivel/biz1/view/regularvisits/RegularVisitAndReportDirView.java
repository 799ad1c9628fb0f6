/*
 * Declares callbacks for the regular visit and report directory with only two outcomes. Success
 * gets a RegularVisitAndReportDirBean, and failure gets an errorCode String.
 */
package com.pelvivel.biz1.view.regularvisits;

import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDirBean;
import com.pelvivel.libutils.libmvp.IView;

public interface RegularVisitAndReportDirView extends IView {
    void OnRegularVisitAndReportDirSuccess(RegularVisitAndReportDirBean response);
    void OnRegularVisitAndReportDirFail(String errorCode);
}
