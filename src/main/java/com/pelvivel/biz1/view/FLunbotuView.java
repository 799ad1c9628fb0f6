/*
 * Callbacks for the FLunbotu request: a BjyyBeanYewu3 on success, and a message on error or when
 * the result is false.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.libutils.libmvp.IView;

public interface FLunbotuView extends IView {
    void OnFLunbotuSuccess(BjyyBeanYewu3 fcomBean);
    //error
    void OnFLunbotuFail(String error);
    //结果为假
    void OnFLunbotuNodata(String error);
}
