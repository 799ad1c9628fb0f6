/*
 * Reports a string result on success, or a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface HTuichudengluView extends IView {
    void OnTuichudengluSuccess(String shortMessageVeCodeBean);
    //error
    void OnTuichudengluFail(String error);
    //结果为假
    void OnTuichudengluNodata(String error);
}
