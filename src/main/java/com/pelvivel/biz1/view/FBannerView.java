/*
 * Receives an FBannerBean on success, or a message string when the request errors or its result is
 * false.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FBannerBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FBannerView extends IView {
    void OnFBannerSuccess(FBannerBean fBannerBean);
    //error
    void OnFBannerFail(String error);
    //结果为假
    void OnFBannerNodata(String error);
}
