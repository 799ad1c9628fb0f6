/*
 * IView callbacks: success takes a Void, which can only be null; no-data and failure take a
 * message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.libutils.libmvp.IView;

public interface TaskHandleCompleteView extends IView{
    void onTaskHandleCompleteSuccess(Void data);
    void onTaskHandleCompleteNoData(String msg);
    void onTaskHandleCompleteFail(String msg);
}
