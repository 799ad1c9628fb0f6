/*
 * IView callbacks: success delivers a HandlingResultResponse; no-data and failure each deliver a
 * message string.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.HandlingResultResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface HandingResultView extends IView {
    void onHandingResultSuccess(HandlingResultResponse data);
    void onHandingResultNoData(String msg);
    void onHandingResultFail(String msg);
}
