/*
 * Reports a BjyyBeanYewuDemo1 through OnsyyySuccess, and error or false-result messages through
 * the other two methods.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.BjyyBeanYewuDemo1;
import com.pelvivel.libutils.libmvp.IView;

public interface FCate4View extends IView {
    void OnsyyySuccess(BjyyBeanYewuDemo1 fCate1Bean);
    //error
    void OnsyyyFail(String error);
    //结果为假
    void OnsyyyNodata(String error);
}
