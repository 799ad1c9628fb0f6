/*
 * Three success callbacks each receive an untyped Object, while a single error callback and a
 * single false-result callback take a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface FsUpdatePhoneView extends IView {
    void OnShortMessageVeCodeSuccess(Object shortMessageVeCodeBean);
    void OnUpdatePhoneSuccess(Object phoneSuccess);
    void OnModifyTelephoneSuccess(Object modifyTelephoneSuccess);
    //error
    void OnUpdatePhoneFail(String error);
    //结果为假
    void OnUpdatePhoneNodata(String error);
}
