/*
 * Receives an Fytxsphy1Bean on success, or a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.Fytxsphy1Bean;
import com.pelvivel.libutils.libmvp.IView;

public interface Fytxsphy1View extends IView {
    void Onytxsphy1Success(Fytxsphy1Bean fim2Bean);
    //error
    void Onytxsphy1Fail(String error);
    //结果为假
    void Onytxsphy1Nodata(String error);
}
