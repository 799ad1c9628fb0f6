/*
 * Success carries a plain string; the error and false-result callbacks carry a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface FtipsView extends IView {
    void OntipsSuccess(String fcomBeanBean);
    //error
    void OntipsFail(String error);
    //结果为假
    void OntipsNodata(String error);
}
