/*
 * Success passes a string named url; the error and false-result callbacks pass a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface HErweimaView extends IView {
    void OnErweimaSuccess(String url);
    //error
    void OnErweimaFail(String error);
    //结果为假
    void OnErweimaNodata(String error);
}
