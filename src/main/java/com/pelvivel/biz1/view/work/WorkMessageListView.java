package com.pelvivel.biz1.view.work;

import com.pelvivel.biz1.bean.work.WorkMessageListBean;
import com.pelvivel.libutils.libmvp.IView;

/**
 * Receives one page of work messages on success, otherwise an error or false-result message.
 */
public interface WorkMessageListView extends IView {
    void OnWorkMessageListSuccess(WorkMessageListBean bean);
    //结果为假
    void OWorkMessageListNodata(String msg);
    //error
    void OnWorkMessageListFail(String msg);
}
