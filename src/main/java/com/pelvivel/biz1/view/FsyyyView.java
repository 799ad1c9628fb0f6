/*
 * Delivers a BjyyBeanYewu1 on success, and a message string on an error or a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.libutils.libmvp.IView;

public interface FsyyyView extends IView {
    void OnsyyySuccess(BjyyBeanYewu1 fcomBean);
    //error
    void OnsyyyFail(String error);
    //结果为假
    void OnsyyyNodata(String error);
}
