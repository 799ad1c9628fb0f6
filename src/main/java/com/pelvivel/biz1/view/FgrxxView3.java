/*
 * Ongrxx callbacks whose success carries an FgrxxBean3; errors and false results carry a message
 * string.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libutils.libmvp.IView;

public interface FgrxxView3 extends IView {
    void OngrxxSuccess(FgrxxBean3 fshengjiBean);
    //error
    void OngrxxFail(String error);
    //结果为假
    void OngrxxNodata(String error);
}
