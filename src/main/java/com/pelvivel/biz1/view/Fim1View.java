/*
 * Delivers an FImBean on success, or a message string on an error or a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FImBean;
import com.pelvivel.libutils.libmvp.IView;

public interface Fim1View extends IView {
    void OnFim1Success(FImBean fImBean);
    //error
    void OnFim1Fail(String error);
    //结果为假
    void OnFim1Nodata(String error);
}
