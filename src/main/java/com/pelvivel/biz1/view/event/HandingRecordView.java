/*
 * IView callbacks: success delivers a HandlingRecordResponse; no-data and failure deliver a
 * message string.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.HandlingRecordResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface HandingRecordView extends IView{
    void onHandingRecordSuccess(HandlingRecordResponse data);
    void onHandingRecordNoData(String msg);
    void onHandingRecordFail(String msg);
}
