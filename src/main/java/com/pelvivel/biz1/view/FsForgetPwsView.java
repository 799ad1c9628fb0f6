/*
 * Two success callbacks receive untyped Object results, while one error callback and one
 * false-result callback, both named OnUpdatePhone, take a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface FsForgetPwsView extends IView {
    void OnShortMessageVeCodeSuccess(Object shortMessageVeCodeBean);
    void OnForgetPassworduccess(Object forgetPassworduccess);
    //error
    void OnUpdatePhoneFail(String error);
    //结果为假
    void OnUpdatePhoneNodata(String error);
}
