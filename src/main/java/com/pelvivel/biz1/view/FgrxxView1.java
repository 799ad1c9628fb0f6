/*
 * Uses the same Ongrxx method names as FgrxxView, but success carries an FgrxxBean1; other
 * outcomes carry a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FgrxxBean1;
import com.pelvivel.libutils.libmvp.IView;

public interface FgrxxView1 extends IView {
    void OngrxxSuccess(FgrxxBean1 fshengjiBean);
    //error
    void OngrxxFail(String error);
    //结果为假
    void OngrxxNodata(String error);
}
