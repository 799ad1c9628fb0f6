/*
 * Same shape as TaskHandleCompleteView: a Void, always null, on success and a message on no-data
 * or failure.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.libutils.libmvp.IView;

public interface TaskHandleReceiveView extends IView{
    void onTaskHandleReceiveSuccess(Void data);
    void onTaskHandleReceiveNoData(String msg);
    void onTaskHandleReceiveFail(String msg);

}
