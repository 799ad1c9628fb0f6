/*
 * Receives an SPolyvList1Bean on success; an error or a false result sends a message string
 * instead.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.SPolyvList1Bean;
import com.pelvivel.libutils.libmvp.IView;

public interface HPolyvList1View extends IView {
    void OnPolyvList1Success(SPolyvList1Bean hCompleteListBean);
    //error
    void OnPolyvList1Fail(String error);
    //结果为假
    void OnPolyvList1Nodata(String error);
}
