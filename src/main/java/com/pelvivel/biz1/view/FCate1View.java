/*
 * Success delivers a BjyyBeanYewu4 together with a string key; errors and false results each
 * deliver only a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.BjyyBeanYewu4;
import com.pelvivel.libutils.libmvp.IView;

public interface FCate1View extends IView {

    void OnCate1Success(String key,BjyyBeanYewu4 fCate1Bean);
    //error
    void OnCate1Fail(String error);
    //结果为假
    void OnCate1Nodata(String error);
}
