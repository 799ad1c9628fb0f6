/*
 * Receives an FcomBean on success, or a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FcomBean;
import com.pelvivel.libutils.libmvp.IView;

public interface Ffile1View extends IView {
    void Onfile1Success(FcomBean fcomBean);
    //error
    void Onfile1Fail(String error);
    //结果为假
    void Onfile1Nodata(String error);
}
