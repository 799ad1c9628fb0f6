/*
 * Receives an FsLogLoginBean on success, or a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FsLogLoginBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FsLoginLogView extends IView {
    void OnLoginLogSuccess(FsLogLoginBean shortMessageVeCodeBean);
    //error
    void OnLoginLogFail(String error);
    //结果为假
    void OnLoginLogNodata(String error);
}
