/*
 * OnUserUrl callbacks: an FUserUrlBean on success, otherwise a message for an error or a false
 * result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FUserUrlBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FUserUrlView extends IView {
    void OnUserUrlSuccess(FUserUrlBean fUserUrlBean);
    //error
    void OnUserUrlFail(String error);
    //结果为假
    void OnUserUrlNodata(String error);
}
