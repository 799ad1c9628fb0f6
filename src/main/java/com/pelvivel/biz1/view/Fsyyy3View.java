/*
 * Success passes a plain string result; the other two callbacks pass a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface Fsyyy3View extends IView {
    void Onsyyy3Success(String resultBean);
    //error
    void Onsyyy3Fail(String error);
    //结果为假
    void Onsyyy3Nodata(String error);
}
