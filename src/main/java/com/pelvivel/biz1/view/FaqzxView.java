/*
 * Receives an FaqzxBean on success, or a message on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FaqzxBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FaqzxView extends IView {
    void OnaqzxSuccess(FaqzxBean fshengjiBean);
    //error
    void OnaqzxFail(String error);
    //结果为假
    void OnaqzxNodata(String error);
}
