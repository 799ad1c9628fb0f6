/*
 * Success hands over a plain string result; the error and false-result callbacks hand over a
 * message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface FsCommonView extends IView {
    void OnCommonSuccess(String sResultBean);
    //error
    void OnlCommonFail(String error);
    //结果为假
    void OnCommonNodata(String error);
}
