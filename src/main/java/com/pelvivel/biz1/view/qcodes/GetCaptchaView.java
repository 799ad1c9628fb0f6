/*
 * Declares the view callbacks for fetching a captcha. Success gets a CaptchaGetIt, and no-data and
 * failure get a String.
 */
package com.pelvivel.biz1.view.qcodes;

import com.pelvivel.biz1.bean.qcodes.CaptchaGetIt;
import com.pelvivel.libutils.libmvp.IView;

public interface GetCaptchaView extends IView {
    void OnCaptchaSuccess(CaptchaGetIt response);
    void OnCaptchaNodata(String f);
    void OnCaptchaFail(String e);
}
