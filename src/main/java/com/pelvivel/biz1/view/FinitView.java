/*
 * Receives an FinitBean on success, or a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FinitBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FinitView extends IView {
    void OnFinitSuccess(FinitBean fcomBean);
    //error
    void OnFinitFail(String error);
    //结果为假
    void OnFinitNodata(String error);
}
