/*
 * Callbacks for the FAppCheckUse request: an FAppCheckUseBean on success, and a message on error
 * or when the result is false.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FAppCheckUseBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FAppCheckUseView extends IView {
    void OnFAppCheckUseSuccess(FAppCheckUseBean fAppCheckUseBean);
    //error
    void OnFAppCheckUseFail(String error);
    //结果为假
    void OnFAppCheckUseNodata(String error);
}
