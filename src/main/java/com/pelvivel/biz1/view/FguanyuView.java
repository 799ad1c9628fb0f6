/*
 * Receives an FguanyuBean on success, or a message on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FguanyuBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FguanyuView extends IView {
    void OnFguanyuSuccess(FguanyuBean fim2Bean);
    //error
    void OnFguanyuFail(String error);
    //结果为假
    void OnFguanyuNodata(String error);
}
