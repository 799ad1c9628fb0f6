/*
 * Receives an FshengjiBean on success, or a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FshengjiBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FshengjiView extends IView {
    void OnFshengjiSuccess(FshengjiBean fshengjiBean);
    //error
    void OnFshengjiFail(String error);
    //结果为假
    void OnFshengjiNodata(String error);
}
