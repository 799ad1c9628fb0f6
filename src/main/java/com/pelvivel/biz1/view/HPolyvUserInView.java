/*
 * Success passes a plain string, as do the error and false-result callbacks with their message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface HPolyvUserInView extends IView {
    void OnPolyvUserInSuccess(String shortMessageVeCodeBean);
    //error
    void OnPolyvUserInFail(String error);
    //结果为假
    void OnPolyvUserInNodata(String error);
}
