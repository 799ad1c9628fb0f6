package com.pelvivel.biz1.view.work;

import com.pelvivel.biz1.bean.work.WorkTypeListBean;
import com.pelvivel.libutils.libmvp.IView;

/**
 * Receives the message module list on success, otherwise an error or false-result message.
 */
public interface WorkTypeView extends IView {
    void OnWorkTypeSuccess(WorkTypeListBean bean);
    //结果为假
    void OnWorkTypeNodata(String msg);
    //error
    void OnWorkTypeFail(String msg);
}
