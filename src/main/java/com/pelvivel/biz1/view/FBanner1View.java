/*
 * A presenter calls these with an FBanner1Bean on success, or with a message on error or a false
 * result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FBanner1Bean;
import com.pelvivel.libutils.libmvp.IView;

public interface FBanner1View extends IView {
    void OnFBanner1Success(FBanner1Bean fBanner2Bean);
    //error
    void OnFBanner1Fail(String error);
    //结果为假
    void OnFBanner1Nodata(String error);
}
