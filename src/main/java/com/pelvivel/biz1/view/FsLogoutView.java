/*
 * Success passes a plain string; the error and false-result callbacks pass a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface FsLogoutView extends IView {
    void OnLogoutSuccess(String shortMessageVeCodeBean);
    //error
    void OnlLogoutFail(String error);
    //结果为假
    void OnLogoutNodata(String error);
}
