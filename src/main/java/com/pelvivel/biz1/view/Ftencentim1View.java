/*
 * Receives an Ftencentim1Bean on success, or a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.Ftencentim1Bean;
import com.pelvivel.libutils.libmvp.IView;

public interface Ftencentim1View extends IView {
    void OnFtencentim1Success(Ftencentim1Bean fim2Bean);
    //error
    void OnFtencentim1Fail(String error);
    //结果为假
    void OnFtencentim1Nodata(String error);
}
