/*
 * Callbacks with an FsSearchBean on success, and a message string on error or when the result is
 * false.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FsSearchBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FsSearchView extends IView {
    void OnSarchDataSuccess(FsSearchBean forgetPassworduccess);
    //error
    void OnSarchDataFail(String error);
    //结果为假
    void OnSarchDataNodata(String error);
}
