/*
 * Receives a BjyyActFragment251Bean2 on success, or a message string on error or on a false
 * result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.BjyyActFragment251Bean2;
import com.pelvivel.libutils.libmvp.IView;

public interface Fsyyy2View extends IView {
    void Onsyyy2Success(BjyyActFragment251Bean2 fcomBean);
    //error
    void Onsyyy2Fail(String error);
    //结果为假
    void Onsyyy2Nodata(String error);
}
