/*
 * Receives an SPolyvList1Detail1Bean1 on success; an error or a false result sends the view a
 * message string instead.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.SPolyvList1Detail1Bean1;
import com.pelvivel.libutils.libmvp.IView;

public interface HPolyvList1Detail1View extends IView {
    void OnPolyvList1Detail1Success(SPolyvList1Detail1Bean1 hCompleteDetailBean);
    //error
    void OnPolyvList1Detail1Fail(String error);
    //结果为假
    void OnPolyvList1Detail1Nodata(String error);
}
