/*
 * Callbacks named Onconfig3 deliver an FconfigBean1 on success, or a message on an error or a
 * false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FconfigBean1;
import com.pelvivel.libutils.libmvp.IView;

public interface Fconfig2View extends IView {
    void Onconfig3Success(FconfigBean1 fconfigBean);
    //error
    void Onconfig3Fail(String error);
    //结果为假
    void Onconfig3Nodata(String error);
}
