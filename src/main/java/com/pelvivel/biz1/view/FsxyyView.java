/*
 * Delivers a BjyyBeanYewu11 through OnsxyySuccess, and a message on an error or a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.BjyyBeanYewu11;
import com.pelvivel.libutils.libmvp.IView;

public interface FsxyyView extends IView {
    void OnsxyySuccess(BjyyBeanYewu11 fcomBean);
    //error
    void OnsxyyFail(String error);
    //结果为假
    void OnsxyyNodata(String error);
}
