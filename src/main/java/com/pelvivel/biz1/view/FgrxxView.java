/*
 * Delivers an FgrxxBean on success; errors and false results each deliver a message string.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FgrxxView extends IView {
    void OngrxxSuccess(FgrxxBean fim2Bean);
    //error
    void OngrxxFail(String error);
    //结果为假
    void OngrxxNodata(String error);
}
