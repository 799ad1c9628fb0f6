/*
 * Success passes a string key alongside the FconfigBean; the error and false-result callbacks pass
 * only a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FconfigBean;
import com.pelvivel.libutils.libmvp.IView;

public interface Fconfig1View extends IView {
    void Onconfig2Success(String key,FconfigBean fconfigBean);
    //error
    void Onconfig2Fail(String error);
    //结果为假
    void Onconfig2Nodata(String error);
}
