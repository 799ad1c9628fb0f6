/*
 * Declares the view callbacks for checking a captcha. Success receives a CaptchaCheckIt, no-data a
 * String f and failure a String e.
 */
package com.pelvivel.biz1.view.qcodes;

import com.pelvivel.biz1.bean.qcodes.CaptchaCheckIt;
import com.pelvivel.libutils.libmvp.IView;

public interface CheckCaptchaView extends IView {
    void OnCheckCaptchaSuccess(CaptchaCheckIt response);
    void OnCheckCaptchaNodata(String f);
    void OnCheckCaptchaFail(String e);
}
