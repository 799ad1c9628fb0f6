/*
 * Every callback takes one string: the success result, the error text or the false-result message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface HPolyvUserOutView extends IView {
    void OnPolyvUserOutSuccess(String shortMessageVeCodeBean);
    //error
    void OnPolyvUserOutFail(String error);
    //结果为假
    void OnPolyvUserOutNodata(String error);
}
