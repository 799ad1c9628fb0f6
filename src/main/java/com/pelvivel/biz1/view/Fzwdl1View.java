/*
 * Success reuses the FloginBean type; errors and false results deliver a message string.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FloginBean;
import com.pelvivel.libutils.libmvp.IView;

public interface Fzwdl1View extends IView {
    void Onzwdl1Success(FloginBean fshengjiBean);
    //error
    void Onzwdl1Fail(String error);
    //结果为假
    void Onzwdl1Nodata(String error);
}
